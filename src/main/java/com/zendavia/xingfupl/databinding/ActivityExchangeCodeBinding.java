/*
 * Binds the activity_exchange_code layout, whose root is a ConstraintLayout, to eight typed view
 * fields: a Button, an EditText, a nested ConstraintLayout, a toolbar ConstraintLayout and four
 * TextViews. Both inflate methods inflate the layout and hand its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind fetches each child by id in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class ActivityExchangeCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, which throws a
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvExchangeCodeText;

  @NonNull
  public final TextView tvScanning;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all eight
   * lookups have returned non-null.
   */
  private ActivityExchangeCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchange, @NonNull ConstraintLayout clInput, @NonNull EditText etCode,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvExchangeCodeText,
      @NonNull TextView tvScanning) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.clInput = clInput;
    this.etCode = etCode;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvExchangeCodeText = tvExchangeCodeText;
    this.tvScanning = tvScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater. A true value
    // therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it holds the id that returned null.
      // btn_exchange is checked first and tv_scanning last, and only the first missing view is
      // reported.
      id = R.id.btn_exchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.tv_exchange_code_text;
      TextView tvExchangeCodeText = rootView.findViewById(id);
      if (tvExchangeCodeText == null) {
        break missingId;
      }

      id = R.id.tv_scanning;
      TextView tvScanning = rootView.findViewById(id);
      if (tvScanning == null) {
        break missingId;
      }

      // Only reached when all eight views were found.
      return new ActivityExchangeCodeBinding((ConstraintLayout) rootView, btnExchange, clInput,
          etCode, toobarBack, toolbar, toolbarTitle, tvExchangeCodeText, tvScanning);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
