/*
 * Binds the views of the activity_daily_progress_comment layout to typed fields, with
 * ConstraintLayout as the root type. inflate produces the view tree and passes its root to bind,
 * or bind can be called on an existing tree. bind checks each required id in turn and builds the
 * instance only when all twenty child views are present. Several ids here, such as toolbar,
 * toolbar_title, rv_recycler and srl_refresh, also appear in the daily progress binding. Each
 * lookup runs only under the root it is given, so equal ids in different layouts do not clash.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

public final class ActivityDailyProgressCommentBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout, and the value that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final ConstraintLayout clCommentUser;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgCommentHeadImage;

  @NonNull
  public final ImageView imgHeadImage;

  @NonNull
  public final LinearLayout llCommentTitle;

  /**
   * The type comes from an outside widget library, and tvHtml uses the app's own HtmlTextView. The
   * layout must declare those exact classes, or a subclass, for the cast in bind to succeed.
   */
  @NonNull
  public final NineGridView ngvNineGridView;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentPublish;

  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, after each view was found, so no field of a built binding is null.
   */
  private ActivityDailyProgressCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull ConstraintLayout clCommentUser, @NonNull ConstraintLayout clUser,
      @NonNull EditText etComment, @NonNull ImageView imgCommentHeadImage,
      @NonNull ImageView imgHeadImage, @NonNull LinearLayout llCommentTitle,
      @NonNull NineGridView ngvNineGridView, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvComment, @NonNull TextView tvCommentPublish,
      @NonNull HtmlTextView tvHtml, @NonNull TextView tvNickname, @NonNull TextView tvRelease,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.clCommentUser = clCommentUser;
    this.clUser = clUser;
    this.etComment = etComment;
    this.imgCommentHeadImage = imgCommentHeadImage;
    this.imgHeadImage = imgHeadImage;
    this.llCommentTitle = llCommentTitle;
    this.ngvNineGridView = ngvNineGridView;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvComment = tvComment;
    this.tvCommentPublish = tvCommentPublish;
    this.tvHtml = tvHtml;
    this.tvNickname = tvNickname;
    this.tvRelease = tvRelease;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater would return the parent, and
    // bind would then search the parent instead of the new layout root.
    View root = inflater.inflate(R.layout.activity_daily_progress_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id under rootView, with the view class that each local variable
   * declares. Otherwise it throws, so callers never see a half-filled binding.
   */
  @NonNull
  public static ActivityDailyProgressCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from this labelled block abandons the construction and reaches the error path. id
    // then names the lookup that returned null.
    missingId: {
      id = R.id.cf_footer;
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.cl_comment_user;
      ConstraintLayout clCommentUser = rootView.findViewById(id);
      if (clCommentUser == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.et_comment;
      // Each check stops the whole bind at the first null. If et_comment is absent, the later
      // lookups from img_comment_head_image onward are never tried.
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_comment_head_image;
      ImageView imgCommentHeadImage = rootView.findViewById(id);
      if (imgCommentHeadImage == null) {
        break missingId;
      }

      id = R.id.img_head_image;
      ImageView imgHeadImage = rootView.findViewById(id);
      if (imgHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      LinearLayout llCommentTitle = rootView.findViewById(id);
      if (llCommentTitle == null) {
        break missingId;
      }

      id = R.id.ngv_nine_grid_view;
      NineGridView ngvNineGridView = rootView.findViewById(id);
      if (ngvNineGridView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_publish;
      TextView tvCommentPublish = rootView.findViewById(id);
      if (tvCommentPublish == null) {
        break missingId;
      }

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

      // The cast needs the root itself to be a ConstraintLayout. It runs last, after every child
      // lookup has passed.
      return new ActivityDailyProgressCommentBinding((ConstraintLayout) rootView, cfFooter,
          chHeader, clCommentUser, clUser, etComment, imgCommentHeadImage, imgHeadImage,
          llCommentTitle, ngvNineGridView, rvRecycler, srlRefresh, toobarBack, toolbar,
          toolbarTitle, tvComment, tvCommentPublish, tvHtml, tvNickname, tvRelease, tvTime);
    }
    // The id is turned into its package:type/entry name for the message. For example, a missing
    // tv_time gives a text ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming one id. Other missing ids show up
    // only once that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
