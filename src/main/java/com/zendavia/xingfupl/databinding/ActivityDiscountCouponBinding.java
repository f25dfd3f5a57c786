/*
 * Holds typed references to the views of the activity_discount_coupon layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up fourteen child views by id in a fixed
 * order and stops at the first one that is absent. It builds the binding only when all fourteen
 * are present; otherwise it throws a NullPointerException naming the missing resource id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views of the one tree it was bound to.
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

public final class ActivityDiscountCouponBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind fills it by casting the given view to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final LinearLayout llUnused;

  @NonNull
  public final LinearLayout llUnusedSign;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final LinearLayout llUsedSign;

  @NonNull
  public final LinearLayout llViewpagerMenu;

  @NonNull
  public final LinearLayout llWaiting;

  @NonNull
  public final LinearLayout llWaitingSign;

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

  private ActivityDiscountCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull LinearLayout llUnused, @NonNull LinearLayout llUnusedSign,
      @NonNull LinearLayout llUsed, @NonNull LinearLayout llUsedSign,
      @NonNull LinearLayout llViewpagerMenu, @NonNull LinearLayout llWaiting,
      @NonNull LinearLayout llWaitingSign, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.llUnused = llUnused;
    this.llUnusedSign = llUnusedSign;
    this.llUsed = llUsed;
    this.llUsedSign = llUsedSign;
    this.llViewpagerMenu = llViewpagerMenu;
    this.llWaiting = llWaiting;
    this.llWaitingSign = llWaitingSign;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater use parent to build the
    // root's layout params while this method controls the attach step. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that failed. If
      // several views are missing, only the first one in this order, starting with cf_footer, is
      // reported.
      id = R.id.cf_footer;
      // findViewById searches rootView and all of its descendants and does not check the type of
      // what it finds. A view of another class under this id fails with a ClassCastException at
      // this assignment.
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.ll_unused;
      LinearLayout llUnused = rootView.findViewById(id);
      if (llUnused == null) {
        break missingId;
      }

      id = R.id.ll_unused_sign;
      LinearLayout llUnusedSign = rootView.findViewById(id);
      if (llUnusedSign == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout llUsed = rootView.findViewById(id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.ll_used_sign;
      LinearLayout llUsedSign = rootView.findViewById(id);
      if (llUsedSign == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_menu;
      LinearLayout llViewpagerMenu = rootView.findViewById(id);
      if (llViewpagerMenu == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout llWaiting = rootView.findViewById(id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.ll_waiting_sign;
      LinearLayout llWaitingSign = rootView.findViewById(id);
      if (llWaitingSign == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast is the only check on the type
      // of the root itself.
      return new ActivityDiscountCouponBinding((LinearLayout) rootView, cfFooter, chHeader,
          llUnused, llUnusedSign, llUsed, llUsedSign, llViewpagerMenu, llWaiting, llWaitingSign,
          rvRecycler, srlRefresh, toobarBack, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
