/*
 * Binds the VIP price item layout to its root ConstraintLayout and three TextViews for the group
 * name, group price and open-VIP label. Callers either inflate a new item, optionally attaching it
 * to a parent, or call bind on an existing view. bind resolves the three children in order and
 * stops at the first absent one. In that case it throws a NullPointerException naming it.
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

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvOpenVip;

  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupPrice, @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvGroupPrice = tvGroupPrice;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned here rather than the parent, because attach is false, and that
    // root is what bind inspects.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    // Calls addView on the parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the exception can report it after a break.
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = rootView.findViewById(id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      // If both earlier children exist but tv_open_vip does not, id is left as tv_open_vip and the
      // message names it.
      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemVipPriceBinding((ConstraintLayout) rootView, tvGroupName, tvGroupPrice,
          tvOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
