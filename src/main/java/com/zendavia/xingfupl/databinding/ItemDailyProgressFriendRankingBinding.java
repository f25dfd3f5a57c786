/*
 * Keeps final references to the root ConstraintLayout and five child views of the
 * item_daily_progress_friend_ranking layout. Both inflate overloads parse that layout and hand its
 * root to bind, which callers may also use on a view tree inflated elsewhere. bind resolves each
 * child by id in a fixed order and builds the instance through the private constructor, or throws
 * on the first id it cannot find.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemDailyProgressFriendRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  private ItemDailyProgressFriendRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull TextView tvDay, @NonNull TextView tvDaySign,
      @NonNull TextView tvName, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvDay = tvDay;
    this.tvDaySign = tvDaySign;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyProgressFriendRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches. parent is passed only so the root gets LayoutParams that
   * fit that parent, and addView then attaches it when asked. attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemDailyProgressFriendRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_progress_friend_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyProgressFriendRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view. If tv_day
    // is absent, the error names tv_day and the last three lookups never run.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = (ImageView) rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_sign;
      TextView tvDaySign = (TextView) rootView.findViewById(id);
      if (tvDaySign == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = (TextView) rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      return new ItemDailyProgressFriendRankingBinding((ConstraintLayout) rootView, ivHeadImage,
          tvDay, tvDaySign, tvName, tvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
