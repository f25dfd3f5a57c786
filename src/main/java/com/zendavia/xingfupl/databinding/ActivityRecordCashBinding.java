/*
 * Holds typed references to the views of the activity_record_cash layout so callers can reach them
 * without repeated lookups. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree, and bind finds each required child by ID under the given root. bind then
 * either returns a binding holding all of them or throws, naming the first ID it could not find.
 * The fields are final and set once, so a binding stays tied to the one view tree it was built
 * from, and getRoot hands back that tree's top view.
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
 * A view binding class for the layout file {@code activity_record_cash.xml}.
 */
public final class ActivityRecordCashBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException before any
   * binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final LinearLayout llCashHas;

  @NonNull
  public final LinearLayout llCashHasSign;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final LinearLayout llRefuseSign;

  @NonNull
  public final LinearLayout llViewpagerMenu;

  @NonNull
  public final LinearLayout llWithdrawingCash;

  @NonNull
  public final LinearLayout llWithdrawingCashSign;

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

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUnm;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * makes the NonNull marks on the fields hold.
   */
  private ActivityRecordCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull LinearLayout llCashHas, @NonNull LinearLayout llCashHasSign,
      @NonNull LinearLayout llRefuse, @NonNull LinearLayout llRefuseSign,
      @NonNull LinearLayout llViewpagerMenu, @NonNull LinearLayout llWithdrawingCash,
      @NonNull LinearLayout llWithdrawingCashSign, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvCount,
      @NonNull TextView tvUnm) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.llCashHas = llCashHas;
    this.llCashHasSign = llCashHasSign;
    this.llRefuse = llRefuse;
    this.llRefuseSign = llRefuseSign;
    this.llViewpagerMenu = llViewpagerMenu;
    this.llWithdrawingCash = llWithdrawingCash;
    this.llWithdrawingCashSign = llWithdrawingCashSign;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCount = tvCount;
    this.tvUnm = tvUnm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching inside inflate would return the
    // parent instead of the layout's own root; parent is still passed so the root's layout
    // parameters come from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_record_cash, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordCashBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each successful lookup falls through toward the return at the end of this block; any break
    // skips that return and lands at the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.cf_footer;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.ll_cash_has;
      LinearLayout llCashHas = rootView.findViewById(id);
      if (llCashHas == null) {
        break missingId;
      }

      id = R.id.ll_cash_has_sign;
      LinearLayout llCashHasSign = rootView.findViewById(id);
      if (llCashHasSign == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = rootView.findViewById(id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.ll_refuse_sign;
      LinearLayout llRefuseSign = rootView.findViewById(id);
      if (llRefuseSign == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_menu;
      LinearLayout llViewpagerMenu = rootView.findViewById(id);
      if (llViewpagerMenu == null) {
        break missingId;
      }

      id = R.id.ll_withdrawing_cash;
      LinearLayout llWithdrawingCash = rootView.findViewById(id);
      if (llWithdrawingCash == null) {
        break missingId;
      }

      id = R.id.ll_withdrawing_cash_sign;
      LinearLayout llWithdrawingCashSign = rootView.findViewById(id);
      if (llWithdrawingCashSign == null) {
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

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_unm;
      TextView tvUnm = rootView.findViewById(id);
      if (tvUnm == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityRecordCashBinding((ConstraintLayout) rootView, cfFooter, chHeader,
          llCashHas, llCashHasSign, llRefuse, llRefuseSign, llViewpagerMenu, llWithdrawingCash,
          llWithdrawingCashSign, rvRecycler, srlRefresh, toobarBack, toolbar, toolbarTitle, tvCount,
          tvUnm);
    }
    // getResourceName gives the full package:type/entry name; for example, if cf_footer is found
    // but ch_header is not, id still equals R.id.ch_header and the message ends with
    // ":id/ch_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
