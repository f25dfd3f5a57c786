/*
 * Binds the small item_knowledge_item_type_3 layout: a ConstraintLayout root with one ImageView
 * and one TextView. inflate creates the views from the resource and calls bind. bind finds both
 * children and then builds the instance, or throws naming the one it could not find.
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

public final class ItemKnowledgeItemType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final TextView tvTitle;

  private ItemKnowledgeItemType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivKnowledge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivKnowledge = ivKnowledge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for LayoutParams. Attaching happens separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_knowledge_item_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeItemType3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_knowledge is missing, the block exits at once with id set to it, so tv_title is not
    // looked up and the message names iv_knowledge.
    missingId: {
      id = R.id.iv_knowledge;
      ImageView ivKnowledge = (ImageView) rootView.findViewById(id);
      if (ivKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ItemKnowledgeItemType3Binding((ConstraintLayout) rootView, ivKnowledge, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
