/*
 * Binds the activity_my_point_detail layout to fourteen public final fields: a refresh layout with
 * header and footer, a RecyclerView, toolbar views and a row of LinearLayouts. Both inflate
 * overloads end in bind, which looks up each child by id in a set order. It constructs the binding
 * only when all of them exist. The private constructor just stores what bind found, so a binding
 * always reflects one view tree and every field is non-null.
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

public final class ActivityMyPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  /**
   * llAll, llExpenditureRecord and llIncomeRecord are each paired with a Sign layout of the same
   * stem. bind treats all six as required, so the layout must keep both halves of every pair.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllSign;

  @NonNull
  public final LinearLayout llExpenditureRecord;

  @NonNull
  public final LinearLayout llExpenditureRecordSign;

  @NonNull
  public final LinearLayout llIncomeRecord;

  @NonNull
  public final LinearLayout llIncomeRecordSign;

  @NonNull
  public final LinearLayout llMenu;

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
   * With eight LinearLayout parameters, argument order is the only thing tying each view to its
   * field. The call in bind must list them in this same order, since a swap would still compile.
   */
  private ActivityMyPointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAllSign,
      @NonNull LinearLayout llExpenditureRecord, @NonNull LinearLayout llExpenditureRecordSign,
      @NonNull LinearLayout llIncomeRecord, @NonNull LinearLayout llIncomeRecordSign,
      @NonNull LinearLayout llMenu, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.llAll = llAll;
    this.llAllSign = llAllSign;
    this.llExpenditureRecord = llExpenditureRecord;
    this.llExpenditureRecordSign = llExpenditureRecordSign;
    this.llIncomeRecord = llIncomeRecord;
    this.llIncomeRecordSign = llIncomeRecordSign;
    this.llMenu = llMenu;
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
  public static ActivityMyPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is created without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_point_detail, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id unchanged. If only ll_income_record_sign were absent,
    // seven lookups succeed first and the exception names that id, while ll_menu and the later
    // views are never searched.
    missingId: {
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

      id = R.id.ll_expenditure_record;
      LinearLayout llExpenditureRecord = rootView.findViewById(id);
      if (llExpenditureRecord == null) {
        break missingId;
      }

      id = R.id.ll_expenditure_record_sign;
      LinearLayout llExpenditureRecordSign = rootView.findViewById(id);
      if (llExpenditureRecordSign == null) {
        break missingId;
      }

      id = R.id.ll_income_record;
      LinearLayout llIncomeRecord = rootView.findViewById(id);
      if (llIncomeRecord == null) {
        break missingId;
      }

      id = R.id.ll_income_record_sign;
      LinearLayout llIncomeRecordSign = rootView.findViewById(id);
      if (llIncomeRecordSign == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // Lookups run alphabetically by id rather than by nesting; findViewById searches all
      // descendants, so the order only decides which missing view is reported first.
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

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyPointDetailBinding((LinearLayout) rootView, cfFooter, chHeader, llAll,
          llAllSign, llExpenditureRecord, llExpenditureRecordSign, llIncomeRecord,
          llIncomeRecordSign, llMenu, rvRecycler, srlRefresh, toobarBack, toolbar, toolbarTitle);
    }
    // Only a break reaches here. getResourceName turns the stored id into the resource name shown
    // in the message, and itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
