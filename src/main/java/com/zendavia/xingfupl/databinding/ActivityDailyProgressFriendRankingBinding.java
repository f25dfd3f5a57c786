/*
 * Binds the views of the activity_daily_progress_friend_ranking layout to typed fields, with a
 * LinearLayout root. inflate creates the tree and forwards its root to bind. bind finds each of
 * the sixteen child ids in order, then calls the private constructor. If an id has no view, bind
 * throws with that id's resource name, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityDailyProgressFriendRankingBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to LinearLayout, and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout llContinuousRanking;

  @NonNull
  public final LinearLayout llContinuousRankingSign;

  @NonNull
  public final LinearLayout llCumulativeRanking;

  @NonNull
  public final LinearLayout llCumulativeRankingSign;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMyRanking;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvListSign;

  @NonNull
  public final TextView tvMyRanking;

  /**
   * tvMyRanking1 and tvMyRanking2 come from the ids tv_my_ranking_1 and tv_my_ranking_2, with the
   * underscore before each digit dropped.
   */
  @NonNull
  public final TextView tvMyRanking1;

  @NonNull
  public final TextView tvMyRanking2;

  @NonNull
  public final TextView tvName;

  /**
   * Private, with bind as its only caller, so fields are set once from views already checked for
   * null.
   */
  private ActivityDailyProgressFriendRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull LinearLayout llContinuousRanking,
      @NonNull LinearLayout llContinuousRankingSign, @NonNull LinearLayout llCumulativeRanking,
      @NonNull LinearLayout llCumulativeRankingSign, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMyRanking, @NonNull RecyclerView recycler,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvListSign, @NonNull TextView tvMyRanking,
      @NonNull TextView tvMyRanking1, @NonNull TextView tvMyRanking2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.llContinuousRanking = llContinuousRanking;
    this.llContinuousRankingSign = llContinuousRankingSign;
    this.llCumulativeRanking = llCumulativeRanking;
    this.llCumulativeRankingSign = llCumulativeRankingSign;
    this.llMenu = llMenu;
    this.llMyRanking = llMyRanking;
    this.recycler = recycler;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvListSign = tvListSign;
    this.tvMyRanking = tvMyRanking;
    this.tvMyRanking1 = tvMyRanking1;
    this.tvMyRanking2 = tvMyRanking2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyProgressFriendRankingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressFriendRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout's own root,
    // which bind needs. Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_daily_progress_friend_ranking, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order under rootView and throws at the first missing one. A view
   * found with an unexpected class raises ClassCastException instead.
   */
  @NonNull
  public static ActivityDailyProgressFriendRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this block skips the constructor call. id keeps the value of the failed
    // lookup for the message below.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_continuous_ranking;
      LinearLayout llContinuousRanking = rootView.findViewById(id);
      if (llContinuousRanking == null) {
        break missingId;
      }

      id = R.id.ll_continuous_ranking_sign;
      LinearLayout llContinuousRankingSign = rootView.findViewById(id);
      if (llContinuousRankingSign == null) {
        break missingId;
      }

      id = R.id.ll_cumulative_ranking;
      LinearLayout llCumulativeRanking = rootView.findViewById(id);
      if (llCumulativeRanking == null) {
        break missingId;
      }

      id = R.id.ll_cumulative_ranking_sign;
      LinearLayout llCumulativeRankingSign = rootView.findViewById(id);
      if (llCumulativeRankingSign == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_my_ranking;
      LinearLayout llMyRanking = rootView.findViewById(id);
      if (llMyRanking == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The field is named recycler after the id recycler, unlike the rv_ prefix used in the other
      // daily progress layouts.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toobar_back;
      TextView toobarBack = rootView.findViewById(id);
      if (toobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_sign;
      TextView tvListSign = rootView.findViewById(id);
      if (tvListSign == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      TextView tvMyRanking = rootView.findViewById(id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking_1;
      TextView tvMyRanking1 = rootView.findViewById(id);
      if (tvMyRanking1 == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking_2;
      TextView tvMyRanking2 = rootView.findViewById(id);
      if (tvMyRanking2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all the lookups succeed. A root of another
      // class throws ClassCastException here.
      return new ActivityDailyProgressFriendRankingBinding((LinearLayout) rootView, ivHeadImage,
          llContinuousRanking, llContinuousRankingSign, llCumulativeRanking, llCumulativeRankingSign,
          llMenu, llMyRanking, recycler, toobarBack, toolbar, toolbarTitle, tvListSign, tvMyRanking,
          tvMyRanking1, tvMyRanking2, tvName);
    }
    // For example, if iv_head_image exists but ll_continuous_ranking does not, id holds
    // R.id.ll_continuous_ranking, and the message ends with ":id/ll_continuous_ranking".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
