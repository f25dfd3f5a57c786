/*
 * Binds the ll_share_friend and ll_share_moments entries of the image share dialog layout. It uses
 * the same ids as the share dialog binding, but on its own layout. Both inflate overloads end in
 * bind, which finds the two entries by id under the LinearLayout root or throws naming the first
 * one missing.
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

public final class ActivityDialogShareImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareMoments;

  private ActivityDialogShareImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareFriend, @NonNull LinearLayout llShareMoments) {
    this.rootView = rootView;
    this.llShareFriend = llShareFriend;
    this.llShareMoments = llShareMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, leaving the single possible attach to the check below.
    View root = inflater.inflate(R.layout.activity_dialog_share_img, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogShareImgBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // For example, a layout that has ll_share_friend but lacks ll_share_moments passes this
      // lookup and fails the next one, which is then reported.
      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = rootView.findViewById(id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.ll_share_moments;
      LinearLayout llShareMoments = rootView.findViewById(id);
      if (llShareMoments == null) {
        break missingId;
      }

      // Only reached with both entries found. The root must be a LinearLayout for the cast.
      return new ActivityDialogShareImgBinding((LinearLayout) rootView, llShareFriend,
          llShareMoments);
    }
    // Converts the failing id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
