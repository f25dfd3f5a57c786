/*
 * Wraps the item_knowledge_item_type_2 layout, a ConstraintLayout root with one ImageView and four
 * TextViews, all held in final fields. inflate turns the resource into views and passes the root
 * to bind. bind resolves the children in order and either constructs the instance or throws naming
 * the first missing id.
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

public final class ItemKnowledgeItemType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemKnowledgeItemType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivKnowledge, @NonNull TextView tvDiscount, @NonNull TextView tvMarketPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivKnowledge = ivKnowledge;
    this.tvDiscount = tvDiscount;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false for attaching, so it returns the inflated root instead of
    // parent. When attachToParent is true, addView attaches that root, and parent must not be null
    // then.
    View root = inflater.inflate(R.layout.item_knowledge_item_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeItemType2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_knowledge;
      // Each cast assumes the view found under that id has the expected type. A view of another
      // type with the same id throws a ClassCastException here instead of the missing-view error.
      ImageView ivKnowledge = (ImageView) rootView.findViewById(id);
      if (ivKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = (TextView) rootView.findViewById(id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ImageView and all four TextViews were found non-null before this call, which is what
      // the @NonNull fields rely on.
      return new ItemKnowledgeItemType2Binding((ConstraintLayout) rootView, ivKnowledge, tvDiscount,
          tvMarketPrice, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
