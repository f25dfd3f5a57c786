/*
 * Wraps one inflated ranking row and exposes its root and four child views as final fields.
 * Callers get an instance from inflate, which inflates item_my_point_ranking and passes the root
 * to bind, or they call bind directly on an existing view. bind looks up each child by id in a
 * fixed order and throws at the first one that is missing, so a binding exists only when every
 * view was found.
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
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * Binding for item_my_point_ranking, one member in the points ranking with the point value and its
 * unit.
 */
public final class ItemMyPointRankingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout rather than as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointUnit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemMyPointRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvName, @NonNull TextView tvPoint, @NonNull TextView tvPointUnit) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointUnit = tvPointUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPointRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPointRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView rather than by the inflater, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_my_point_ranking, parent, false);
    // With a true flag the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPointRankingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id nested
      // anywhere in the row satisfies the lookup.
      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = rootView.findViewById(id);
      if (tvPointUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemMyPointRankingBinding((LinearLayout) rootView, ivHeadImage, tvName, tvPoint,
          tvPointUnit);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
