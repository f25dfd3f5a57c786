/*
 * Binds the item_home_page_recycle_item layout, whose root is a LinearLayout holding a
 * RecyclerView and three TextViews. inflate produces the view tree and passes its root to bind.
 * bind looks up the four children, stops at the first missing one, and otherwise returns an
 * instance whose fields stay fixed for its lifetime. getRoot returns that same root, which is the
 * view a caller places in a container.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemHomePageRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemHomePageRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycle, @NonNull TextView tvSeeMore, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRecycle = rvRecycle;
    this.tvSeeMore = tvSeeMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation. The inflater uses parent only for LayoutParams, and
    // addView attaches afterwards, so the view handed to bind is the inflated layout and not the
    // parent.
    View root = inflater.inflate(R.layout.item_home_page_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first missing id is reported. If both tv_see_more and tv_title are absent, id holds
    // tv_see_more when the break happens.
    missingId: {
      id = R.id.rv_recycle;
      RecyclerView rvRecycle = (RecyclerView) rootView.findViewById(id);
      if (rvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = (TextView) rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomePageRecycleItemBinding((LinearLayout) rootView, rvRecycle, tvSeeMore,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
