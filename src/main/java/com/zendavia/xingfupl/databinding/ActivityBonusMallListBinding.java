/*
 * Binds the activity_bonus_mall_list layout, whose root is a LinearLayout, to eleven typed
 * child-view fields. Among them are a refresh container, header and footer from the
 * SmartRefreshLayout library. Both inflate methods funnel into bind, which resolves each id in
 * declaration order. It either returns a fully populated binding or throws naming the first id it
 * failed to find.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Every field is final and set only in the private constructor, so a binding always holds the
 * complete set of views that bind found.
 */
public final class ActivityBonusMallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBonusMallListBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout llSearch, @NonNull RecyclerView recycler,
      @NonNull RecyclerView rvMenu, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.recycler = recycler;
    this.rvMenu = rvMenu;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the root to it; a layout with any other root type
    // makes bind throw ClassCastException.
    return rootView;
  }

  @NonNull
  public static ActivityBonusMallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is the view bind needs. The parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_bonus_mall_list, parent, false);
    // addView is called on parent, so attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusMallListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if cf_footer and srl_refresh are both missing,
      // the exception names cf_footer.
      id = R.id.cf_footer;
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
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

      // Runs only after all eleven lookups succeed; the root is cast rather than looked up by id.
      return new ActivityBonusMallListBinding((LinearLayout) rootView, cfFooter, chHeader,
          etKeyword, ivSearch, llSearch, recycler, rvMenu, srlRefresh, toobarBack, toolbar,
          toolbarTitle);
    }
    // id still holds the value from the failing lookup, and getResourceName turns it into a
    // readable name such as package:id/et_keyword for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
