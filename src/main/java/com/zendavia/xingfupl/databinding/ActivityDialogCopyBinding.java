/*
 * Gives typed access to the cancel, open and title text views of the copy dialog layout. The
 * inflate overloads create the layout and hand it to bind. bind resolves the three ids in turn and
 * returns a binding only when all of them are present. getRoot returns the LinearLayout root that
 * the views belong to.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityDialogCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenWechat;

  @NonNull
  public final TextView tvTitle;

  private ActivityDialogCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOpenWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpenWechat = tvOpenWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, which suits a dialog that sets the view as its
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever the caller asked for, so the conditional addView
    // below is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_dialog_copy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogCopyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The ids are checked as tv_cancel, tv_open_wechat, tv_title. A tree lacking both tv_cancel
      // and tv_title reports only tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_wechat;
      TextView tvOpenWechat = rootView.findViewById(id);
      if (tvOpenWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new ActivityDialogCopyBinding((LinearLayout) rootView, tvCancel, tvOpenWechat,
          tvTitle);
    }
    // Turns the numeric id that failed into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
