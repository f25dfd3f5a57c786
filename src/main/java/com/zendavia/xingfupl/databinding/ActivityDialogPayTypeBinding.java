/*
 * Binds the confirm button and the two check boxes of the pay type dialog layout. It looks up the
 * same three ids as the activities pay binding, but on its own layout. inflate creates the view
 * tree and passes it to bind. bind either returns an object holding all three views plus the
 * LinearLayout root, or throws naming the first id not found.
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

public final class ActivityDialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPay;

  @NonNull
  public final CheckBox cbAccountBalance;

  @NonNull
  public final CheckBox cbWechat;

  private ActivityDialogPayTypeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, as if null and false were passed to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout parameters, and addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.activity_dialog_pay_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPayTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The order is btn_confirm_pay, cb_account_balance, cb_wechat. With the button and the
      // balance box both missing, only btn_confirm_pay is reported.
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

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityDialogPayTypeBinding((LinearLayout) rootView, btnConfirmPay,
          cbAccountBalance, cbWechat);
    }
    // Converts the failing id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
