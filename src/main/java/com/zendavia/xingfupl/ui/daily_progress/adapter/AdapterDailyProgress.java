/*
 * Binds the shared daily-progress feed into RecyclerView rows built from BeanDailyProgress. Each
 * row shows author details, a follow button, HTML content, an optional image grid, counts and a
 * like label. setList supplies the list that binds and getItemCount read by position. Taps on the
 * content, a grid image or the comment count open ActivityDailyProgressComment with the whole
 * post, and a tap on the avatar opens ActivityDailyMyHome for that author. A tap on the follow
 * button posts an "Attention" EventBus event for subscribers to act on, and a tap on the row
 * itself goes to the registered OnItemClickListener through the position stored in the row's tag.
 */
package com.zendavia.xingfupl.ui.daily_progress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.GlideImageLoaderNineGridView;
import com.zendavia.xingfupl.databinding.ItemDailyProgressBinding;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.bean.EventBusDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyMyHome;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgressComment;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgress;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every inflated row root uses this adapter as its click listener.
 */
public class AdapterDailyProgress extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Empty until setList, so the feed starts with no rows.
     */
    private List<BeanDailyProgress> list = new ArrayList<>();
    private List<NineGridBean> listNineGridBean = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Built in the constructor from the same Context the adapter receives.
     */
    private ImpDailyProgress imp;

    public AdapterDailyProgress(Context context) {
        this.context = context;
        imp = new ImpDailyProgress(context);
    }

    /**
     * Keeps the caller's list object itself; the RecyclerView shows changes only after it is
     * notified.
     */
    public void setList(List<BeanDailyProgress> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a null listener, row taps are ignored.
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_Type) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_daily_progress, viewGroup, false);
        // One listener serves all rows; the row's tag tells which one was hit.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Tags the root with its position for onClick.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).load(list.get(position).getUserInfo().getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.imgHeadImage);  //头像
        // Opens the author's page and passes the author's user id under the "id" extra.
        viewHolder.binding.imgHeadImage.setOnClickListener(v -> {
            Intent myIntent = new Intent(context, ActivityDailyMyHome.class);
            myIntent.putExtra("id", list.get(position).getUserInfo().getId());
            context.startActivity(myIntent);
        });

        viewHolder.binding.tvNickname.setText(list.get(position).getUserInfo().getNickname());  //昵称

        // For example, counts of 12 and 3 give "(已经进步12天/已连续进步3天)".
        String release = "(已经进步" + list.get(position).getUserInfo().getCumulative_release() + "天/已连续进步"
                + list.get(position).getUserInfo().getContinuous_release() + "天)";
        viewHolder.binding.tvRelease.setText(release);  //已进步 连续进步

        // Shows the text that DateUtils.StampToData returns for addtime, with a pattern down to
        // the second.
        String time = DateUtils.StampToData(String.valueOf(list.get(position).getAddtime()), "yyyy-MM-dd HH:mm:ss");
        viewHolder.binding.tvTime.setText(time);  //时间

        // is_follow 0 shows "关注"; any other value shows "取消关注".
        if (list.get(position).getIs_follow() == 0) {
            viewHolder.binding.tvAttention.setText("关注");  //关注
        } else {
            viewHolder.binding.tvAttention.setText("取消关注");
        }
        viewHolder.binding.tvAttention.setOnClickListener(v -> {
            // The event carries the type "Attention" and this row's position to subscribers; the
            // follow state is not changed here.
            EventBusDailyProgress eventBusDailyProgress = new EventBusDailyProgress();
            eventBusDailyProgress.setType("Attention");
            eventBusDailyProgress.setPosition(position);
            // operation is false when the author is not followed (is_follow 0) and true otherwise,
            // matching the button text set above.
            if (list.get(position).getIs_follow() == 0) {
                eventBusDailyProgress.setOperation(false);
            } else {
                eventBusDailyProgress.setOperation(true);
            }
            EventBus.getDefault().post(eventBusDailyProgress);

        });

        viewHolder.binding.tvHtml.setHtmlFromString(list.get(position).getContent());   //内容
        viewHolder.binding.tvHtml.setOnClickListener(v -> {
            // This putExtra call with the bean only compiles if BeanDailyProgress is Serializable
            // or Parcelable.
            Intent intent = new Intent(context, ActivityDailyProgressComment.class);
            intent.putExtra("bean", list.get(position));
            context.startActivity(intent);
        });

        //九宫格
        if (list.get(position).getThumb().size() > 0) {
            // A fresh list for each bind keeps images from an earlier row out of this one.
            listNineGridBean = new ArrayList<>();
            for (String s : list.get(position).getThumb()) {
                NineGridBean nineGridBean = new NineGridBean(s);
                listNineGridBean.add(nineGridBean);
            }

            // All grid settings are applied on every bind, since a recycled holder may carry
            // another post's grid.
            viewHolder.binding.ngvNineGridView.setImageLoader(new GlideImageLoaderNineGridView());
            viewHolder.binding.ngvNineGridView.setColumnCount(3);  //横向图片数
            viewHolder.binding.ngvNineGridView.setIsEditMode(false);   //是否为编辑模式
            viewHolder.binding.ngvNineGridView.setSingleImageSize(150);  //图片大小
            viewHolder.binding.ngvNineGridView.setSingleImageRatio(0.8f);  //单张图片比例
            // At most 9 images, 3 per row and 4 apart; a lone image is sized with 150 and ratio
            // 0.8.
            viewHolder.binding.ngvNineGridView.setMaxNum(9); //最大展示图片数
            viewHolder.binding.ngvNineGridView.setSpcaeSize(4);   //图片间隙
            viewHolder.binding.ngvNineGridView.setIcDeleteResId(R.drawable.img_remove);
            viewHolder.binding.ngvNineGridView.setRatioOfDeleteIcon(0.25f);
            viewHolder.binding.ngvNineGridView.setIcAddMoreResId(R.drawable.img_add_img);  //添加更多按钮
            viewHolder.binding.ngvNineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
                @Override
                public void onNineGirdAddMoreClick(int i) {
                }

                @Override
                public void onNineGirdItemClick(int i, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                    // Tapping any image opens the comment screen with the whole post, not the
                    // single image.
                    Intent intent = new Intent(context, ActivityDailyProgressComment.class);
                    intent.putExtra("bean", list.get(position));
                    context.startActivity(intent);
                }

                @Override
                public void onNineGirdItemDeleted(int i, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

                }
            });
            viewHolder.binding.ngvNineGridView.setDataList(listNineGridBean);
            viewHolder.binding.ngvNineGridView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.ngvNineGridView.setVisibility(View.GONE);
        }

        // For 42 views and 7 comments the labels read "浏览42" and "评论7".
        viewHolder.binding.tvWatch.setText("浏览" + list.get(position).getView_num());  //浏览
        viewHolder.binding.tvComment.setText("评论" + list.get(position).getComment_num());  //评论
        viewHolder.binding.tvComment.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityDailyProgressComment.class);
            intent.putExtra("bean", list.get(position));
            context.startActivity(intent);
        });

        // With give_num 5, an unliked post (is_fabulous 0) reads "点赞5" and a liked one reads
        // "已点赞5".
        if (list.get(position).getIs_fabulous() == 0) {
            viewHolder.binding.tvPraise.setText("点赞" + list.get(position).getGive_num());  //点赞
        } else {
            viewHolder.binding.tvPraise.setText("已点赞" + list.get(position).getGive_num());  //点赞
        }

    }

    @Override
    public int getItemCount() {
        // One row per post, and 0 for an empty list.
        return list.size();
    }

    /**
     * Wraps the item_daily_progress binding, made once per inflated row and reused on rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDailyProgressBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemDailyProgressBinding.bind(view);
        }
    }

    /**
     * Callback for a tap on a whole row, given the tapped view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
