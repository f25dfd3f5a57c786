/*
 * Wraps the point rules dialog layout, which exposes no child views by id, so the binding holds
 * only its LinearLayout root. inflate creates the layout and bind checks only that the root is
 * present before casting it.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityDialogPointRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDialogPointRulesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogPointRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPointRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent here only informs layout parameters.
    View root = inflater.inflate(R.layout.activity_dialog_point_rules, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPointRulesBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is the only failure
    // checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityDialogPointRulesBinding((LinearLayout) rootView);
  }
}
