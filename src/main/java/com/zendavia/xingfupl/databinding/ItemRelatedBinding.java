/*
 * Binds the related item layout to its root ConstraintLayout, an ImageView and two TextViews for
 * the title and buy count. Both inflate overloads create the view from the related item layout and
 * pass it to bind. bind finds ivImage, tvBuyNum and tvTitle in that order and builds the binding
 * only when all three are present. Otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvBuyNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBuyNum = tvBuyNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which is what bind expects, while
    // the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.item_related, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked, so an early break leaves the name of the missing view available
    // to the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = rootView.findViewById(id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemRelatedBinding((ConstraintLayout) rootView, ivImage, tvBuyNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
