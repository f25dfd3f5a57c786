/*
 * Wraps the view tree inflated from R.layout.fragment_activities in one object that holds a typed,
 * final reference to each of thirteen views found by ID, plus the LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be called
 * directly on a tree that already exists. bind looks the views up one at a time and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding has every field
 * set. The fields are assigned once in the private constructor and never change for the life of
 * the instance.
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

public final class FragmentActivitiesBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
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
  public final LinearLayout llPreviousActivities;

  @NonNull
  public final LinearLayout llRecentActivity;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPreviousActivities;

  @NonNull
  public final TextView tvRecentActivity;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llPreviousActivities, @NonNull LinearLayout llRecentActivity,
      @NonNull ConstraintLayout llSearch, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvPreviousActivities,
      @NonNull TextView tvRecentActivity) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.llPreviousActivities = llPreviousActivities;
    this.llRecentActivity = llRecentActivity;
    this.llSearch = llSearch;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPreviousActivities = tvPreviousActivities;
    this.tvRecentActivity = tvRecentActivity;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params here, and attaching is done by the explicit addView below. A true attachToParent
    // therefore needs a non-null parent, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookups as a direct bind call, so a layout that lacks an ID fails at
    // this point too.
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the only normal way out
    // of the block is the return at its end.
    missingId: {
      id = R.id.cf_footer;
      // findViewById searches rootView and its descendants, and returns null when no view carries
      // the ID.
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

      id = R.id.ll_previous_activities;
      LinearLayout llPreviousActivities = rootView.findViewById(id);
      if (llPreviousActivities == null) {
        break missingId;
      }

      id = R.id.ll_recent_activity;
      LinearLayout llRecentActivity = rootView.findViewById(id);
      if (llRecentActivity == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      id = R.id.tv_previous_activities;
      TextView tvPreviousActivities = rootView.findViewById(id);
      if (tvPreviousActivities == null) {
        break missingId;
      }

      id = R.id.tv_recent_activity;
      TextView tvRecentActivity = rootView.findViewById(id);
      if (tvRecentActivity == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the tree's root is not a LinearLayout, even when
      // every lookup succeeded.
      return new FragmentActivitiesBinding((LinearLayout) rootView, cfFooter, chHeader, etKeyword,
          ivSearch, llPreviousActivities, llRecentActivity, llSearch, rvRecycler, srlRefresh,
          toolbar, toolbarTitle, tvPreviousActivities, tvRecentActivity);
    }
    // getResourceName gives the full package:type/entry name. For example, if cf_footer and
    // ch_header are found but et_keyword is absent, id is still R.id.et_keyword, and the message
    // ends in ":id/et_keyword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
