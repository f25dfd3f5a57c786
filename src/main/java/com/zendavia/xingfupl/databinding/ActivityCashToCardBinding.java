/*
 * Holds typed references to thirteen views of R.layout.activity_cash_to_card, including a nested
 * LinearLayout and an EditText, behind a LinearLayout root. The inflate overloads build the tree
 * without attaching it to parent, optionally add it, and pass it to bind. bind looks the ids up
 * one at a time in a fixed order, stops at the first missing one, and constructs the binding only
 * when all thirteen are found. The result gives access to the views only and keeps no other state.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityCashToCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmCash;

  @NonNull
  public final EditText etCashAmount;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvCardInfoSign;

  @NonNull
  public final TextView tvCardInfoText;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvServiceCharge;

  /**
   * Private, so the only path to an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityCashToCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmCash,
      @NonNull EditText etCashAmount, @NonNull LinearLayout llServiceCharge,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBalance, @NonNull TextView tvCardInfo,
      @NonNull TextView tvCardInfoSign, @NonNull TextView tvCardInfoText,
      @NonNull TextView tvCashAll, @NonNull TextView tvRealAmount,
      @NonNull TextView tvServiceCharge) {
    this.rootView = rootView;
    this.btnConfirmCash = btnConfirmCash;
    this.etCashAmount = etCashAmount;
    this.llServiceCharge = llServiceCharge;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBalance = tvBalance;
    this.tvCardInfo = tvCardInfo;
    this.tvCardInfoSign = tvCardInfoSign;
    this.tvCardInfoText = tvCardInfoText;
    this.tvCashAll = tvCashAll;
    this.tvRealAmount = tvRealAmount;
    this.tvServiceCharge = tvServiceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view bind received, cast to LinearLayout; the other fields are descendants
    // found under it.
    return rootView;
  }

  @NonNull
  public static ActivityCashToCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root itself; with true the inflater would return
    // parent, and bind would search the wrong tree and fail the LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_cash_to_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashToCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm_cash;
      // Lookups run in the fixed order below, and each one only runs if every earlier one
      // succeeded.
      Button btnConfirmCash = rootView.findViewById(id);
      if (btnConfirmCash == null) {
        break missingId;
      }

      id = R.id.et_cash_amount;
      EditText etCashAmount = rootView.findViewById(id);
      if (etCashAmount == null) {
        break missingId;
      }

      id = R.id.ll_service_charge;
      // ll_service_charge must itself be a LinearLayout; a view of another type with this id
      // throws ClassCastException rather than reaching the missing-id path.
      LinearLayout llServiceCharge = rootView.findViewById(id);
      if (llServiceCharge == null) {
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

      id = R.id.tv_card_info;
      TextView tvCardInfo = rootView.findViewById(id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_info_sign;
      TextView tvCardInfoSign = rootView.findViewById(id);
      if (tvCardInfoSign == null) {
        break missingId;
      }

      id = R.id.tv_card_info_text;
      TextView tvCardInfoText = rootView.findViewById(id);
      if (tvCardInfoText == null) {
        break missingId;
      }

      id = R.id.tv_cash_all;
      TextView tvCashAll = rootView.findViewById(id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_real_amount;
      TextView tvRealAmount = rootView.findViewById(id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast is the last step that
      // can fail.
      return new ActivityCashToCardBinding((LinearLayout) rootView, btnConfirmCash, etCashAmount,
          llServiceCharge, toobarBack, toolbar, toolbarTitle, tvBalance, tvCardInfo,
          tvCardInfoSign, tvCardInfoText, tvCashAll, tvRealAmount, tvServiceCharge);
    }
    // The message uses the resource name of the first absent id, so if et_cash_amount and
    // tv_balance are both missing, only et_cash_amount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
