/*
 * Binds the item_activities layout, whose root ConstraintLayout is also exposed as clActivities,
 * together with three ImageViews and five TextViews. The inflate overloads create the view and
 * hand it to bind. bind casts the root first, then looks up the eight children by ID in order and
 * throws a NullPointerException naming the first one missing. getRoot and clActivities return the
 * same object.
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

public final class ItemActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than by a lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivities, @NonNull ImageView ivImage,
      @NonNull ImageView ivLocation, @NonNull ImageView ivTime, @NonNull TextView tvClose,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clActivities = clActivities;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivTime = ivTime;
    this.tvClose = tvClose;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-generated layout params; the caller
   * attaches the view itself.
   */
  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and is not part of the missing-view path, so a root that
      // is not a ConstraintLayout throws ClassCastException immediately, before any child is
      // looked up.
      ConstraintLayout clActivities = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clActivities, so both fields point to
      // the same view.
      return new ItemActivitiesBinding((ConstraintLayout) rootView, clActivities, ivImage,
          ivLocation, ivTime, tvClose, tvLocation, tvPrice, tvTime, tvTitle);
    }
    // Example: a layout with iv_image, iv_location and iv_time but no tv_close leaves id at
    // R.id.tv_close, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
