/*
 * Gives typed access to the views of the activity_activities layout, so callers never look a view
 * up by id themselves. Instances come only from inflate or bind. inflate builds the view tree and
 * hands its root to bind, which finds each child by id beneath that root and passes them to the
 * private constructor, with the root cast to ConstraintLayout. Every field is final and set once,
 * so a binding stays tied to the one tree it was built from.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.HtmlTextView;

/**
 * Every public field is non-null once the object exists, because bind refuses to construct it when
 * any lookup returns null.
 */
public final class ActivityActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignUpNow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llContactCustomerService;

  @NonNull
  public final LinearLayout llHaveSignedUp;

  @NonNull
  public final LinearLayout llPosters;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHaveSign;

  @NonNull
  public final TextView tvHaveSignText;

  @NonNull
  public final HtmlTextView tvHtml;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignUpNow, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llContactCustomerService, @NonNull LinearLayout llHaveSignedUp,
      @NonNull LinearLayout llPosters, @NonNull RecyclerView recyclerView,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvHaveSign, @NonNull TextView tvHaveSignText,
      @NonNull HtmlTextView tvHtml, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.btnSignUpNow = btnSignUpNow;
    this.ivThumb = ivThumb;
    this.llContactCustomerService = llContactCustomerService;
    this.llHaveSignedUp = llHaveSignedUp;
    this.llPosters = llPosters;
    this.recyclerView = recyclerView;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHaveSign = tvHaveSign;
    this.tvHaveSignText = tvHaveSignText;
    this.tvHtml = tvHtml;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build LayoutParams from parent without
    // adding the view. The add below then happens once and only on request. attachToParent true
    // with a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.activity_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitiesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_sign_up_now;
      Button btnSignUpNow = rootView.findViewById(id);
      if (btnSignUpNow == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_contact_customer_service;
      LinearLayout llContactCustomerService = rootView.findViewById(id);
      if (llContactCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_have_signed_up;
      LinearLayout llHaveSignedUp = rootView.findViewById(id);
      if (llHaveSignedUp == null) {
        break missingId;
      }

      id = R.id.ll_posters;
      LinearLayout llPosters = rootView.findViewById(id);
      if (llPosters == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_have_sign;
      TextView tvHaveSign = rootView.findViewById(id);
      if (tvHaveSign == null) {
        break missingId;
      }

      id = R.id.tv_have_sign_text;
      TextView tvHaveSignText = rootView.findViewById(id);
      if (tvHaveSignText == null) {
        break missingId;
      }

      // tv_html must resolve to an HtmlTextView. A different view class under that id fails the
      // assignment with ClassCastException rather than producing the missing-view message.
      id = R.id.tv_html;
      HtmlTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      return new ActivityActivitiesBinding((ConstraintLayout) rootView, btnSignUpNow, ivThumb,
          llContactCustomerService, llHaveSignedUp, llPosters, recyclerView, toobarBack, toolbar,
          toolbarTitle, tvHaveSign, tvHaveSignText, tvHtml, tvVoucher);
    }
    // Turns the numeric id back into its package:id/name resource name, so the message names a
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
