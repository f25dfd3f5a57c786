/*
 * Holds typed references to eleven views of the activity_scholarship layout, so callers can reach
 * them without doing their own lookups. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a tree that already exists. bind resolves every view before the
 * private constructor runs, so an instance never carries a null field; if an id is absent, bind
 * throws instead. All fields are final and set once, and getRoot returns the same root that bind
 * received.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityScholarshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final FrameLayout flCashHas;

  @NonNull
  public final FrameLayout flRecords;

  @NonNull
  public final FrameLayout flWechat;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCumulativeIncome;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvWeekIncome;

  /**
   * Private, so bind is the only caller, and every argument has already been checked against null.
   */
  private ActivityScholarshipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCard,
      @NonNull FrameLayout flCashHas, @NonNull FrameLayout flRecords,
      @NonNull FrameLayout flWechat, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvBalance,
      @NonNull TextView tvCumulativeIncome, @NonNull TextView tvTodayIncome,
      @NonNull TextView tvWeekIncome) {
    this.rootView = rootView;
    this.flCard = flCard;
    this.flCashHas = flCashHas;
    this.flRecords = flRecords;
    this.flWechat = flWechat;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBalance = tvBalance;
    this.tvCumulativeIncome = tvCumulativeIncome;
    this.tvTodayIncome = tvTodayIncome;
    this.tvWeekIncome = tvWeekIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * during inflation.
   */
  @NonNull
  public static ActivityScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return parent rather than the layout's own root, which is what bind needs; parent, if given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's
    // constant, so reaching the return requires all eleven lookups to succeed.
    missingId: {
      id = R.id.fl_card;
      FrameLayout flCard = rootView.findViewById(id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.fl_cash_has;
      FrameLayout flCashHas = rootView.findViewById(id);
      if (flCashHas == null) {
        break missingId;
      }

      id = R.id.fl_records;
      FrameLayout flRecords = rootView.findViewById(id);
      if (flRecords == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = rootView.findViewById(id);
      if (flWechat == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_income;
      TextView tvCumulativeIncome = rootView.findViewById(id);
      if (tvCumulativeIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_week_income;
      TextView tvWeekIncome = rootView.findViewById(id);
      if (tvWeekIncome == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a tree with another root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityScholarshipBinding((LinearLayout) rootView, flCard, flCashHas, flRecords,
          flWechat, toobarBack, toolbar, toolbarTitle, tvBalance, tvCumulativeIncome, tvTodayIncome,
          tvWeekIncome);
    }
    // id is always an R.id constant here, so the name resolves, e.g. to
    // "com.zendavia.xingfupl:id/fl_card".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these ids therefore fails at bind time with the view's
    // name, rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
