/*
 * Binds the watch record item layout to its root ConstraintLayout and six children: a thumbnail
 * ImageView, a lecturer LinearLayout, and TextViews for lecturer, price, title and watch state.
 * The inflate overloads create the item from its layout and hand it to bind. Either inflate
 * overload can be used, with or without adding the item to a parent. bind resolves the children in
 * declaration order, and the first one not found ends the search. It then throws a
 * NullPointerException carrying that ID's resource name, so a returned binding always holds all
 * six views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemWatchRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llLecturer;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private ItemWatchRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llLecturer, @NonNull TextView tvLecturer, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llLecturer = llLecturer;
    this.tvLecturer = tvLecturer;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so this call returns the item's own root for bind, while the
    // parent still sets layout parameters.
    View root = inflater.inflate(R.layout.item_watch_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchRecordBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a break it identifies the missing child for the error
    // message.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // llLecturer is resolved as a LinearLayout. If the view with this ID is another type, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      id = R.id.ll_lecturer;
      LinearLayout llLecturer = rootView.findViewById(id);
      if (llLecturer == null) {
        break missingId;
      }

      id = R.id.tv_lecturer;
      TextView tvLecturer = rootView.findViewById(id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ItemWatchRecordBinding((ConstraintLayout) rootView, ivThumb, llLecturer,
          tvLecturer, tvPrice, tvTitle, tvWatch);
    }
    // Example: if the first four children are found but tv_title is not, id is tv_title here, and
    // tv_watch is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
