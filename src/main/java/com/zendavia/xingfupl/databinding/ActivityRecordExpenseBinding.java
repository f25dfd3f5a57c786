/*
 * Holds typed references to the views of the activity_record_expense layout. A caller either
 * inflates the layout through inflate or passes an existing tree to bind, and both paths end in
 * bind. bind looks up fourteen required children by ID in a fixed order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first absent ID.
 * The binding keeps no state beyond these final references, so one instance serves one view tree
 * for its whole life.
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

/**
 * A view binding class for the layout file {@code activity_record_expense.xml}.
 */
public final class ActivityRecordExpenseBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is the same object bind received, after a
   * cast to ConstraintLayout that throws ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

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
  public final LinearLayout llViewpagerMenu;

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
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityRecordExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAllSign,
      @NonNull LinearLayout llExpenditureRecord, @NonNull LinearLayout llExpenditureRecordSign,
      @NonNull LinearLayout llIncomeRecord, @NonNull LinearLayout llIncomeRecordSign,
      @NonNull LinearLayout llViewpagerMenu, @NonNull RecyclerView rvRecycler,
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
    this.llViewpagerMenu = llViewpagerMenu;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root receives no parent layout parameters and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, since letting the inflater attach would make it
    // return the parent rather than the layout root that bind needs; the parent argument here only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_record_expense, parent, false);
    // attachToParent set to true with a null parent makes addView run on null and throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordExpenseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw; because lookups
    // run in a fixed order, only the earliest missing view is ever reported.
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

      // Worked case: if cf_footer and ch_header are found but ll_all is absent, the block exits
      // here with id equal to R.id.ll_all, and the later views are never looked up.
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

      id = R.id.ll_viewpager_menu;
      LinearLayout llViewpagerMenu = rootView.findViewById(id);
      if (llViewpagerMenu == null) {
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

      // Reached only after all fourteen lookups succeed; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityRecordExpenseBinding((ConstraintLayout) rootView, cfFooter, chHeader,
          llAll, llAllSign, llExpenditureRecord, llExpenditureRecordSign, llIncomeRecord,
          llIncomeRecordSign, llViewpagerMenu, rvRecycler, srlRefresh, toobarBack, toolbar,
          toolbarTitle);
    }
    // Turns the numeric ID into its full resource name, such as one ending in ":id/ll_all", so the
    // exception text identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
