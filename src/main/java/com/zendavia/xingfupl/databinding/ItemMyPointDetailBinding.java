/*
 * Binds one row of the item_my_point_detail layout: three text views under a LinearLayout root.
 * Both inflate overloads build the row and then call bind. bind resolves the children by id in
 * order and returns a binding only when all three are present. Otherwise it throws with the
 * resource name of the first missing id, so callers never get a binding with an unresolved view.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * Holds the views of item_my_point_detail, one line of the points history. bind sets each field
 * once, and none is ever null.
 */
public final class ItemMyPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyPointDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the row itself rather than the parent.
    // bind then searches the right tree.
    View root = inflater.inflate(R.layout.item_my_point_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPointDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all three lookups have succeeded.
      return new ItemMyPointDetailBinding((LinearLayout) rootView, tvNum, tvTime, tvTitle);
    }
    // Lookups run num, time, title. For example, a row lacking only tv_title reaches this line
    // with id equal to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
