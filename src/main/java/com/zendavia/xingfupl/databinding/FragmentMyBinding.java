/*
 * Inflates or wraps the fragment_my layout and holds direct references to nineteen of its views:
 * the root ConstraintLayout plus eighteen children looked up by ID. Both inflate overloads end in
 * bind, which resolves each child with findViewById in a fixed order. bind fails with a
 * NullPointerException naming the first ID it cannot find, so a binding object only exists when
 * every field is filled. The fields are final and set once in the private constructor, so callers
 * read views through this object instead of repeating lookups. getRoot hands back the inflated
 * layout root for the caller to place on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendavia.xingfupl.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type depends on
   * the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHeadImage;

  @NonNull
  public final LinearLayout llFuncation;

  @NonNull
  public final LinearLayout llMyClassmate;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llScholarship;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * This is a ConstraintLayout child found and cast like any other lookup; it is a different
   * object from the layout root held in rootView.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMemberEndTime;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvMemberTypeSign;

  @NonNull
  public final TextView tvMembershipUpgradeSign;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it stores
   * the arguments in the same order as the fields.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHeadImage,
      @NonNull LinearLayout llFuncation, @NonNull LinearLayout llMyClassmate,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llScholarship,
      @NonNull LinearLayout llSignIn, @NonNull RecyclerView rvRecycler,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAgreement, @NonNull TextView tvCompany, @NonNull TextView tvMemberEndTime,
      @NonNull TextView tvMemberType, @NonNull TextView tvMemberTypeSign,
      @NonNull TextView tvMembershipUpgradeSign, @NonNull TextView tvNickname,
      @NonNull TextView tvSignIn, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgHeadImage = imgHeadImage;
    this.llFuncation = llFuncation;
    this.llMyClassmate = llMyClassmate;
    this.llMyOrder = llMyOrder;
    this.llScholarship = llScholarship;
    this.llSignIn = llSignIn;
    this.rvRecycler = rvRecycler;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAgreement = tvAgreement;
    this.tvCompany = tvCompany;
    this.tvMemberEndTime = tvMemberEndTime;
    this.tvMemberType = tvMemberType;
    this.tvMemberTypeSign = tvMemberTypeSign;
    this.tvMembershipUpgradeSign = tvMembershipUpgradeSign;
    this.tvNickname = tvNickname;
    this.tvSignIn = tvSignIn;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout under the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and nothing attached; with no parent, LayoutInflater builds no
   * layout params for the root, so the container the caller later adds it to must supply them.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true and adds the view
   * afterwards, so inflate returns the layout's own root rather than the parent and bind always
   * receives the view it casts. parent is still used to build layout params, and it must be
   * non-null whenever attachToParent is true or addView throws.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_my; findViewById searches rootView and all its
   * descendants, so the IDs may sit at any depth.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block instead of returning, which skips the
    // constructor and falls through to the throw below; the lookups run in declaration order, so
    // only the first missing ID is reported.
    missingId: {
      id = R.id.img_head_image;
      ImageView imgHeadImage = rootView.findViewById(id);
      if (imgHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_funcation;
      LinearLayout llFuncation = rootView.findViewById(id);
      if (llFuncation == null) {
        break missingId;
      }

      id = R.id.ll_my_classmate;
      LinearLayout llMyClassmate = rootView.findViewById(id);
      if (llMyClassmate == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = rootView.findViewById(id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_scholarship;
      LinearLayout llScholarship = rootView.findViewById(id);
      if (llScholarship == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_member_end_time;
      TextView tvMemberEndTime = rootView.findViewById(id);
      if (tvMemberEndTime == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_member_type_sign;
      TextView tvMemberTypeSign = rootView.findViewById(id);
      if (tvMemberTypeSign == null) {
        break missingId;
      }

      id = R.id.tv_membership_upgrade_sign;
      TextView tvMembershipUpgradeSign = rootView.findViewById(id);
      if (tvMembershipUpgradeSign == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; if the root is not a ConstraintLayout
      // the cast throws ClassCastException rather than the missing-view error.
      return new FragmentMyBinding((ConstraintLayout) rootView, imgHeadImage, llFuncation,
          llMyClassmate, llMyOrder, llScholarship, llSignIn, rvRecycler, toolbar, toolbarTitle,
          tvAgreement, tvCompany, tvMemberEndTime, tvMemberType, tvMemberTypeSign,
          tvMembershipUpgradeSign, tvNickname, tvSignIn, tvVersionName);
    }
    // Example: if every view up to tv_member_type is present but tv_member_type_sign is absent, id
    // holds R.id.tv_member_type_sign and the message ends with its full resource name, of the form
    // package:id/tv_member_type_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
