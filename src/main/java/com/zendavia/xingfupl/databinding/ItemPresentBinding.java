/*
 * Binds the item_present gift row: a root LinearLayout holding one image and six text views.
 * inflate creates the row, optionally adds it to a parent, and passes it to bind. bind resolves
 * the seven children in a fixed order before building the binding through the private constructor.
 * A missing child ends the lookups and throws a NullPointerException whose message carries that
 * child's resource name, so a binding is either complete or not created at all.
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
 * Holds the views of item_present, one gift row. The giver, code and exchange time show for
 * received gifts and tvTime for gifts that can still be given.
 */
public final class ItemPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvGiveUser;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind, with all seven children already resolved.
   */
  private ItemPresentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvCode, @NonNull TextView tvExchangeTime, @NonNull TextView tvGiveUser,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvCode = tvCode;
    this.tvExchangeTime = tvExchangeTime;
    this.tvGiveUser = tvGiveUser;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free to be added anywhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the row itself. Attaching, if requested, is
    // done separately below.
    View root = inflater.inflate(R.layout.item_present, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      // Order of checks: image, code, exchange time, giver, price, time, title. A failure reports
      // the earliest missing one in this order.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_exchange_time;
      TextView tvExchangeTime = rootView.findViewById(id);
      if (tvExchangeTime == null) {
        break missingId;
      }

      id = R.id.tv_give_user;
      TextView tvGiveUser = rootView.findViewById(id);
      if (tvGiveUser == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      // Requires the layout's top view to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemPresentBinding((LinearLayout) rootView, ivImg, tvCode, tvExchangeTime,
          tvGiveUser, tvPrice, tvTime, tvTitle);
    }
    // For example, if tv_code and tv_time are both missing, the second check breaks out first, so
    // the message names tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
