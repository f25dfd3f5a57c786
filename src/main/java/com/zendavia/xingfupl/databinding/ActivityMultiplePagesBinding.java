/*
 * Binds the seventeen child views of the multiple pages layout to typed final fields. These are
 * one RelativeLayout, five ImageViews, six LinearLayouts and five TextViews. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind. bind resolves
 * each ID in field order under the root and builds the binding only if all seventeen are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityMultiplePagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout must use
   * that class at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RelativeLayout, so the view with this ID must be one, or the typed assignment in
   * bind fails at runtime.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivActivities;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivHomePage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final LinearLayout llActivities;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final TextView tvActivities;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMy;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ActivityMultiplePagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivActivities,
      @NonNull ImageView ivArticle, @NonNull ImageView ivHomePage, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMy, @NonNull LinearLayout llActivities, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llFoot, @NonNull LinearLayout llHomePage,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMy, @NonNull TextView tvActivities,
      @NonNull TextView tvArticle, @NonNull TextView tvHomePage, @NonNull TextView tvMessage,
      @NonNull TextView tvMy) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivActivities = ivActivities;
    this.ivArticle = ivArticle;
    this.ivHomePage = ivHomePage;
    this.ivMessage = ivMessage;
    this.ivMy = ivMy;
    this.llActivities = llActivities;
    this.llArticle = llArticle;
    this.llFoot = llFoot;
    this.llHomePage = llHomePage;
    this.llMessage = llMessage;
    this.llMy = llMy;
    this.tvActivities = tvActivities;
    this.tvArticle = tvArticle;
    this.tvHomePage = tvHomePage;
    this.tvMessage = tvMessage;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiplePagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiplePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs;
    // the root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.activity_multiple_pages, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiplePagesBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup breaks to the code after this block with id unchanged; for example, a
    // missing ll_foot leaves id equal to R.id.ll_foot.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_activities;
      ImageView ivActivities = rootView.findViewById(id);
      if (ivActivities == null) {
        break missingId;
      }

      id = R.id.iv_article;
      ImageView ivArticle = rootView.findViewById(id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_home_page;
      ImageView ivHomePage = rootView.findViewById(id);
      if (ivHomePage == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ll_activities;
      LinearLayout llActivities = rootView.findViewById(id);
      if (llActivities == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = rootView.findViewById(id);
      if (llArticle == null) {
        break missingId;
      }

      // Found by ID anywhere under the root, like the other views; its position in the tree does
      // not affect binding.
      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      LinearLayout llHomePage = rootView.findViewById(id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      TextView tvActivities = rootView.findViewById(id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      TextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast still throws if the root is not
      // a ConstraintLayout.
      return new ActivityMultiplePagesBinding((ConstraintLayout) rootView, contentLayout,
          ivActivities, ivArticle, ivHomePage, ivMessage, ivMy, llActivities, llArticle, llFoot,
          llHomePage, llMessage, llMy, tvActivities, tvArticle, tvHomePage, tvMessage, tvMy);
    }
    // Turns the numeric ID into its resource name so the message names the view, for example with
    // type/entry part id/ll_foot.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never has a null field, so callers can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
