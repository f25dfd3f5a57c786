/*
 * Holds typed references to the views of the activity_register layout: text inputs, a checkbox,
 * buttons, a head image and a toolbar. inflate creates the tree and always passes it to bind. bind
 * checks fourteen IDs in a fixed order and returns a binding only when all of them resolve.
 * Otherwise it throws a NullPointerException naming the first unresolved ID. Each reference is
 * final and set once in the constructor, so the binding always reflects the tree it was made from.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * A view binding class for the layout file {@code activity_register.xml}.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned unchanged by getRoot; bind casts its argument to
   * ConstraintLayout, so a differently typed root throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbReadTheAgreement;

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
  public final FrameLayout flHeadImage;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvReadTheAgreement;

  /**
   * Only bind invokes this, after confirming that every view it passes is non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbReadTheAgreement, @NonNull EditText etCheckCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etRePassword,
      @NonNull EditText etUserName, @NonNull FrameLayout flHeadImage,
      @NonNull ImageView ivHeadImage, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvReadTheAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbReadTheAgreement = cbReadTheAgreement;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRePassword = etRePassword;
    this.etUserName = etUserName;
    this.flHeadImage = flHeadImage;
    this.ivHeadImage = ivHeadImage;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvReadTheAgreement = tvReadTheAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached;
    // placing getRoot() is then the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call so that the inflater returns the layout's own root,
    // which bind needs; when attaching was requested it happens on the next line instead, and the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent being true requires a non-null parent, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it names exactly
    // the view that was not found.
    missingId: {
      id = R.id.btn_login;
      // The found view is cast to Button; a view of an incompatible class under btn_login throws
      // ClassCastException rather than counting as missing.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_read_the_agreement;
      CheckBox cbReadTheAgreement = rootView.findViewById(id);
      if (cbReadTheAgreement == null) {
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

      // Worked case: if both et_password and et_phone are absent, the block already exits at
      // et_password, so the message names et_password and never et_phone.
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

      id = R.id.fl_head_image;
      FrameLayout flHeadImage = rootView.findViewById(id);
      if (flHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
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

      id = R.id.tv_read_the_agreement;
      TextView tvReadTheAgreement = rootView.findViewById(id);
      if (tvReadTheAgreement == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast of rootView assumes the
      // layout's root element is a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnLogin, cbReadTheAgreement,
          etCheckCode, etPassword, etPhone, etRePassword, etUserName, flHeadImage, ivHeadImage,
          toobarBack, toolbar, toolbarTitle, tvGetCheckCode, tvReadTheAgreement);
    }
    // Converts the failed ID into its full resource name, ending for instance in
    // ":id/et_password", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
