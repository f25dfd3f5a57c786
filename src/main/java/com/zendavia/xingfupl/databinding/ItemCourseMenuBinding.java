/*
 * Gives typed access to one category menu entry. inflate creates the layout and hands its root to
 * bind, which finds the marker layout and the title before building the binding. A view that
 * cannot be found stops bind with a NullPointerException naming its id.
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
 * Binding for item_course_menu, one entry of the horizontal category menu. llFlag is the marker
 * under the selected entry.
 */
public final class ItemCourseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFlag = llFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs; attaching is done afterwards only when asked for.
    View root = inflater.inflate(R.layout.item_course_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id on the view that was not
    // found. With ll_flag missing, tv_title is not searched at all.
    missingId: {
      id = R.id.ll_flag;
      LinearLayout llFlag = rootView.findViewById(id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCourseMenuBinding((LinearLayout) rootView, llFlag, tvTitle);
    }
    // Turns the int id into its resource name for the message, for example one ending in ll_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
