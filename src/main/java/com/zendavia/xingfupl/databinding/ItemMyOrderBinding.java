/*
 * Gives typed access to the views of one order row in item_my_order: a thumbnail, title, time,
 * prices and the action labels. inflate creates the row, attaching it to a parent only on request,
 * and always returns through bind. bind checks ten ids in a fixed order and records each one
 * before its lookup. Because of this, the exception on failure names the first view that is
 * absent. Only a fully resolved set of views reaches the private constructor, so a binding never
 * holds a partial set.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * Holds the views of item_my_order, one order with its first goods and the cancel, pay and delete
 * labels. bind sets every field once, and none is ever null afterwards.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaySign;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private and reached only from bind, once all ten child views and the root are in hand.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvDeleteOrder, @NonNull TextView tvPay,
      @NonNull TextView tvPaySign, @NonNull TextView tvPrice, @NonNull TextView tvRealPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvCancelOrder = tvCancelOrder;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvPay = tvPay;
    this.tvPaySign = tvPaySign;
    this.tvPrice = tvPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. This keeps the add in one
    // place, below, and lets bind receive the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      // Lookups run in the order thumb, cancel, delete, pay, pay sign, price, real price, time,
      // title, watch. That order decides which id a failure reports.
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_sign;
      TextView tvPaySign = rootView.findViewById(id);
      if (tvPaySign == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      // tv_watch is checked last, so the message names it only when the nine views before it were
      // all found.
      if (tvWatch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemMyOrderBinding((LinearLayout) rootView, ivThumb, tvCancelOrder, tvDeleteOrder,
          tvPay, tvPaySign, tvPrice, tvRealPrice, tvTime, tvTitle, tvWatch);
    }
    // id holds whichever lookup broke out. For example, if tv_price and tv_title are both missing,
    // tv_price is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
