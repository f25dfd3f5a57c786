/*
 * Binds the R.layout.fragment_catalogue tree to five typed views: a ClassicsFooter, a
 * ClassicsHeader, a RecyclerView, a SmartRefreshLayout and a TextView, plus the LinearLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks each ID in turn
 * and throws a NullPointerException naming the first one that is absent, so a returned binding
 * never holds a null field.
 */
package com.zendavia.xingfupl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;

public final class FragmentCatalogueBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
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
  public final TextView tvChapterNum;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private FragmentCatalogueBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cfFooter,
      @NonNull ClassicsHeader chHeader, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvChapterNum) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.tvChapterNum = tvChapterNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView; the
    // parent supplies layout params only. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that failed.
    int id;
    // Each failed check breaks to the throw after this block; the block itself can only end in a
    // return.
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

      // As the last lookup, tv_chapter_num is reported missing only if the four views before it
      // were all found.
      id = R.id.tv_chapter_num;
      TextView tvChapterNum = rootView.findViewById(id);
      if (tvChapterNum == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentCatalogueBinding((LinearLayout) rootView, cfFooter, chHeader, rvRecycler,
          srlRefresh, tvChapterNum);
    }
    // For example, a tree with cf_footer and ch_header but no rv_recycler gives a message ending
    // in ":id/rv_recycler", since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
