/*
 * Gives typed access to seven views of the activity_watch_record layout: a SmartRefreshLayout, a
 * ClassicsHeader, a ClassicsFooter, a RecyclerView and three toolbar views. inflate produces the
 * tree and defers to bind, which looks up every view in a set order and throws on the first absent
 * one, so a built binding never holds a null. The LinearLayout root and all view fields are final
 * and fixed at construction.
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

public final class ActivityWatchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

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

  private ActivityWatchRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the inflater returns the layout's root; passing
    // attachToParent through would make it return parent, which bind would then try to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_watch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The footer and header are checked before the RecyclerView and the refresh layout, so a
    // layout missing both cf_footer and rv_recycler reports cf_footer.
    missingId: {
      id = R.id.cf_footer;
      // Library views are found by id like any other child: findViewById searches rootView and its
      // descendants and returns the first view with a matching id.
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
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

      // All seven references reach the constructor non-null; the only remaining failure is the
      // cast of the root to LinearLayout.
      return new ActivityWatchRecordBinding((LinearLayout) rootView, cfFooter, chHeader, rvRecycler,
          srlRefresh, toobarBack, toolbar, toolbarTitle);
    }
    // Resolves to "package:id/name", e.g. "com.zendavia.xingfupl:id/srl_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
