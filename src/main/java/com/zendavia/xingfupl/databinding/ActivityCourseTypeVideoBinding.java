/*
 * Binds the course video screen's layout to typed references for 28 views found by id under its
 * root. These views include an ExoPlayer PlayerView and PlayerControlView, a RecyclerView, toolbar
 * text and price fields. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an existing root straight to bind. bind resolves every id in a fixed order and
 * builds the object only when all of them exist, so each public field of a returned instance is
 * non-null. The root must be a ConstraintLayout, because bind casts it before handing it to the
 * private constructor.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zendavia.xingfupl.R;

public final class ActivityCourseTypeVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the top-level layout typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView audioView;

  @NonNull
  public final Button btnImmediatePurchase;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout flCourse;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llBriefIntroduction;

  @NonNull
  public final LinearLayout llBriefSign;

  @NonNull
  public final LinearLayout llCatalogue;

  @NonNull
  public final LinearLayout llCatalogueSign;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final LinearLayout llRelatedSign;

  @NonNull
  public final LinearLayout llViewpagerMenu;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPriceText;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references, and the final fields never change afterwards.
   */
  private ActivityCourseTypeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView audioView, @NonNull Button btnImmediatePurchase,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout flCourse,
      @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llBriefIntroduction, @NonNull LinearLayout llBriefSign,
      @NonNull LinearLayout llCatalogue, @NonNull LinearLayout llCatalogueSign,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPrice, @NonNull LinearLayout llRelated,
      @NonNull LinearLayout llRelatedSign, @NonNull LinearLayout llViewpagerMenu,
      @NonNull RecyclerView rvRecycler, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarShare,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChapterNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate, @NonNull TextView tvViewNum,
      @NonNull TextView tvVipPrice, @NonNull TextView tvVipPriceText, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.btnImmediatePurchase = btnImmediatePurchase;
    this.contentLayout = contentLayout;
    this.flCourse = flCourse;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.llBriefIntroduction = llBriefIntroduction;
    this.llBriefSign = llBriefSign;
    this.llCatalogue = llCatalogue;
    this.llCatalogueSign = llCatalogueSign;
    this.llInfo = llInfo;
    this.llPrice = llPrice;
    this.llRelated = llRelated;
    this.llRelatedSign = llRelatedSign;
    this.llViewpagerMenu = llViewpagerMenu;
    this.rvRecycler = rvRecycler;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
    this.tvChapterNum = tvChapterNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvViewNum = tvViewNum;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceText = tvVipPriceText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, so after inflate it is the freshly inflated
    // layout whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCourseTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout parameters in the XML are not
    // resolved against any container, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent without adding the view yet; with true the inflater would return parent instead
    // of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_course_type_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException; the view is added before bind runs, so it stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTypeVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception below.
    int id;
    // The labeled block gives every failure a single exit: each missing view breaks out to the
    // error path after the block, while success returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // Each step writes its id into id before calling findViewById, so when a break leaves the
      // block, id still holds the id that failed; the order of these steps decides which id is
      // reported when several are missing.
      id = R.id.audio_view;
      PlayerControlView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.btn_immediate_purchase;
      Button btnImmediatePurchase = rootView.findViewById(id);
      if (btnImmediatePurchase == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_course;
      FrameLayout flCourse = rootView.findViewById(id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_brief_introduction;
      LinearLayout llBriefIntroduction = rootView.findViewById(id);
      if (llBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_brief_sign;
      LinearLayout llBriefSign = rootView.findViewById(id);
      if (llBriefSign == null) {
        break missingId;
      }

      id = R.id.ll_catalogue;
      LinearLayout llCatalogue = rootView.findViewById(id);
      if (llCatalogue == null) {
        break missingId;
      }

      id = R.id.ll_catalogue_sign;
      LinearLayout llCatalogueSign = rootView.findViewById(id);
      if (llCatalogueSign == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_related;
      LinearLayout llRelated = rootView.findViewById(id);
      if (llRelated == null) {
        break missingId;
      }

      id = R.id.ll_related_sign;
      LinearLayout llRelatedSign = rootView.findViewById(id);
      if (llRelatedSign == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_menu;
      LinearLayout llViewpagerMenu = rootView.findViewById(id);
      if (llViewpagerMenu == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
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

      id = R.id.toolbar_share;
      TextView toolbarShare = rootView.findViewById(id);
      if (toolbarShare == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = rootView.findViewById(id);
      if (tvChapterNum == null) {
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

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_text;
      TextView tvVipPriceText = rootView.findViewById(id);
      if (tvVipPriceText == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the cast throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new ActivityCourseTypeVideoBinding((ConstraintLayout) rootView, audioView,
          btnImmediatePurchase, contentLayout, flCourse, ivPlay, ivThumb, llBriefIntroduction,
          llBriefSign, llCatalogue, llCatalogueSign, llInfo, llPrice, llRelated, llRelatedSign,
          llViewpagerMenu, rvRecycler, toobarBack, toolbar, toolbarShare, toolbarTitle,
          tvChapterNum, tvPrice, tvTitle, tvUpdate, tvViewNum, tvVipPrice, tvVipPriceText,
          videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if every
    // view up to ll_info is found but ll_price is not, id still holds R.id.ll_price and the
    // message ends in ":id/ll_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
