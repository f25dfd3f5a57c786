/*
 * Wraps the item_discount_coupon layout: a root ConstraintLayout plus seven required children,
 * among them a nested ConstraintLayout and a Guideline, each exposed as a final field. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind can also be
 * called directly on a root inflated some other way. bind checks the children in declaration
 * order, and the constructor runs only once all seven are found, so every public field is non-null
 * on any returned instance.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ItemDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvReceiveImmediately;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseType;

  private ItemDiscountCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull Guideline gl, @NonNull TextView tvDiscount,
      @NonNull TextView tvFullReduction, @NonNull TextView tvReceiveImmediately,
      @NonNull TextView tvTitle, @NonNull TextView tvUseType) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.gl = gl;
    this.tvDiscount = tvDiscount;
    this.tvFullReduction = tvFullReduction;
    this.tvReceiveImmediately = tvReceiveImmediately;
    this.tvTitle = tvTitle;
    this.tvUseType = tvUseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent is, so that bind runs on the inflated root
    // itself. Passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = (ConstraintLayout) rootView.findViewById(id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = (Guideline) rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = (TextView) rootView.findViewById(id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_receive_immediately;
      TextView tvReceiveImmediately = (TextView) rootView.findViewById(id);
      if (tvReceiveImmediately == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_type;
      TextView tvUseType = (TextView) rootView.findViewById(id);
      if (tvUseType == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout passes every child
      // lookup and then fails here with a ClassCastException.
      return new ItemDiscountCouponBinding((ConstraintLayout) rootView, clLeft, gl, tvDiscount,
          tvFullReduction, tvReceiveImmediately, tvTitle, tvUseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
