/*
 * Binds the view tree of R.layout.fragment_article to nine typed, final view fields plus its
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so every returned binding has all of its fields filled.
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

public final class FragmentArticleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it as is.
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
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private FragmentArticleBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cfFooter,
      @NonNull ClassicsHeader chHeader, @NonNull EditText etKeyword, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout llSearch, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if given, only supplies layout params. Attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the one that failed.
    int id;
    // A break from any check jumps past the return to the throw below.
    missingId: {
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

      // A missing ll_search is reported only if every earlier lookup succeeded, because the checks
      // run in this order and stop at the first failure.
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

      // Throws a ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentArticleBinding((LinearLayout) rootView, cfFooter, chHeader, etKeyword,
          ivSearch, llSearch, rvRecycler, srlRefresh, toolbar, toolbarTitle);
    }
    // For example, a tree lacking rv_recycler but holding the five views before it yields a
    // message ending in ":id/rv_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
