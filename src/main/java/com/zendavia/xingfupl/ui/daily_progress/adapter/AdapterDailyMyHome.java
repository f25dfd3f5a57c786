/*
 * Binds a user's own daily-progress posts into RecyclerView rows. Each BeanDailyProgress supplies
 * an avatar, nickname, progress-day counts, post time, HTML content, an optional image grid, view
 * and comment counts and a like label. setList hands the adapter its list, and every bind and
 * getItemCount read that list by position. Tapping the content, any grid image or the comment
 * count opens ActivityDailyProgressComment with the whole post. Tapping the like label posts an
 * EventBus event instead of changing state here, and a tap on the row itself goes to the
 * registered OnItemClickListener with the position stored in the row's tag.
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
import com.zendavia.xingfupl.databinding.ItemDailyMyHomeContentBinding;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.bean.EventBusDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgressComment;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row taps reach this class through View.OnClickListener, which onCreateViewHolder sets on every
 * inflated row root.
 */
public class AdapterDailyMyHome extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<BeanDailyProgress> list = new ArrayList<>();
    /**
     * Rebuilt on each bind that has images; it holds the NineGridBean wrappers for the row being
     * bound.
     */
    private List<NineGridBean> listNineGridBean = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public AdapterDailyMyHome(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes to it show on the next bind;
     * RecyclerView redraws only after the adapter is notified.
     */
    public void setList(List<BeanDailyProgress> list) {
        this.list = list;
    }

    /**
     * Passing null turns row taps off, since onClick checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer written in onBindViewHolder, unboxed here; a row is bound
            // before it can be tapped.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_Type) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while RecyclerView adds the row itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_my_home_content, viewGroup, false);
        view.setOnClickListener(this);

        return new ViewHolderContent(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Stores the adapter position so the shared onClick can tell which row was tapped.
        holder.itemView.setTag(position);
        ViewHolderContent viewHolderContent = (ViewHolderContent) holder;

        // If the avatar fails to load, Glide shows img_missing in its place.
        Glide.with(context).load(list.get(position).getUserInfo().getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolderContent.binding.imgHeadImage);  //头像

        viewHolderContent.binding.tvNickname.setText(list.get(position).getUserInfo().getNickname());  //昵称

        // With a cumulative count of 12 and a consecutive count of 3 from the post's user info,
        // this builds "(已经进步12天/已连续进步3天)".
        String release = "(已经进步" + list.get(position).getUserInfo().getCumulative_release() + "天/已连续进步"
                + list.get(position).getUserInfo().getContinuous_release() + "天)";
        viewHolderContent.binding.tvRelease.setText(release);

        // addtime is turned into a String and passed to DateUtils.StampToData with a pattern down
        // to the second; the returned text is shown as is.
        String time = DateUtils.StampToData(String.valueOf(list.get(position).getAddtime()), "yyyy-MM-dd HH:mm:ss");
        viewHolderContent.binding.tvTime.setText(time);  //时间

        viewHolderContent.binding.tvHtml.setHtmlFromString(list.get(position).getContent());   //内容
        viewHolderContent.binding.tvHtml.setOnClickListener(v -> {
            // This putExtra call with the bean only compiles if BeanDailyProgress is Serializable
            // or Parcelable.
            Intent intent = new Intent(context, ActivityDailyProgressComment.class);
            intent.putExtra("bean", list.get(position));
            context.startActivity(intent);
        });

        //九宫格
        if (list.get(position).getThumb().size() > 0) {
            listNineGridBean = new ArrayList<>();
            for (String s : list.get(position).getThumb()) {
                NineGridBean nineGridBean = new NineGridBean(s);
                listNineGridBean.add(nineGridBean);
            }

            // The grid is configured again on every bind because a recycled holder may come from
            // another post; with edit mode off, the images are read-only.
            viewHolderContent.binding.ngvNineGridView.setImageLoader(new GlideImageLoaderNineGridView());
            viewHolderContent.binding.ngvNineGridView.setColumnCount(3);  //横向图片数
            viewHolderContent.binding.ngvNineGridView.setIsEditMode(false);   //是否为编辑模式
            viewHolderContent.binding.ngvNineGridView.setSingleImageSize(150);  //图片大小
            viewHolderContent.binding.ngvNineGridView.setSingleImageRatio(0.8f);  //单张图片比例
            // Shows at most 9 images, 3 per row and 4 apart; a single image is sized with 150 and
            // ratio 0.8.
            viewHolderContent.binding.ngvNineGridView.setMaxNum(9); //最大展示图片数
            viewHolderContent.binding.ngvNineGridView.setSpcaeSize(4);   //图片间隙
            viewHolderContent.binding.ngvNineGridView.setIcDeleteResId(R.drawable.img_remove);
            viewHolderContent.binding.ngvNineGridView.setRatioOfDeleteIcon(0.25f);
            viewHolderContent.binding.ngvNineGridView.setIcAddMoreResId(R.drawable.img_add_img);  //添加更多按钮
            viewHolderContent.binding.ngvNineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
                @Override
                public void onNineGirdAddMoreClick(int i) {

                }

                @Override
                public void onNineGirdItemClick(int i, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                    // Tapping any image opens the same comment screen as the content, with the
                    // whole post rather than the tapped image.
                    Intent intent = new Intent(context, ActivityDailyProgressComment.class);
                    intent.putExtra("bean", list.get(position));
                    context.startActivity(intent);
                }

                @Override
                public void onNineGirdItemDeleted(int i, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

                }
            });
            viewHolderContent.binding.ngvNineGridView.setDataList(listNineGridBean);
            viewHolderContent.binding.ngvNineGridView.setVisibility(View.VISIBLE);
        } else {
            viewHolderContent.binding.ngvNineGridView.setVisibility(View.GONE);
        }

        // For 42 views and 7 comments the labels read "浏览42" and "评论7".
        viewHolderContent.binding.tvWatch.setText("浏览" + list.get(position).getView_num());  //浏览
        viewHolderContent.binding.tvComment.setText("评论" + list.get(position).getComment_num());  //评论
        viewHolderContent.binding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityDailyProgressComment.class);
                intent.putExtra("bean", list.get(position));
                context.startActivity(intent);
            }
        });

        // is_fabulous 0 means not yet liked. With give_num 5 the label reads "点赞5"; any other
        // is_fabulous value gives "已点赞5".
        if (list.get(position).getIs_fabulous() == 0) {
            viewHolderContent.binding.tvPraise.setText("点赞" + list.get(position).getGive_num());  //点赞
        } else {
            viewHolderContent.binding.tvPraise.setText("已点赞" + list.get(position).getGive_num());  //点赞
        }
        // Tapping an already liked post does nothing. Otherwise a "Praise" event carries this
        // row's position and the post's id to the subscribers.
        viewHolderContent.binding.tvPraise.setOnClickListener(v -> {
            if (list.get(position).getIs_fabulous() == 0) {
                EventBusDailyProgress eventBusDailyProgress = new EventBusDailyProgress();
                eventBusDailyProgress.setType("Praise");
                eventBusDailyProgress.setPosition(position);
                eventBusDailyProgress.setId(list.get(position).getId());
                EventBus.getDefault().post(eventBusDailyProgress);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per post, and 0 for an empty list.
        return list.size();
    }

    /**
     * Holds the item_daily_my_home_content binding, created once per inflated row and reused on
     * every rebind.
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {
        ItemDailyMyHomeContentBinding binding;

        public ViewHolderContent(View view) {
            super(view);
            binding = ItemDailyMyHomeContentBinding.bind(view);
        }
    }

    /**
     * Callback for a tap on a whole row, given the tapped view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
