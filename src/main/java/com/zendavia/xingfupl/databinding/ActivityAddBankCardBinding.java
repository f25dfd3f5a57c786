/*
 * Binds the views of activity_add_bank_card: a finish button, five EditText inputs, the toolbar
 * with its back and title text, five TextViews named after the same fields, and a hint text view.
 * inflate creates the view tree and hands its root to bind. bind looks up all fifteen views
 * beneath that root and constructs the binding only when none is missing. The binding holds
 * references only, so any typed input stays in the EditText views themselves.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinished;

  @NonNull
  public final EditText etBankOfDeposit;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCardType;

  @NonNull
  public final EditText etCardholder;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBankOfDeposit;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardholder;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind calls it only after all fifteen lookups have returned non-null.
   */
  private ActivityAddBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinished, @NonNull EditText etBankOfDeposit, @NonNull EditText etCardNum,
      @NonNull EditText etCardType, @NonNull EditText etCardholder, @NonNull EditText etPhone,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBankOfDeposit,
      @NonNull TextView tvCardNum, @NonNull TextView tvCardType, @NonNull TextView tvCardholder,
      @NonNull TextView tvHint, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnFinished = btnFinished;
    this.etBankOfDeposit = etBankOfDeposit;
    this.etCardNum = etCardNum;
    this.etCardType = etCardType;
    this.etCardholder = etCardholder;
    this.etPhone = etPhone;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBankOfDeposit = tvBankOfDeposit;
    this.tvCardNum = tvCardNum;
    this.tvCardType = tvCardType;
    this.tvCardholder = tvCardholder;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root bind searched; all fields are descendants of it.
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The view is added below at most once, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_finished;
      Button btnFinished = rootView.findViewById(id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.et_bank_of_deposit;
      EditText etBankOfDeposit = rootView.findViewById(id);
      if (etBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.et_card_num;
      // Each EditText id must resolve to an EditText subclass; another view type under that id
      // throws ClassCastException at the assignment instead of breaking out.
      EditText etCardNum = rootView.findViewById(id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_card_type;
      EditText etCardType = rootView.findViewById(id);
      if (etCardType == null) {
        break missingId;
      }

      id = R.id.et_cardholder;
      EditText etCardholder = rootView.findViewById(id);
      if (etCardholder == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tv_bank_of_deposit;
      TextView tvBankOfDeposit = rootView.findViewById(id);
      if (tvBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = rootView.findViewById(id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_cardholder;
      TextView tvCardholder = rootView.findViewById(id);
      if (tvCardholder == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityAddBankCardBinding((ConstraintLayout) rootView, btnFinished,
          etBankOfDeposit, etCardNum, etCardType, etCardholder, etPhone, toobarBack, toolbar,
          toolbarTitle, tvBankOfDeposit, tvCardNum, tvCardType, tvCardholder, tvHint, tvPhone);
    }
    // Converts the int id into its package:id/name string so the thrown message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
