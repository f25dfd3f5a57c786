/*
 * Wraps the inflated item_my_classmate layout in a binding with its root LinearLayout, one
 * ImageView and three TextViews. inflate creates the view tree and may attach it to a parent, then
 * hands it to bind. bind resolves each child by id and builds the binding in one step. The first
 * child it cannot find stops the lookups and raises an exception that names that id, so no binding
 * is returned.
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
 * Holds the views of item_my_classmate: the classmate's head image, name, id and member group.
 */
public final class ItemMyClassmateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadpath;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind, after each of the four lookups has returned a view.
   */
  private ItemMyClassmateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadpath,
      @NonNull TextView tvMemberType, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivHeadpath = ivHeadpath;
    this.tvMemberType = tvMemberType;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClassmateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClassmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. attach is always false here, so attaching
    // happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.item_my_classmate, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClassmateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      id = R.id.iv_headpath;
      ImageView ivHeadpath = rootView.findViewById(id);
      if (ivHeadpath == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
      // after every child has been found.
      return new ItemMyClassmateBinding((LinearLayout) rootView, ivHeadpath, tvMemberType, tvName,
          tvPhone);
    }
    // For example, if iv_headpath is absent, the very first check breaks out and this names
    // iv_headpath, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
