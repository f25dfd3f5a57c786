/*
 * Binds the views of the activity_daily_progress layout to typed fields, so callers get each view
 * without looking it up themselves. Callers either call inflate, which inflates the layout and
 * then passes its root to bind, or call bind on a tree they already inflated. bind looks up every
 * id in a fixed order under the given root and hands all the views to the private constructor. If
 * any id is missing, bind throws instead, so a binding exists only when all of its views were
 * found. Each instance holds the views of one tree and stays tied to that tree.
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

public final class ActivityDailyProgressBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout because bind casts it to that type. getRoot
   * returns it, and callers usually hand it to setContentView or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final ClassicsHeader chHeader;

  @NonNull
  public final ConstraintLayout clFriendRanking;

  @NonNull
  public final ConstraintLayout clPublish;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llAttentionSign;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llDynamicSign;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llHotSign;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvFriendRanking;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Field names follow the layout ids with underscores dropped and camel case applied, so
   * toobar_back becomes toobarBack as it stands.
   */
  @NonNull
  public final TextView toobarBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFriendRanking;

  @NonNull
  public final TextView tvFriendRankingText;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvReleased;

  private ActivityDailyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull ClassicsHeader chHeader,
      @NonNull ConstraintLayout clFriendRanking, @NonNull ConstraintLayout clPublish,
      @NonNull ConstraintLayout clTotal, @NonNull ImageView ivPublish, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llAttentionSign,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llDynamicSign,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llHotSign, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rvFriendRanking, @NonNull RecyclerView rvRecycler,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView toobarBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvFriendRanking, @NonNull TextView tvFriendRankingText,
      @NonNull TextView tvGrade, @NonNull TextView tvReleased) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.clFriendRanking = clFriendRanking;
    this.clPublish = clPublish;
    this.clTotal = clTotal;
    this.ivPublish = ivPublish;
    this.ivThumb = ivThumb;
    this.llAttention = llAttention;
    this.llAttentionSign = llAttentionSign;
    this.llDynamic = llDynamic;
    this.llDynamicSign = llDynamicSign;
    this.llHot = llHot;
    this.llHotSign = llHotSign;
    this.llMenu = llMenu;
    this.rvFriendRanking = rvFriendRanking;
    this.rvRecycler = rvRecycler;
    this.srlRefresh = srlRefresh;
    this.toobarBack = toobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFriendRanking = tvFriendRanking;
    this.tvFriendRankingText = tvFriendRankingText;
    this.tvGrade = tvGrade;
    this.tvReleased = tvReleased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached. The caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
    // the new root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_daily_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException. The view is added before bind runs, so a later failure in bind still
      // leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a tree that holds every id of this layout. It throws
   * NullPointerException naming the first id, in check order, that has no view. It throws
   * ClassCastException if a view or the root has another class than expected.
   */
  @NonNull
  public static ActivityDailyProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below. id
    // always holds the last id tried, which is the one that failed.
    missingId: {
      id = R.id.cf_footer;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. Its generic return is cast on assignment, so a view of the wrong class fails here
      // rather than returning null.
      ClassicsFooter cfFooter = rootView.findViewById(id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.ch_header;
      ClassicsHeader chHeader = rootView.findViewById(id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.cl_friend_ranking;
      ConstraintLayout clFriendRanking = rootView.findViewById(id);
      if (clFriendRanking == null) {
        break missingId;
      }

      id = R.id.cl_publish;
      ConstraintLayout clPublish = rootView.findViewById(id);
      if (clPublish == null) {
        break missingId;
      }

      id = R.id.cl_total;
      ConstraintLayout clTotal = rootView.findViewById(id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_attention_sign;
      LinearLayout llAttentionSign = rootView.findViewById(id);
      if (llAttentionSign == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_sign;
      LinearLayout llDynamicSign = rootView.findViewById(id);
      if (llDynamicSign == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_hot_sign;
      LinearLayout llHotSign = rootView.findViewById(id);
      if (llHotSign == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_friend_ranking;
      RecyclerView rvFriendRanking = rootView.findViewById(id);
      if (rvFriendRanking == null) {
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

      id = R.id.tv_friend_ranking;
      TextView tvFriendRanking = rootView.findViewById(id);
      if (tvFriendRanking == null) {
        break missingId;
      }

      id = R.id.tv_friend_ranking_text;
      TextView tvFriendRankingText = rootView.findViewById(id);
      if (tvFriendRankingText == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_released;
      TextView tvReleased = rootView.findViewById(id);
      if (tvReleased == null) {
        break missingId;
      }

      // The root cast is checked only after all the child lookups pass, so a tree with a missing
      // child reports that child, not a wrong root type.
      return new ActivityDailyProgressBinding((LinearLayout) rootView, cfFooter, chHeader,
          clFriendRanking, clPublish, clTotal, ivPublish, ivThumb, llAttention, llAttentionSign,
          llDynamic, llDynamicSign, llHot, llHotSign, llMenu, rvFriendRanking, rvRecycler,
          srlRefresh, toobarBack, toolbar, toolbarTitle, tvFriendRanking, tvFriendRankingText,
          tvGrade, tvReleased);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if cf_footer is
    // found but ch_header is not, id still holds R.id.ch_header, and the text ends in
    // ":id/ch_header".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If both ll_hot and tv_grade are absent, the message
    // names ll_hot, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
