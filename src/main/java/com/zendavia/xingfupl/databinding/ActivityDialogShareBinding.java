/*
 * Binds the two LinearLayout entries of the share dialog layout, ll_share_friend and
 * ll_share_moments, plus the LinearLayout root. inflate builds the layout and passes it to bind.
 * bind finds both entries by id or throws with the first missing one's name.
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

public final class ActivityDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareMoments;

  private ActivityDialogShareBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a standalone root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_dialog_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogShareBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // ll_share_friend is checked first, so if both entries are absent the message names only
      // ll_share_friend.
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

      // The root is cast to LinearLayout, so the layout's root must be one or ClassCastException
      // is thrown.
      return new ActivityDialogShareBinding((LinearLayout) rootView, llShareFriend,
          llShareMoments);
    }
    // id holds whichever lookup failed, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
