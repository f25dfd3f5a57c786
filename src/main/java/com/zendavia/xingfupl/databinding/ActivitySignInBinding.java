/*
 * Maps the activity_sign_in layout onto typed fields for its twelve id-bearing views, among them a
 * CalendarRecycleView and a ScrollView. Construction always goes through bind, which is called
 * directly or by inflate once the layout is inflated. bind checks each view in a fixed order and
 * throws on the first absent one, so a returned binding holds only non-null views. getRoot exposes
 * the root as a ConstraintLayout, and no field changes after construction.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.ui.sign_in.view.CalendarRecycleView;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot returns it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetMorePoint;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CalendarRecycleView recycleView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInDays;

  @NonNull
  public final TextView tvSignInDaysText;

  /**
   * Takes the views in the order bind looked them up and stores each one unchanged.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetMorePoint, @NonNull LinearLayout llInfo,
      @NonNull CalendarRecycleView recycleView, @NonNull ScrollView svContent,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvDate, @NonNull TextView tvPoint,
      @NonNull TextView tvSignIn, @NonNull TextView tvSignInDays,
      @NonNull TextView tvSignInDaysText) {
    this.rootView = rootView;
    this.btnGetMorePoint = btnGetMorePoint;
    this.llInfo = llInfo;
    this.recycleView = recycleView;
    this.svContent = svContent;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
    this.tvSignIn = tvSignIn;
    this.tvSignInDays = tvSignInDays;
    this.tvSignInDaysText = tvSignInDaysText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // When attaching, parent must be non-null because it is dereferenced here; the single-argument
    // inflate never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id the error names when several are absent: if both tv_date and
    // tv_point are gone, the block exits at tv_date and tv_point is never checked.
    missingId: {
      id = R.id.btn_get_more_point;
      Button btnGetMorePoint = rootView.findViewById(id);
      if (btnGetMorePoint == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // findViewById is generic, so the match is cast to CalendarRecycleView on assignment; a view
      // with this id but of another class throws ClassCastException rather than taking the null
      // branch.
      CalendarRecycleView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_days;
      TextView tvSignInDays = rootView.findViewById(id);
      if (tvSignInDays == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_days_text;
      TextView tvSignInDaysText = rootView.findViewById(id);
      if (tvSignInDaysText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast of the root to
      // ConstraintLayout is the last check.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnGetMorePoint, llInfo,
          recycleView, svContent, toobarBack, toolbar, toolbarTitle, tvDate, tvPoint, tvSignIn,
          tvSignInDays, tvSignInDaysText);
    }
    // Yields a "package:id/name" string, e.g. "com.zendavia.xingfupl:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in inflate catches this unchecked exception, so a missing view also propagates out
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
