/*
 * Holds typed references to the views of the activity_my_points layout, so callers use fields
 * instead of ID lookups. Both inflate overloads build the view tree and pass its top view to bind.
 * bind finds all eight required views by ID and throws at the first one that is absent; only after
 * that does it call the private constructor. Every field is final, so a binding never changes once
 * it is built.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityMyPointsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind fills it by casting the view it receives, so that view must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointDetail;

  @NonNull
  public final TextView tvPointRanking;

  @NonNull
  public final TextView tvPointUnit;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup succeeded,
   * which keeps each field non-null.
   */
  private ActivityMyPointsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvPoint, @NonNull TextView tvPointDetail,
      @NonNull TextView tvPointRanking, @NonNull TextView tvPointUnit) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPoint = tvPoint;
    this.tvPointDetail = tvPointDetail;
    this.tvPointRanking = tvPointRanking;
    this.tvPointUnit = tvPointUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind expects; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the lookup with an error.
    int id;
    // id keeps the last ID tried, so after a break it names the missing view; because the checks
    // run in this fixed order, when several views are absent only the earliest one is reported.
    missingId: {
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

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_detail;
      TextView tvPointDetail = rootView.findViewById(id);
      if (tvPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_point_ranking;
      TextView tvPointRanking = rootView.findViewById(id);
      if (tvPointRanking == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = rootView.findViewById(id);
      if (tvPointUnit == null) {
        break missingId;
      }

      return new ActivityMyPointsBinding((LinearLayout) rootView, recycler, toobarBack, toolbar,
          toolbarTitle, tvPoint, tvPointDetail, tvPointRanking, tvPointUnit);
    }
    // Example: if recycler and toobar_back are found but toolbar is not, id is R.id.toolbar here,
    // and the message ends with that ID's full resource name in the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
