/*
 * Binds the code, copy and title text views of the destruction key dialog layout. The view is
 * either inflated first and then bound, or an existing tree is bound directly. In both cases bind
 * checks each required id and throws on the first one it cannot find. The resulting object keeps
 * the LinearLayout root alongside the three final view fields.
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

public final class ActivityDialogDestructionKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  private ActivityDialogDestructionKeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogDestructionKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogDestructionKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is deferred to the check below
    // so it happens once at most.
    View root = inflater.inflate(R.layout.activity_dialog_destruction_key, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogDestructionKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // tv_code is tried first, then tv_copy, then tv_title, and id is updated before each lookup
      // so the failing one can be named.
      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all three views are found. The root must be a LinearLayout or the cast
      // fails.
      return new ActivityDialogDestructionKeyBinding((LinearLayout) rootView, tvCode, tvCopy,
          tvTitle);
    }
    // For example, a layout missing tv_copy leaves id equal to R.id.tv_copy, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
