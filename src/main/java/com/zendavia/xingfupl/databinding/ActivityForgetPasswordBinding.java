/*
 * Gives typed access to ten child views of the activity_forget_password layout, whose root is a
 * ConstraintLayout: five EditText fields, a Button, a toolbar ConstraintLayout and three
 * TextViews. Inflating goes through inflate, which ends in bind, and bind can also be called
 * directly on an existing root. bind resolves every child id against the root and returns the
 * binding only when none is missing. Otherwise it throws a NullPointerException naming the first
 * missing id. The fields are public and final, so callers read them directly once bind has
 * returned.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the cast in bind, so a root that is not a ConstraintLayout
   * fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmRecovery;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGetCheckCode;

  /**
   * Private; bind calls it only after all ten lookups have produced non-null views.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmRecovery, @NonNull EditText etCheckCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etRePassword,
      @NonNull EditText etUserName, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvGetCheckCode) {
    this.rootView = rootView;
    this.btnConfirmRecovery = btnConfirmRecovery;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRePassword = etRePassword;
    this.etUserName = etUserName;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGetCheckCode = tvGetCheckCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens through addView below, so
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view.
      // The order starts at btn_confirm_recovery and ends at tv_get_check_code, and only the first
      // missing one is reported.
      id = R.id.btn_confirm_recovery;
      // findViewById searches rootView and its descendants and does not check the type of the
      // match. A view of another class under this id fails with a ClassCastException at this
      // assignment.
      Button btnConfirmRecovery = rootView.findViewById(id);
      if (btnConfirmRecovery == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = rootView.findViewById(id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_re_password;
      EditText etRePassword = rootView.findViewById(id);
      if (etRePassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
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

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnConfirmRecovery,
          etCheckCode, etPassword, etPhone, etRePassword, etUserName, toobarBack, toolbar,
          toolbarTitle, tvGetCheckCode);
    }
    // Looks up the resource name of the failed id, for example a name ending in et_phone, to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
