/*
 * Binds the activity_book_boy_help layout to five required views, one of which is an HtmlTextView.
 * inflate delegates to bind, which checks each id in turn and either returns the binding or throws
 * naming the first missing view.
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

/**
 * All fields are final and set once by the private constructor, so a binding always holds the
 * views found during its single bind call.
 */
public final class ActivityBookBoyHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Because this field is typed as HtmlTextView, the layout view with id tv_html must be that
   * class or a subclass. Otherwise the assignment from findViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookBoyHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull HtmlTextView tvHtml, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHtml = tvHtml;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBoyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBoyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. The parent only
    // contributes layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_book_boy_help, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBoyHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Order matters for reporting: if toobar_back and tv_html are both missing, only toobar_back
      // appears in the exception.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five views are found; the root is cast to ConstraintLayout and not
      // looked up by id.
      return new ActivityBookBoyHelpBinding((ConstraintLayout) rootView, toobarBack, toolbar,
          toolbarTitle, tvHtml, tvTitle);
    }
    // The message carries the resource name of the first failing id, for example
    // package:id/tv_html.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
