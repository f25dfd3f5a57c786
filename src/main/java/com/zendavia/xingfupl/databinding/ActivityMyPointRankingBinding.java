/*
 * Binds the activity_my_point_ranking layout to public final fields: a head image, a RecyclerView,
 * the toolbar views and four more TextViews. inflate builds the tree from the layout resource and
 * passes the root to bind. bind finds the nine children by id and calls the private constructor
 * only if every lookup succeeds. This layout has no refresh layout, header or footer, so none of
 * those views are required.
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

public final class ActivityMyPointRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  /**
   * Looked up by R.id.recycler, so the id in the layout must keep that name.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMyRanking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPointsRankingText;

  /**
   * Six of these parameters are TextViews, so bind must pass its lookups in this exact order;
   * swapped arguments would still compile and bind the wrong views.
   */
  private ActivityMyPointRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull RecyclerView recycler,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvMyRanking, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPointsRankingText) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.recycler = recycler;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMyRanking = tvMyRanking;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPointsRankingText = tvPointsRankingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_point_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointRankingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The block ends at the first null lookup with id still pointing at it. If tv_name is the only
    // view missing, six lookups succeed and the message names tv_name.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.recycler;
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

      id = R.id.tv_my_ranking;
      TextView tvMyRanking = rootView.findViewById(id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_points_ranking_text;
      TextView tvPointsRankingText = rootView.findViewById(id);
      if (tvPointsRankingText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityMyPointRankingBinding((LinearLayout) rootView, ivHeadImage, recycler,
          toobarBack, toolbar, toolbarTitle, tvMyRanking, tvName, tvNum, tvPointsRankingText);
    }
    // Reached only through a break; the id becomes a resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
