/*
 * Binds the views of activity_article_info: a SmartRefreshLayout with a ClassicsHeader and
 * ClassicsFooter, a recycler view, a toolbar with back, share and title text, and seven text
 * views, one of them an HtmlTextView. inflate builds the tree and passes its root to bind. bind
 * finds all fifteen views beneath it and only then runs the private constructor, so every field of
 * a returned binding is set.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

/**
 * The refresh layout, header, footer and recycler view are held as separate fields. The binding
 * does not connect them to one another, so any wiring between them happens in the code that uses
 * it.
 */
public final class ActivityArticleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvClassification;

  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way in is bind, which has already rejected any null argument.
   */
  private ActivityArticleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarShare, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvClassification,
      @NonNull HtmlTextView tvHtml, @NonNull TextView tvLeaveMessage,
      @NonNull TextView tvPublisher, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
    this.tvBrowseNum = tvBrowseNum;
    this.tvClassification = tvClassification;
    this.tvHtml = tvHtml;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvPublisher = tvPublisher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root that bind searched; all fifteen fields are its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityArticleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for LayoutParams; the manual add below is the single
    // attach, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = rootView.findViewById(id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_classification;
      TextView tvClassification = rootView.findViewById(id);
      if (tvClassification == null) {
        break missingId;
      }

      id = R.id.tv_html;
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_leave_message;
      TextView tvLeaveMessage = rootView.findViewById(id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException
      // after every lookup has already succeeded.
      return new ActivityArticleInfoBinding((ConstraintLayout) rootView, cfFooter, chHeader,
          recyclerView, srlRefresh, toobarBack, toolbar, toolbarShare, toolbarTitle, tvBrowseNum,
          tvClassification, tvHtml, tvLeaveMessage, tvPublisher, tvTime, tvTitle);
    }
    // Reports the resource name of the first id that failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
