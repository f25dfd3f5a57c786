/*
 * Collects the views of one post in a user's own feed: an ImageView, a NineGridView, an
 * HtmlTextView and six TextViews. inflate creates the layout detached, optionally adds it to the
 * parent, and always passes the new root to bind. bind can also be called on a view inflated
 * elsewhere. It tries the ids one by one and constructs the binding only when all nine are found;
 * otherwise it throws.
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
 * Holds the views of item_daily_my_home_content, one post in a user's own progress feed. bind sets
 * every field once, and none is ever null afterwards.
 */
public final class ItemDailyMyHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeadImage;

  @NonNull
  public final NineGridView ngvNineGridView;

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

  private ItemDailyMyHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeadImage, @NonNull NineGridView ngvNineGridView,
      @NonNull TextView tvComment, @NonNull HtmlTextView tvHtml, @NonNull TextView tvNickname,
      @NonNull TextView tvPraise, @NonNull TextView tvRelease, @NonNull TextView tvTime,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.imgHeadImage = imgHeadImage;
    this.ngvNineGridView = ngvNineGridView;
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
    // Returns the same view that bind received, typed as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ItemDailyMyHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyMyHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root and not parent. Attaching is
    // then done with addView, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_daily_my_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyMyHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      id = R.id.img_head_image;
      ImageView imgHeadImage = rootView.findViewById(id);
      if (imgHeadImage == null) {
        break missingId;
      }

      // The view under this id must be a NineGridView. Any other type fails the implicit cast with
      // ClassCastException before the null check runs.
      id = R.id.ngv_nine_grid_view;
      NineGridView ngvNineGridView = rootView.findViewById(id);
      if (ngvNineGridView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // Typed as HtmlTextView, so callers can use setHtmlFromString on this field rather than
      // plain setText.
      id = R.id.tv_html;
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

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemDailyMyHomeContentBinding((LinearLayout) rootView, imgHeadImage,
          ngvNineGridView, tvComment, tvHtml, tvNickname, tvPraise, tvRelease, tvTime, tvWatch);
    }
    // Only the first missing id in lookup order is reported. For example, if tv_praise and
    // tv_watch are both absent, the message names tv_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
