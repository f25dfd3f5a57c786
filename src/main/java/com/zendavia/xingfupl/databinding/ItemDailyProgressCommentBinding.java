/*
 * Wraps one comment row's five views: an image, a divider layout and three text views. inflate
 * creates the layout and passes its root to bind. bind finds each view in order and hands them to
 * the private constructor. A failed lookup ends in a NullPointerException naming the missing
 * resource instead of a binding with a null field.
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
 * Holds the views of item_daily_progress_comment, one comment under a post. llLine is the divider
 * below the comment.
 */
public final class ItemDailyProgressCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadpath;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views only from bind, after each has been found.
   */
  private ItemDailyProgressCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadpath, @NonNull LinearLayout llLine, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeadpath = ivHeadpath;
    this.llLine = llLine;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this row's root. Adding it to parent is a
    // separate step, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_daily_progress_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyProgressCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      // findViewById also matches the root itself, so an id set on the root would satisfy a
      // lookup.
      id = R.id.iv_headpath;
      ImageView ivHeadpath = rootView.findViewById(id);
      if (ivHeadpath == null) {
        break missingId;
      }

      id = R.id.ll_line;
      // The divider must be a LinearLayout or a subclass. Any other view type with this id fails
      // with ClassCastException rather than being reported as missing.
      LinearLayout llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's top
      // element is another type.
      return new ItemDailyProgressCommentBinding((LinearLayout) rootView, ivHeadpath, llLine,
          tvContent, tvName, tvTime);
    }
    // With iv_headpath present but ll_line absent, id is ll_line's resource, and that name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
