/*
 * Binds the item_article_leave_message layout to its root ConstraintLayout, an ImageView and two
 * TextViews. bind looks up iv_headpath, tv_content and tv_name in that order and throws a
 * NullPointerException naming the first one not found. The inflate overloads inflate the layout
 * and route it through bind.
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

public final class ItemArticleLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadpath;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all three lookups returned views, which is what lets the fields
   * carry NonNull.
   */
  private ItemArticleLeaveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadpath, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadpath = ivHeadpath;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // ConstraintLayout, even when attachToParent adds it to parent on the next lines.
    View root = inflater.inflate(R.layout.item_article_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleLeaveMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_headpath;
      ImageView ivHeadpath = rootView.findViewById(id);
      if (ivHeadpath == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemArticleLeaveMessageBinding((ConstraintLayout) rootView, ivHeadpath, tvContent,
          tvName);
    }
    // Reached only through a break; getResourceName expands the numeric ID to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
