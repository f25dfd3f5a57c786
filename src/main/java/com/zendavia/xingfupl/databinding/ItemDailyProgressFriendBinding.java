/*
 * Binds the friend layout: inflate creates it unattached and passes it to bind, which checks its
 * one image view. bind wraps that view with the root cast to LinearLayout, or throws if the view
 * is missing.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * Binding for item_daily_progress_friend, a single friend avatar in the horizontal friend row.
 */
public final class ItemDailyProgressFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  /**
   * Called only from bind once ivHeadImage has been found.
   */
  private ItemDailyProgressFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyProgressFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyProgressFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_daily_progress_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyProgressFriendBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means iv_head_image was not found.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      return new ItemDailyProgressFriendBinding((LinearLayout) rootView, ivHeadImage);
    }
    // The thrown message names iv_head_image by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
