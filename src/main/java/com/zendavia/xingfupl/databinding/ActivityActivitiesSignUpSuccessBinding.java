/*
 * Binds the four views of activity_activities_sign_up_success: the toolbar, its back and title
 * text, and an HtmlTextView. inflate builds the tree and hands the root to bind. bind checks each
 * view in turn and constructs the binding only when all four are found.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

public final class ActivityActivitiesSignUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final HtmlTextView tvHtml;

  /**
   * Private; bind is its only caller, and it passes only views that were found.
   */
  private ActivityActivitiesSignUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull HtmlTextView tvHtml) {
    this.rootView = rootView;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root bind searched, with the four fields among its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityActivitiesSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitiesSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False always goes to the inflater and the view is added by hand afterwards, so a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activities_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitiesSignUpSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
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

      id = R.id.tv_html;
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      return new ActivityActivitiesSignUpSuccessBinding((ConstraintLayout) rootView, toobarBack,
          toolbar, toolbarTitle, tvHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
