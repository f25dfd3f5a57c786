/*
 * Holds typed references to the nine required views of the activity_posters layout: a nested
 * ConstraintLayout, four ImageViews, and the toolbar with its back, share and title text views.
 * bind finds them by ID in a fixed order. It then either builds the binding through the private
 * constructor or throws at the first view that is absent. The inflate overloads only create the
 * tree and pass its root to bind.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityPostersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final ImageView ivImgHi;

  @NonNull
  public final ImageView ivImgQr;

  @NonNull
  public final ImageView ivImgResule;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind calls it only once all nine views are found, so no field is ever null.
   */
  private ActivityPostersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull ImageView ivImgBg, @NonNull ImageView ivImgHi,
      @NonNull ImageView ivImgQr, @NonNull ImageView ivImgResule, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarShare,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivImgBg = ivImgBg;
    this.ivImgHi = ivImgHi;
    this.ivImgQr = ivImgQr;
    this.ivImgResule = ivImgResule;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the returned root
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind casts; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_posters, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the layout rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostersBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the lookup with an error.
    int id;
    // Each failed check jumps out of this block; because id was set just before that check, it
    // still holds the missing ID afterwards.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageView ivImgBg = rootView.findViewById(id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.iv_img_hi;
      ImageView ivImgHi = rootView.findViewById(id);
      if (ivImgHi == null) {
        break missingId;
      }

      id = R.id.iv_img_qr;
      ImageView ivImgQr = rootView.findViewById(id);
      if (ivImgQr == null) {
        break missingId;
      }

      id = R.id.iv_img_resule;
      ImageView ivImgResule = rootView.findViewById(id);
      if (ivImgResule == null) {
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

      id = R.id.toolbar_share;
      TextView toolbarShare = rootView.findViewById(id);
      if (toolbarShare == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing ID.
      return new ActivityPostersBinding((ConstraintLayout) rootView, clImg, ivImgBg, ivImgHi,
          ivImgQr, ivImgResule, toobarBack, toolbar, toolbarShare, toolbarTitle);
    }
    // Example: with every view present except toolbar_share, the eighth check breaks out, id
    // equals R.id.toolbar_share, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
