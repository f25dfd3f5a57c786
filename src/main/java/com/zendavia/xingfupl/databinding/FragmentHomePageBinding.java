/*
 * Binds the R.layout.fragment_home_page tree to eighteen typed views plus its root, which is a
 * NestedScrollView rather than a LinearLayout. The views are a Banner, five ImageViews, six
 * LinearLayouts, a RecyclerView and five TextViews. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up the IDs in that same group order and throws a
 * NullPointerException naming the first absent one, so a returned binding has all eighteen fields
 * set. The fields are final, so the references stay fixed once the private constructor has run.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.zendavia.xingfupl.R;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBonusMall;

  @NonNull
  public final ImageView ivDailyProgress;

  @NonNull
  public final ImageView ivMembershipUpgrade;

  @NonNull
  public final ImageView ivReadingColumn;

  @NonNull
  public final ImageView ivVipCurriculum;

  @NonNull
  public final LinearLayout llBonusMall;

  @NonNull
  public final LinearLayout llDailyProgress;

  @NonNull
  public final LinearLayout llFunctionBtn;

  @NonNull
  public final LinearLayout llMembershipUpgrade;

  @NonNull
  public final LinearLayout llReadingColumn;

  @NonNull
  public final LinearLayout llVipCurriculum;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvBonusMall;

  @NonNull
  public final TextView tvDailyProgress;

  @NonNull
  public final TextView tvMembershipUpgrade;

  @NonNull
  public final TextView tvReadingColumn;

  @NonNull
  public final TextView tvVipCurriculum;

  /**
   * Private, so instances come only from bind, once every one of the eighteen lookups has returned
   * a view.
   */
  private FragmentHomePageBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ImageView ivBonusMall, @NonNull ImageView ivDailyProgress,
      @NonNull ImageView ivMembershipUpgrade, @NonNull ImageView ivReadingColumn,
      @NonNull ImageView ivVipCurriculum, @NonNull LinearLayout llBonusMall,
      @NonNull LinearLayout llDailyProgress, @NonNull LinearLayout llFunctionBtn,
      @NonNull LinearLayout llMembershipUpgrade, @NonNull LinearLayout llReadingColumn,
      @NonNull LinearLayout llVipCurriculum, @NonNull RecyclerView rvRecycler,
      @NonNull TextView tvBonusMall, @NonNull TextView tvDailyProgress,
      @NonNull TextView tvMembershipUpgrade, @NonNull TextView tvReadingColumn,
      @NonNull TextView tvVipCurriculum) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBonusMall = ivBonusMall;
    this.ivDailyProgress = ivDailyProgress;
    this.ivMembershipUpgrade = ivMembershipUpgrade;
    this.ivReadingColumn = ivReadingColumn;
    this.ivVipCurriculum = ivVipCurriculum;
    this.llBonusMall = llBonusMall;
    this.llDailyProgress = llDailyProgress;
    this.llFunctionBtn = llFunctionBtn;
    this.llMembershipUpgrade = llMembershipUpgrade;
    this.llReadingColumn = llReadingColumn;
    this.llVipCurriculum = llVipCurriculum;
    this.rvRecycler = rvRecycler;
    this.tvBonusMall = tvBonusMall;
    this.tvDailyProgress = tvDailyProgress;
    this.tvMembershipUpgrade = tvMembershipUpgrade;
    this.tvReadingColumn = tvReadingColumn;
    this.tvVipCurriculum = tvVipCurriculum;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if any, only supplies layout params. Attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was not found.
    int id;
    // A break from any check below skips the return and reaches the throw after this block.
    missingId: {
      // The Banner is checked first, so its absence is reported before any other missing view.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_bonus_mall;
      ImageView ivBonusMall = rootView.findViewById(id);
      if (ivBonusMall == null) {
        break missingId;
      }

      id = R.id.iv_daily_progress;
      ImageView ivDailyProgress = rootView.findViewById(id);
      if (ivDailyProgress == null) {
        break missingId;
      }

      id = R.id.iv_membership_upgrade;
      ImageView ivMembershipUpgrade = rootView.findViewById(id);
      if (ivMembershipUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_reading_column;
      ImageView ivReadingColumn = rootView.findViewById(id);
      if (ivReadingColumn == null) {
        break missingId;
      }

      id = R.id.iv_vip_curriculum;
      ImageView ivVipCurriculum = rootView.findViewById(id);
      if (ivVipCurriculum == null) {
        break missingId;
      }

      // The LinearLayout checks start here, after all five ImageView checks have succeeded.
      id = R.id.ll_bonus_mall;
      LinearLayout llBonusMall = rootView.findViewById(id);
      if (llBonusMall == null) {
        break missingId;
      }

      id = R.id.ll_daily_progress;
      LinearLayout llDailyProgress = rootView.findViewById(id);
      if (llDailyProgress == null) {
        break missingId;
      }

      id = R.id.ll_function_btn;
      LinearLayout llFunctionBtn = rootView.findViewById(id);
      if (llFunctionBtn == null) {
        break missingId;
      }

      id = R.id.ll_membership_upgrade;
      LinearLayout llMembershipUpgrade = rootView.findViewById(id);
      if (llMembershipUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_reading_column;
      LinearLayout llReadingColumn = rootView.findViewById(id);
      if (llReadingColumn == null) {
        break missingId;
      }

      id = R.id.ll_vip_curriculum;
      LinearLayout llVipCurriculum = rootView.findViewById(id);
      if (llVipCurriculum == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The TextView checks come last; a missing TextView is reported only if the banner, the
      // ImageViews, the LinearLayouts and the RecyclerView were all found.
      id = R.id.tv_bonus_mall;
      TextView tvBonusMall = rootView.findViewById(id);
      if (tvBonusMall == null) {
        break missingId;
      }

      id = R.id.tv_daily_progress;
      TextView tvDailyProgress = rootView.findViewById(id);
      if (tvDailyProgress == null) {
        break missingId;
      }

      id = R.id.tv_membership_upgrade;
      TextView tvMembershipUpgrade = rootView.findViewById(id);
      if (tvMembershipUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_reading_column;
      TextView tvReadingColumn = rootView.findViewById(id);
      if (tvReadingColumn == null) {
        break missingId;
      }

      id = R.id.tv_vip_curriculum;
      TextView tvVipCurriculum = rootView.findViewById(id);
      if (tvVipCurriculum == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the tree is not a NestedScrollView, for example
      // if the layout's root were a LinearLayout.
      return new FragmentHomePageBinding((NestedScrollView) rootView, banner, ivBonusMall,
          ivDailyProgress, ivMembershipUpgrade, ivReadingColumn, ivVipCurriculum, llBonusMall,
          llDailyProgress, llFunctionBtn, llMembershipUpgrade, llReadingColumn, llVipCurriculum,
          rvRecycler, tvBonusMall, tvDailyProgress, tvMembershipUpgrade, tvReadingColumn,
          tvVipCurriculum);
    }
    // Reports only the first failure. For example, if both ll_bonus_mall and tv_vip_curriculum are
    // absent, id stops at R.id.ll_bonus_mall and the message ends in ":id/ll_bonus_mall".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
