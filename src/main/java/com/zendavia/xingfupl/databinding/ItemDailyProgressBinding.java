/*
 * Maps the item_daily_progress layout onto ten typed fields for one post in the main feed. Either
 * inflate overload creates the layout unattached and passes its root to bind. bind looks up each
 * id in a fixed order and builds the binding only when all ten are found. The first id it cannot
 * find ends bind with a NullPointerException naming that resource, so a layout edit that drops a
 * view fails when the row is bound rather than later when the field is used.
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

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

/**
 * Binding for item_daily_progress, one post in the main progress feed. Unlike the single-user row
 * it also holds the follow label tvAttention.
 */
public final class ItemDailyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeadImage;

  @NonNull
  public final NineGridView ngvNineGridView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatch;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ItemDailyProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeadImage,
      @NonNull NineGridView ngvNineGridView, @NonNull TextView tvAttention,
      @NonNull TextView tvComment, @NonNull HtmlTextView tvHtml, @NonNull TextView tvNickname,
      @NonNull TextView tvPraise, @NonNull TextView tvRelease, @NonNull TextView tvTime,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.imgHeadImage = imgHeadImage;
    this.ngvNineGridView = ngvNineGridView;
    this.tvAttention = tvAttention;
    this.tvComment = tvComment;
    this.tvHtml = tvHtml;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvRelease = tvRelease;
    this.tvTime = tvTime;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout handed to bind; the field views all come from its subtree.
    return rootView;
  }

  @NonNull
  public static ItemDailyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are created for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the row's own root. The optional addView
    // afterwards does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_daily_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which is also the order in which a missing view is
      // reported.
      id = R.id.img_head_image;
      ImageView imgHeadImage = rootView.findViewById(id);
      if (imgHeadImage == null) {
        break missingId;
      }

      id = R.id.ngv_nine_grid_view;
      // The generic findViewById cast fails with ClassCastException if the view with this id is not
      // a NineGridView.
      NineGridView ngvNineGridView = rootView.findViewById(id);
      if (ngvNineGridView == null) {
        break missingId;
      }

      // This lookup has no counterpart in ItemDailyMyHomeContentBinding.bind; the other nine ids
      // are the same as there.
      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_html;
      // The view under tv_html must be an HtmlTextView or a subclass.
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast still throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ItemDailyProgressBinding((LinearLayout) rootView, imgHeadImage, ngvNineGridView,
          tvAttention, tvComment, tvHtml, tvNickname, tvPraise, tvRelease, tvTime, tvWatch);
    }
    // id holds the failed lookup. For example, a layout without tv_attention but with every other
    // view yields a message naming tv_attention, and no later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
