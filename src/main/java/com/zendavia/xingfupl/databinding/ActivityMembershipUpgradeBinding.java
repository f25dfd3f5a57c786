/*
 * Gives typed, non-null access to the nineteen child views of the membership upgrade layout, so
 * callers do not need repeated lookups. Control enters through one of the inflate overloads, which
 * then call bind, or goes straight to bind with a root that is already inflated. bind resolves
 * every view by ID and hands them to the private constructor, so each public field of a returned
 * instance is filled. If any view is absent, binding stops with a NullPointerException that names
 * the resource, and no partial binding is returned.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

/**
 * Every field is final and set once, so an instance stays tied to the view tree it was bound from;
 * a freshly inflated tree needs a new binding.
 */
public final class ActivityMembershipUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCont;

  @NonNull
  public final ConstraintLayout clFoot;

  @NonNull
  public final ImageView imgHeadImage;

  @NonNull
  public final ImageView ivVipCurriculum;

  @NonNull
  public final LinearLayout llMemberTypeIcon;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBuyVip;

  /**
   * Declared as the app's HtmlTextView, so the view with this ID must be that class or a subclass;
   * a plain TextView there would fail the assignment's runtime cast inside bind.
   */
  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvMemberDate;

  @NonNull
  public final TextView tvMemberTypeSign;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumYear;

  @NonNull
  public final TextView tvPointUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypePrice;

  @NonNull
  public final TextView tvVipCurriculum;

  /**
   * Private, so bind is the only way to build an instance, and that path checks every argument for
   * null first.
   */
  private ActivityMembershipUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCont, @NonNull ConstraintLayout clFoot,
      @NonNull ImageView imgHeadImage, @NonNull ImageView ivVipCurriculum,
      @NonNull LinearLayout llMemberTypeIcon, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBuyVip, @NonNull HtmlTextView tvHtml, @NonNull TextView tvMemberDate,
      @NonNull TextView tvMemberTypeSign, @NonNull TextView tvNickname, @NonNull TextView tvNumYear,
      @NonNull TextView tvPointUnit, @NonNull TextView tvPrice, @NonNull TextView tvType,
      @NonNull TextView tvTypePrice, @NonNull TextView tvVipCurriculum) {
    this.rootView = rootView;
    this.clCont = clCont;
    this.clFoot = clFoot;
    this.imgHeadImage = imgHeadImage;
    this.ivVipCurriculum = ivVipCurriculum;
    this.llMemberTypeIcon = llMemberTypeIcon;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBuyVip = tvBuyVip;
    this.tvHtml = tvHtml;
    this.tvMemberDate = tvMemberDate;
    this.tvMemberTypeSign = tvMemberTypeSign;
    this.tvNickname = tvNickname;
    this.tvNumYear = tvNumYear;
    this.tvPointUnit = tvPointUnit;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
    this.tvTypePrice = tvTypePrice;
    this.tvVipCurriculum = tvVipCurriculum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * returned detached.
   */
  @NonNull
  public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand afterwards, because the inflater would return
    // the parent when attaching, and bind needs the layout's own root; the parent is still passed
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_membership_upgrade, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipUpgradeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // A break skips the return and falls through to the throw while id still holds the failed
    // lookup; for example, with cl_foot absent, id equals R.id.cl_foot when the error is built.
    missingId: {
      id = R.id.cl_cont;
      // findViewById searches rootView and all its descendants, so nesting depth in the layout
      // does not matter.
      ConstraintLayout clCont = rootView.findViewById(id);
      if (clCont == null) {
        break missingId;
      }

      id = R.id.cl_foot;
      ConstraintLayout clFoot = rootView.findViewById(id);
      if (clFoot == null) {
        break missingId;
      }

      id = R.id.img_head_image;
      ImageView imgHeadImage = rootView.findViewById(id);
      if (imgHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_curriculum;
      ImageView ivVipCurriculum = rootView.findViewById(id);
      if (ivVipCurriculum == null) {
        break missingId;
      }

      id = R.id.ll_member_type_icon;
      LinearLayout llMemberTypeIcon = rootView.findViewById(id);
      if (llMemberTypeIcon == null) {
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

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = rootView.findViewById(id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_html;
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_member_date;
      TextView tvMemberDate = rootView.findViewById(id);
      if (tvMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_member_type_sign;
      TextView tvMemberTypeSign = rootView.findViewById(id);
      if (tvMemberTypeSign == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_num_year;
      TextView tvNumYear = rootView.findViewById(id);
      if (tvNumYear == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = rootView.findViewById(id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_price;
      TextView tvTypePrice = rootView.findViewById(id);
      if (tvTypePrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_curriculum;
      TextView tvVipCurriculum = rootView.findViewById(id);
      if (tvVipCurriculum == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // after every child was found.
      return new ActivityMembershipUpgradeBinding((ConstraintLayout) rootView, clCont, clFoot,
          imgHeadImage, ivVipCurriculum, llMemberTypeIcon, toobarBack, toolbar, toolbarTitle,
          tvBuyVip, tvHtml, tvMemberDate, tvMemberTypeSign, tvNickname, tvNumYear, tvPointUnit,
          tvPrice, tvType, tvTypePrice, tvVipCurriculum);
    }
    // Converts the numeric ID into its readable resource name, whose type/entry part reads like
    // id/cl_foot, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
