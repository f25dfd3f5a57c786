/*
 * Binds the activity_my_order layout to fourteen public final fields: a refresh layout with its
 * header and footer, a RecyclerView, toolbar views and a set of LinearLayouts. inflate turns the
 * layout resource into a view tree and forwards its root to bind. bind fetches each required child
 * by id and only then calls the private constructor. Since bind throws on the first view it cannot
 * find, a returned binding never holds a null field.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  /**
   * llAll, llHasPay and llUnpay each have a matching Sign layout; all six are separate required
   * views, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllSign;

  @NonNull
  public final LinearLayout llHasPay;

  @NonNull
  public final LinearLayout llHasPaySign;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llUnpay;

  @NonNull
  public final LinearLayout llUnpaySign;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Eight parameters share the LinearLayout type, so the argument order in bind must match this
   * list exactly; swapping two of them still compiles but wires the fields to the wrong views.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cfFooter,
      @NonNull ClassicsHeader chHeader, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llAllSign, @NonNull LinearLayout llHasPay,
      @NonNull LinearLayout llHasPaySign, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llUnpay, @NonNull LinearLayout llUnpaySign,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.llAll = llAll;
    this.llAllSign = llAllSign;
    this.llHasPay = llHasPay;
    this.llHasPaySign = llHasPaySign;
    this.llMenu = llMenu;
    this.llUnpay = llUnpay;
    this.llUnpaySign = llUnpaySign;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout subtype, which narrows the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from the parent.
    // Attaching is then decided by the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Each break exits with id naming the view just looked up: with every view present except
    // ll_menu, the block ends after six successful lookups with id set to R.id.ll_menu.
    missingId: {
      // findViewById searches the whole subtree, so the header and footer need not sit directly
      // under the root.
      id = R.id.cf_footer;
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_all_sign;
      LinearLayout llAllSign = rootView.findViewById(id);
      if (llAllSign == null) {
        break missingId;
      }

      id = R.id.ll_has_pay;
      LinearLayout llHasPay = rootView.findViewById(id);
      if (llHasPay == null) {
        break missingId;
      }

      id = R.id.ll_has_pay_sign;
      LinearLayout llHasPaySign = rootView.findViewById(id);
      if (llHasPaySign == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_unpay;
      LinearLayout llUnpay = rootView.findViewById(id);
      if (llUnpay == null) {
        break missingId;
      }

      id = R.id.ll_unpay_sign;
      LinearLayout llUnpaySign = rootView.findViewById(id);
      if (llUnpaySign == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toobar_back;
      TextView toobarBack = rootView.findViewById(id);
      if (toobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; anything else throws ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) rootView, cfFooter, chHeader, llAll,
          llAllSign, llHasPay, llHasPaySign, llMenu, llUnpay, llUnpaySign, rvRecycler, srlRefresh,
          toobarBack, toolbar, toolbarTitle);
    }
    // getResourceName converts the failing id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
