/*
 * Binds a confirm button and two check boxes of the activities pay dialog layout to final fields
 * of one object. Both inflate overloads lead into bind. bind finds the views by id and either
 * builds the binding or throws, naming the first missing id.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityDialogActivitiesPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPay;

  @NonNull
  public final CheckBox cbAccountBalance;

  @NonNull
  public final CheckBox cbWechat;

  private ActivityDialogActivitiesPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmPay, @NonNull CheckBox cbAccountBalance,
      @NonNull CheckBox cbWechat) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.cbAccountBalance = cbAccountBalance;
    this.cbWechat = cbWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogActivitiesPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false: the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogActivitiesPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only informs layout parameters, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_dialog_activities_pay, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogActivitiesPayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The lookups run in the order btn_confirm_pay, cb_account_balance, cb_wechat, and whichever
      // is absent first is the one reported.
      id = R.id.btn_confirm_pay;
      Button btnConfirmPay = rootView.findViewById(id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.cb_account_balance;
      CheckBox cbAccountBalance = rootView.findViewById(id);
      if (cbAccountBalance == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityDialogActivitiesPayBinding((LinearLayout) rootView, btnConfirmPay,
          cbAccountBalance, cbWechat);
    }
    // If only cb_wechat is absent, id equals R.id.cb_wechat at this point, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
