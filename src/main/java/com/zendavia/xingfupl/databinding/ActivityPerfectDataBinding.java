/*
 * Holds typed references to the seventeen required views of the activity_perfect_data layout: one
 * button, four EditText inputs, the toolbar views and the remaining text views. Inflating builds
 * the tree and passes its top view to bind. bind looks each view up by ID in a fixed order and
 * throws at the first one absent, so a binding exists only when all were found. getRoot returns
 * the ConstraintLayout at the top, and every field is final and set once by the private
 * constructor.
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

public final class ActivityPerfectDataBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the view it receives to that type when filling
   * this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSelectProvince;

  /**
   * Reached only from bind after all seventeen lookups passed; the argument order follows the
   * field order, so adding a view means changing both this constructor and the call in bind.
   */
  private ActivityPerfectDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAddress, @NonNull EditText etCheckCode, @NonNull EditText etPhone,
      @NonNull EditText etRealName, @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvCountry, @NonNull TextView tvGetCheckCode, @NonNull TextView tvPhone,
      @NonNull TextView tvRealName, @NonNull TextView tvSelectArea, @NonNull TextView tvSelectCity,
      @NonNull TextView tvSelectProvince) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etCheckCode = etCheckCode;
    this.etPhone = etPhone;
    this.etRealName = etRealName;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCountry = tvCountry;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectProvince = tvSelectProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; with true it
    // would return parent, and bind would search and cast parent instead of the layout.
    View root = inflater.inflate(R.layout.activity_perfect_data, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation, so the view held in root is still the layout
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectDataBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the lookup with an error.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; id is set
    // before each lookup, so after the jump it holds the ID that was not found.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants and returns the first match, so
      // with a duplicate ID only the first view found is bound; if the view with this ID is of
      // another class, the assignment throws ClassCastException.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = rootView.findViewById(id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = rootView.findViewById(id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = rootView.findViewById(id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out; the cast still throws
      // ClassCastException if the given root is not a ConstraintLayout, even though all children
      // were found.
      return new ActivityPerfectDataBinding((ConstraintLayout) rootView, btnSave, etAddress,
          etCheckCode, etPhone, etRealName, toobarBack, toolbar, toolbarTitle, tvAddress, tvArea,
          tvCountry, tvGetCheckCode, tvPhone, tvRealName, tvSelectArea, tvSelectCity,
          tvSelectProvince);
    }
    // Example: if btn_save through tv_country are present but tv_get_check_code is missing, the
    // twelfth check breaks out with id set to R.id.tv_get_check_code, and that ID's full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout that
    // lacks a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
