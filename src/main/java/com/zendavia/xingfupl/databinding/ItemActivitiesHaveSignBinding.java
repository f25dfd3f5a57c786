/*
 * Binds the item_activities_have_sign layout to its root ConstraintLayout and one ImageView,
 * ivHeadImage. The inflate overloads build the view and pass it to bind. bind fails with a
 * NullPointerException carrying the resource name if iv_head_image is not found.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemActivitiesHaveSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  private ItemActivitiesHaveSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadImage) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesHaveSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds to parent afterwards, so bind receives the layout
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemActivitiesHaveSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activities_have_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesHaveSignBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the check and throw sit inline, and the root
    // cast happens only after the lookup succeeds.
    int id = R.id.iv_head_image;
    ImageView ivHeadImage = rootView.findViewById(id);
    if (ivHeadImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemActivitiesHaveSignBinding((ConstraintLayout) rootView, ivHeadImage);
  }
}
