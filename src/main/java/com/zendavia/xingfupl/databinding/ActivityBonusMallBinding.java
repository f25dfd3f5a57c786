/*
 * Wraps the view tree inflated from the activity_bonus_mall layout and exposes its required child
 * views as typed final fields. Callers either use one of the two inflate methods, both of which
 * end in bind, or hand an already inflated root straight to bind. bind looks each child up by id
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first view it could not find. An instance holds no other state,
 * and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * Instances are immutable because each field is assigned once in the private constructor. The only
 * way to get one is through bind, called directly or via inflate.
 */
public final class ActivityBonusMallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its static type is ConstraintLayout because bind
   * casts the root view to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFuncation;

  @NonNull
  public final Guideline glHCenter;

  @NonNull
  public final ImageView ivConvertible;

  @NonNull
  public final ImageView ivExchangeRecord;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMerchandiseList;

  @NonNull
  public final ImageView ivPointDetail;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final LinearLayout llExchangeRecord;

  @NonNull
  public final LinearLayout llMerchandiseList;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llPointDetail;

  @NonNull
  public final LinearLayout llRanking;

  /**
   * Both RecyclerView fields are only located here and get no adapter or layout manager from this
   * class, so the caller has to set those up before either list shows items.
   */
  @NonNull
  public final RecyclerView rvConvertible;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBonusMall;

  @NonNull
  public final TextView tvConvertible;

  @NonNull
  public final TextView tvDailyProgress;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReadingColumn;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvVipCurriculum;

  private ActivityBonusMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFuncation, @NonNull Guideline glHCenter,
      @NonNull ImageView ivConvertible, @NonNull ImageView ivExchangeRecord,
      @NonNull ImageView ivHot, @NonNull ImageView ivMerchandiseList,
      @NonNull ImageView ivPointDetail, @NonNull ImageView ivRanking,
      @NonNull LinearLayout llExchangeRecord, @NonNull LinearLayout llMerchandiseList,
      @NonNull LinearLayout llPoint, @NonNull LinearLayout llPointDetail,
      @NonNull LinearLayout llRanking, @NonNull RecyclerView rvConvertible,
      @NonNull RecyclerView rvHot, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBonusMall, @NonNull TextView tvConvertible,
      @NonNull TextView tvDailyProgress, @NonNull TextView tvHot, @NonNull TextView tvPoint,
      @NonNull TextView tvReadingColumn, @NonNull TextView tvRules,
      @NonNull TextView tvVipCurriculum) {
    this.rootView = rootView;
    this.clFuncation = clFuncation;
    this.glHCenter = glHCenter;
    this.ivConvertible = ivConvertible;
    this.ivExchangeRecord = ivExchangeRecord;
    this.ivHot = ivHot;
    this.ivMerchandiseList = ivMerchandiseList;
    this.ivPointDetail = ivPointDetail;
    this.ivRanking = ivRanking;
    this.llExchangeRecord = llExchangeRecord;
    this.llMerchandiseList = llMerchandiseList;
    this.llPoint = llPoint;
    this.llPointDetail = llPointDetail;
    this.llRanking = llRanking;
    this.rvConvertible = rvConvertible;
    this.rvHot = rvHot;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBonusMall = tvBonusMall;
    this.tvConvertible = tvConvertible;
    this.tvDailyProgress = tvDailyProgress;
    this.tvHot = tvHot;
    this.tvPoint = tvPoint;
    this.tvReadingColumn = tvReadingColumn;
    this.tvRules = tvRules;
    this.tvVipCurriculum = tvVipCurriculum;
  }

  /**
   * Returns the exact view passed to bind, which is the top of the inflated layout when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and is not in any hierarchy until the caller adds it, for example with setContentView.
   */
  @NonNull
  public static ActivityBonusMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout parameters for the root.
   * Attaching is done separately below so that the returned view is always the layout's own root.
   */
  @NonNull
  public static ActivityBonusMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true the inflater would return the parent rather
    // than the inflated root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bonus_mall, parent, false);
    // addView is called on parent, so attachToParent may be true only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView and constructs the binding. It throws
   * NullPointerException if any child is absent, and ClassCastException at the cast if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ActivityBonusMallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Every successful path ends with the return inside this block, so leaving the block always
    // means a lookup failed and id still holds that view's id.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so each of these views may
      // sit at any depth of the layout.
      id = R.id.cl_funcation;
      ConstraintLayout clFuncation = rootView.findViewById(id);
      if (clFuncation == null) {
        break missingId;
      }

      id = R.id.gl_h_center;
      Guideline glHCenter = rootView.findViewById(id);
      if (glHCenter == null) {
        break missingId;
      }

      id = R.id.iv_convertible;
      ImageView ivConvertible = rootView.findViewById(id);
      if (ivConvertible == null) {
        break missingId;
      }

      id = R.id.iv_exchange_record;
      ImageView ivExchangeRecord = rootView.findViewById(id);
      if (ivExchangeRecord == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_merchandise_list;
      ImageView ivMerchandiseList = rootView.findViewById(id);
      if (ivMerchandiseList == null) {
        break missingId;
      }

      id = R.id.iv_point_detail;
      ImageView ivPointDetail = rootView.findViewById(id);
      if (ivPointDetail == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.ll_exchange_record;
      LinearLayout llExchangeRecord = rootView.findViewById(id);
      if (llExchangeRecord == null) {
        break missingId;
      }

      id = R.id.ll_merchandise_list;
      LinearLayout llMerchandiseList = rootView.findViewById(id);
      if (llMerchandiseList == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_point_detail;
      LinearLayout llPointDetail = rootView.findViewById(id);
      if (llPointDetail == null) {
        break missingId;
      }

      id = R.id.ll_ranking;
      LinearLayout llRanking = rootView.findViewById(id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.rv_convertible;
      RecyclerView rvConvertible = rootView.findViewById(id);
      if (rvConvertible == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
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

      id = R.id.tv_bonus_mall;
      TextView tvBonusMall = rootView.findViewById(id);
      if (tvBonusMall == null) {
        break missingId;
      }

      id = R.id.tv_convertible;
      TextView tvConvertible = rootView.findViewById(id);
      if (tvConvertible == null) {
        break missingId;
      }

      id = R.id.tv_daily_progress;
      TextView tvDailyProgress = rootView.findViewById(id);
      if (tvDailyProgress == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_reading_column;
      TextView tvReadingColumn = rootView.findViewById(id);
      if (tvReadingColumn == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_vip_curriculum;
      TextView tvVipCurriculum = rootView.findViewById(id);
      if (tvVipCurriculum == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null views. The root itself is never looked
      // up by id; it is only cast.
      return new ActivityBonusMallBinding((ConstraintLayout) rootView, clFuncation, glHCenter,
          ivConvertible, ivExchangeRecord, ivHot, ivMerchandiseList, ivPointDetail, ivRanking,
          llExchangeRecord, llMerchandiseList, llPoint, llPointDetail, llRanking, rvConvertible,
          rvHot, toobarBack, toolbar, toolbarTitle, tvBonusMall, tvConvertible, tvDailyProgress,
          tvHot, tvPoint, tvReadingColumn, tvRules, tvVipCurriculum);
    }
    // Lookups stop at the first failure, so only one id is reported even when several views are
    // missing. If both tv_hot and tv_rules are absent, id still holds R.id.tv_hot, and the message
    // ends with a name of the form package:id/tv_hot. Reordering the lookups changes which view
    // gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate methods. A layout that drops or renames
    // any of these ids therefore fails as soon as it is inflated, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
