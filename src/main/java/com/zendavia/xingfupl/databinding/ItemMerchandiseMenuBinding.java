/*
 * Wraps the item_merchandise_menu layout: a ConstraintLayout root holding a LinearLayout and a
 * TextView, both kept in final fields. inflate builds the views and calls bind. bind finds both
 * children and constructs the instance, or throws naming the first one missing.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemMerchandiseMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final TextView tvTitle;

  private ItemMerchandiseMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFlag = llFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchandiseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandiseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs. addView attaches
    // it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchandise_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandiseMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ll_flag is checked first, so it is the one reported even when tv_title is missing too.
      id = R.id.ll_flag;
      LinearLayout llFlag = (LinearLayout) rootView.findViewById(id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMerchandiseMenuBinding((ConstraintLayout) rootView, llFlag, tvTitle);
    }
    // getResourceName turns the int id left by the break into its resource name, so the message
    // ends in, for example, id/ll_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
