/*
 * Binds the item_calendar layout, whose root is a RelativeLayout, to an ImageView and a TextView
 * found by ID. bind checks image_record and then tv_day and throws a NullPointerException naming
 * the first one missing. It casts the root to RelativeLayout only after both are found.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRecord;

  @NonNull
  public final TextView tvDay;

  private ItemCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRecord,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.imageRecord = imageRecord;
    this.tvDay = tvDay;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use the root's own type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the RelativeLayout itself; any attaching to
    // parent happens afterwards.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_record;
      ImageView imageRecord = rootView.findViewById(id);
      if (imageRecord == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemCalendarBinding((RelativeLayout) rootView, imageRecord, tvDay);
    }
    // Example: a layout missing image_record stops at the first check, so tv_day is never looked
    // up and the message names image_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
