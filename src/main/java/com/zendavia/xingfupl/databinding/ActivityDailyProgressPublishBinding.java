/*
 * Builds typed references to the views of the daily progress publish layout, either by inflating
 * that layout or by binding to a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up seven child views by id in a fixed order and passes them to the private
 * constructor, with the root cast to LinearLayout. Instances come only from these static
 * factories. Each field then points at a view inside the tree that getRoot returns.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.zendavia.xingfupl.R;

public final class ActivityDailyProgressPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once by the constructor. bind constructs an instance only
   * after all seven lookups returned non-null, so none of these fields is null.
   */
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText etRecord;

  @NonNull
  public final NineGridView ngvNineGridView;

  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDailyProgressPublishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPublish, @NonNull EditText etRecord,
      @NonNull NineGridView ngvNineGridView, @NonNull Switch swSwitch,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etRecord = etRecord;
    this.ngvNineGridView = ngvNineGridView;
    this.swSwitch = swSwitch;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyProgressPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent to supply
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout parameters. Attaching
    // is always left to the next step, so the layout is added at most once.
    View root = inflater.inflate(R.layout.activity_daily_progress_publish, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly and
      // a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // Inflated and pre-existing trees share one lookup path, so a missing id fails the same way
    // for both.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyProgressPublishBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_record;
      EditText etRecord = rootView.findViewById(id);
      if (etRecord == null) {
        break missingId;
      }

      id = R.id.ngv_nine_grid_view;
      NineGridView ngvNineGridView = rootView.findViewById(id);
      if (ngvNineGridView == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      Switch swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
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

      // Reached only when all seven lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityDailyProgressPublishBinding((LinearLayout) rootView, btnPublish, etRecord,
          ngvNineGridView, swSwitch, toobarBack, toolbar, toolbarTitle);
    }
    // id still holds the id of the lookup that failed. For example, if btn_publish is found but
    // et_record is not, the message carries et_record's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
