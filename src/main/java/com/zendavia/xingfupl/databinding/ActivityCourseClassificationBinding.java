/*
 * Binds R.layout.activity_course_classification to twelve typed view fields under a LinearLayout
 * root: two RecyclerViews, a SmartRefreshLayout with its classics header and footer, a search row,
 * and toolbar views. Both inflate overloads create the tree unattached, optionally add it to a
 * parent, then call bind. bind checks each id in a fixed order and builds the binding only when
 * all twelve are present. A missing one ends binding with a NullPointerException carrying that
 * id's resource name.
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

public final class ActivityCourseClassificationBinding implements ViewBinding {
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
  public final LinearLayout llMenu;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvMenu;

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
   * Reachable only from bind, which passes every view after confirming it exists, so the fields
   * are never null.
   */
  private ActivityCourseClassificationBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearch, @NonNull LinearLayout llMenu,
      @NonNull ConstraintLayout llSearch, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.llMenu = llMenu;
    this.llSearch = llSearch;
    this.rvMenu = rvMenu;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout instance is returned on every call; it is the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCourseClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; attaching here
    // would return parent, and bind would then search parent instead.
    View root = inflater.inflate(R.layout.activity_course_classification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseClassificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cf_footer;
      // The footer is looked up first, so when several ids are absent and cf_footer is among them,
      // cf_footer is the one reported.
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

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // ll_search must resolve to a ConstraintLayout; a view of another class with that id causes
      // ClassCastException, not the missing-id error.
      ConstraintLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The refresh layout, header and footer are bound as separate fields, so each must carry its
      // own id somewhere in the tree.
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

      // Runs only after every lookup succeeded; the cast of rootView to LinearLayout is the one
      // step still able to throw.
      return new ActivityCourseClassificationBinding((LinearLayout) rootView, cfFooter, chHeader,
          etKeyword, ivSearch, llMenu, llSearch, rvMenu, rvRecycler, srlRefresh, toobarBack,
          toolbar, toolbarTitle);
    }
    // id holds the value set just before the failed lookup; if rv_menu and toolbar_title are both
    // missing, the message names rv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
