/*
 * Binds the daily personal home screen layout to 16 typed view references. These include a
 * SmartRefreshLayout with a separately looked-up ClassicsHeader and ClassicsFooter, a
 * RecyclerView, a head image and four StrokeTextView labels. Both inflate overloads end in bind,
 * which checks each id under the root in the same order as the fields and throws
 * NullPointerException with the resource name of the first id it cannot find. The constructor is
 * private and is called only after every lookup succeeds, so all public fields of a returned
 * instance are non-null and fixed for its lifetime. The root passed to bind must be a
 * ConstraintLayout.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.StrokeTextView;

public final class ActivityDailyMyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAttention;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llUser;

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

  @NonNull
  public final StrokeTextView tvAttention;

  @NonNull
  public final StrokeTextView tvFans;

  @NonNull
  public final StrokeTextView tvName;

  @NonNull
  public final StrokeTextView tvProgress;

  private ActivityDailyMyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAttention, @NonNull ClassicsFooter cfFooter,
      @NonNull ClassicsHeader chHeader, @NonNull ImageView ivBackground,
      @NonNull ImageView ivHeadImage, @NonNull LinearLayout llFoot, @NonNull LinearLayout llUser,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView toobarBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull StrokeTextView tvAttention,
      @NonNull StrokeTextView tvFans, @NonNull StrokeTextView tvName,
      @NonNull StrokeTextView tvProgress) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.ivBackground = ivBackground;
    this.ivHeadImage = ivHeadImage;
    this.llFoot = llFoot;
    this.llUser = llUser;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot itself, and the XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToRoot false the inflater returns
    // the new root rather than parent, which is what bind has to receive.
    View root = inflater.inflate(R.layout.activity_daily_my_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true; because the
      // view is added before bind, it remains in parent even when bind fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMyHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception below.
    int id;
    // Success returns from inside the labeled block, and every failed lookup breaks out of it, so
    // the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.btn_attention;
      TextView btnAttention = rootView.findViewById(id);
      if (btnAttention == null) {
        break missingId;
      }

      // The footer and header are required views in their own right, so a layout that lacks either
      // one fails here before srl_refresh is even checked.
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

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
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

      id = R.id.tv_attention;
      StrokeTextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      StrokeTextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_name;
      StrokeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      StrokeTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all 16 lookups found views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDailyMyHomeBinding((ConstraintLayout) rootView, btnAttention, cfFooter,
          chHeader, ivBackground, ivHeadImage, llFoot, llUser, rvRecycler, srlRefresh, toobarBack,
          toolbar, toolbarTitle, tvAttention, tvFans, tvName, tvProgress);
    }
    // For example, if btn_attention through ll_user are found but rv_recycler is absent, id holds
    // R.id.rv_recycler and the message ends with ":id/rv_recycler"; a view that is missing later
    // in the order, such as tv_progress, goes unreported in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
