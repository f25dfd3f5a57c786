/*
 * Binds the comments on a daily-progress post into RecyclerView rows. Each row shows the
 * commenter's avatar, name, time to the minute and text from a BeanDailyProgressComment. setList
 * provides the list, which is read by position. A tap on a row reaches the registered
 * OnItemClickListener through the position kept in the row's tag.
 */
package com.zendavia.xingfupl.ui.daily_progress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemDailyProgressCommentBinding;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgressComment;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterDailyProgressComment extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Empty until setList, giving zero rows.
     */
    private List<BeanDailyProgressComment> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public AdapterDailyProgressComment(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself; the adapter must be notified before a change shows.
     */
    public void setList(List<BeanDailyProgressComment> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Reads back the Integer tag set at bind; with a null listener, taps are ignored.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_Type) {
        // With attachToRoot false the row gets the parent's layout params, and RecyclerView adds
        // the row itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_daily_progress_comment, viewGroup, false);
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // img_missing replaces an avatar that fails to load.
        Glide.with(context).load(list.get(position).getUser().getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.ivHeadpath);
        viewHolder.binding.tvName.setText(list.get(position).getUser().getName());  //姓名
        long time = list.get(position).getAddtime();
        // The pattern stops at minutes, while the post adapters show seconds.
        viewHolder.binding.tvTime.setText(DateUtils.StampToData(String.valueOf(time), "yyyy-MM-dd HH:mm"));  //时间
        viewHolder.binding.tvContent.setText(list.get(position).getContent());  //内容

        // Only the last comment hides its divider, so with 3 comments position 2 hides it. Setting
        // VISIBLE in the other case matters because a recycled last-row view can come back in the
        // middle of the list.
        if (position == list.size() - 1) {
            viewHolder.binding.llLine.setVisibility(View.GONE);
        } else {
            viewHolder.binding.llLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // 0 rows when there are no comments.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDailyProgressCommentBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemDailyProgressCommentBinding.bind(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
