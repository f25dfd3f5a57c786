/*
 * Binds the item_buy_points_for_money layout to its root ConstraintLayout, a TextView and a
 * Switch. The inflate overloads create the view and then call bind. bind finds points_for_money
 * and then sw_points_for_money, throwing a NullPointerException with the resource name of the
 * first missing ID.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemBuyPointsForMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointsForMoney;

  /**
   * Typed as the platform android.widget.Switch; the lookup result is assigned without a type
   * check, so a different view type under this ID fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Switch swPointsForMoney;

  private ItemBuyPointsForMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointsForMoney, @NonNull Switch swPointsForMoney) {
    this.rootView = rootView;
    this.pointsForMoney = pointsForMoney;
    this.swPointsForMoney = swPointsForMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPointsForMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPointsForMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the view is added to it only after
    // inflation, so bind receives the layout root.
    View root = inflater.inflate(R.layout.item_buy_points_for_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPointsForMoneyBinding bind(@NonNull View rootView) {
    // If points_for_money is present but sw_points_for_money is not, the break leaves id at
    // R.id.sw_points_for_money and that name appears in the message.
    int id;
    missingId: {
      id = R.id.points_for_money;
      TextView pointsForMoney = rootView.findViewById(id);
      if (pointsForMoney == null) {
        break missingId;
      }

      id = R.id.sw_points_for_money;
      Switch swPointsForMoney = rootView.findViewById(id);
      if (swPointsForMoney == null) {
        break missingId;
      }

      return new ItemBuyPointsForMoneyBinding((ConstraintLayout) rootView, pointsForMoney,
          swPointsForMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
