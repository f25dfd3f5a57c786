/*
 * Exposes twelve child views of the activity_login layout, whose root is a ConstraintLayout. These
 * include two Guideline instances that bind requires just like the interactive views. The two
 * inflate methods inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind resolves each id in turn and stops at the first missing view, throwing a
 * NullPointerException with that view's resource name. Only when all twelve views are found does
 * it build the binding through the private constructor.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the cast in bind, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnWechatLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final Guideline glHCenter;

  @NonNull
  public final Guideline glHTop;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnWechatLogin, @NonNull CheckBox cbAgreement, @NonNull EditText etPassword,
      @NonNull EditText etUserName, @NonNull Guideline glHCenter, @NonNull Guideline glHTop,
      @NonNull ImageView ivWechatLogin, @NonNull LinearLayout llDialog,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.cbAgreement = cbAgreement;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.glHCenter = glHCenter;
    this.glHTop = glHTop;
    this.ivWechatLogin = ivWechatLogin;
    this.llDialog = llDialog;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so passing attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that returned
      // null. btn_login is checked first and tv_register last, and only the first missing view is
      // reported.
      id = R.id.btn_login;
      // findViewById searches rootView and all of its descendants without a type check, so a view
      // of another class under this id throws a ClassCastException here.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      Button btnWechatLogin = rootView.findViewById(id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      // The Guideline views are required like every other view, so removing one from the layout
      // makes bind throw even though a Guideline only serves to position other views.
      id = R.id.gl_h_center;
      Guideline glHCenter = rootView.findViewById(id);
      if (glHCenter == null) {
        break missingId;
      }

      id = R.id.gl_h_top;
      Guideline glHTop = rootView.findViewById(id);
      if (glHTop == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only reached when all twelve lookups found a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnWechatLogin,
          cbAgreement, etPassword, etUserName, glHCenter, glHTop, ivWechatLogin, llDialog,
          tvAgreement, tvForgetPassword, tvRegister);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
