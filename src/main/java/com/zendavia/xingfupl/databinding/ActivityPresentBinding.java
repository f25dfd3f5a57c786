/*
 * Holds typed references to the eleven required views of the activity_present layout. These
 * include a SmartRefreshLayout with its ClassicsHeader and ClassicsFooter, a RecyclerView, four
 * LinearLayouts and the toolbar views. Both inflate overloads create the tree and hand its root to
 * bind, which looks up every view by ID and throws at the first one absent. The private
 * constructor runs only when all were found; getRoot returns the ConstraintLayout root, and the
 * fields never change once set.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;

public final class ActivityPresentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header and footer from the SmartRefresh library are bound by ID like plain views; bind
   * only requires that a view of this class carries the ID.
   */
  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final LinearLayout llCanPresent;

  @NonNull
  public final LinearLayout llCanPresentSign;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llReceivedSign;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after all eleven lookups succeed, so every field is non-null; the
   * argument order must match the call in bind.
   */
  private ActivityPresentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull LinearLayout llCanPresent, @NonNull LinearLayout llCanPresentSign,
      @NonNull LinearLayout llReceived, @NonNull LinearLayout llReceivedSign,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.llCanPresent = llCanPresent;
    this.llCanPresentSign = llCanPresentSign;
    this.llReceived = llReceived;
    this.llReceivedSign = llReceivedSign;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params taken from one and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent,
    // which is what bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_present, parent, false);
    if (attachToParent) {
      // Added by hand, so the attach step does not change what root points at.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the lookup with an error.
    int id;
    // id is reassigned before each lookup; a break jumps past the return with id still holding the
    // ID whose view was null.
    missingId: {
      id = R.id.cf_footer;
      // findViewById checks rootView and its descendants and returns the first match; if the view
      // carrying this ID is not a ClassicsFooter, the assignment throws ClassCastException.
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.ll_can_present;
      LinearLayout llCanPresent = rootView.findViewById(id);
      if (llCanPresent == null) {
        break missingId;
      }

      id = R.id.ll_can_present_sign;
      LinearLayout llCanPresentSign = rootView.findViewById(id);
      if (llCanPresentSign == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = rootView.findViewById(id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_received_sign;
      LinearLayout llReceivedSign = rootView.findViewById(id);
      if (llReceivedSign == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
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

      // Casting rootView last means a root of the wrong type fails with ClassCastException only
      // after every child was found.
      return new ActivityPresentBinding((ConstraintLayout) rootView, cfFooter, chHeader,
          llCanPresent, llCanPresentSign, llReceived, llReceivedSign, rvRecycler, srlRefresh,
          toobarBack, toolbar, toolbarTitle);
    }
    // Example: if the first eight views are found but toobar_back is not, the ninth check breaks
    // out, id is R.id.toobar_back, and getResourceName turns it into the full name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
