/*
 * Binds the activity_book_boy layout. inflate inflates it and hands the root to bind, which finds
 * nine required child views by id. bind throws naming the first missing one, or otherwise wraps
 * them with the ConstraintLayout root in an immutable binding.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

/**
 * All fields are final and assigned only by the private constructor, so instances come only from
 * bind, called directly or through inflate.
 */
public final class ActivityBookBoyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout clFoot;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBookBoyHelp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookBoyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout clFoot, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBookBoyHelp, @NonNull TextView tvContent, @NonNull TextView tvFoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clFoot = clFoot;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBookBoyHelp = tvBookBoyHelp;
    this.tvContent = tvContent;
    this.tvFoot = tvFoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBookBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind. Attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on the first missing id, and ClassCastException at the constructor
   * call if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityBookBoyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The checks run top to bottom: if btn_add and tv_title are both absent, only btn_add is
      // reported.
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_foot;
      ConstraintLayout clFoot = rootView.findViewById(id);
      if (clFoot == null) {
        break missingId;
      }

      id = R.id.toobar_back;
      TextView toobarBack = rootView.findViewById(id);
      if (toobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_boy_help;
      TextView tvBookBoyHelp = rootView.findViewById(id);
      if (tvBookBoyHelp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      TextView tvFoot = rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ActivityBookBoyBinding((ConstraintLayout) rootView, btnAdd, clFoot, toobarBack,
          toolbar, toolbarTitle, tvBookBoyHelp, tvContent, tvFoot, tvTitle);
    }
    // getResourceName converts the failing id into a name such as package:id/tv_foot, so the
    // message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
