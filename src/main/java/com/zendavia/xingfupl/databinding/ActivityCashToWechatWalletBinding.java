/*
 * Binds R.layout.activity_cash_to_wechat_wallet to eleven typed view fields, one of them the app's
 * own HtmlTextView, under a LinearLayout root. Either inflate overload inflates the layout
 * unattached, optionally adds it to a parent, and hands it to bind. bind resolves the ids in a
 * fixed order and constructs the binding only when each one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.zendavia.xingfupl.base.HtmlTextView;

public final class ActivityCashToWechatWalletBinding implements ViewBinding {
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
  public final TextView tvCashAll;

  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvServiceCharge;

  /**
   * Stores the views bind found; no other code can call it, so the arguments are never null.
   */
  private ActivityCashToWechatWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmCash, @NonNull EditText etCashAmount,
      @NonNull LinearLayout llServiceCharge, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBalance, @NonNull TextView tvCashAll, @NonNull HtmlTextView tvHtml,
      @NonNull TextView tvRealAmount, @NonNull TextView tvServiceCharge) {
    this.rootView = rootView;
    this.btnConfirmCash = btnConfirmCash;
    this.etCashAmount = etCashAmount;
    this.llServiceCharge = llServiceCharge;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBalance = tvBalance;
    this.tvCashAll = tvCashAll;
    this.tvHtml = tvHtml;
    this.tvRealAmount = tvRealAmount;
    this.tvServiceCharge = tvServiceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as rootView, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityCashToWechatWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashToWechatWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not parent; when
    // requested, attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cash_to_wechat_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashToWechatWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm_cash;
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

      id = R.id.tv_cash_all;
      TextView tvCashAll = rootView.findViewById(id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tv_html;
      // The view with id tv_html must be an HtmlTextView or a subclass; a plain TextView there
      // fails this assignment with ClassCastException instead of being reported as missing.
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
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

      // All eleven ids were found by this point; a non-LinearLayout rootView still throws
      // ClassCastException at this cast.
      return new ActivityCashToWechatWalletBinding((LinearLayout) rootView, btnConfirmCash,
          etCashAmount, llServiceCharge, toobarBack, toolbar, toolbarTitle, tvBalance, tvCashAll,
          tvHtml, tvRealAmount, tvServiceCharge);
    }
    // Only one id is reported even if several are absent: a layout lacking both et_cash_amount and
    // tv_cash_all yields a message naming et_cash_amount, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
