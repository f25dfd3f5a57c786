/*
 * Shows friends as a RecyclerView of avatars, each loaded from a BeanFriendList head path with
 * img_missing shown on failure. setList provides the list. A tap on an avatar row goes to the
 * registered OnItemClickListener with the position stored in the row's tag.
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
import com.zendavia.xingfupl.databinding.ItemDailyProgressFriendBinding;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendList;

import java.util.ArrayList;
import java.util.List;

public class AdapterDailyProgressFriend extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Empty until setList, so nothing is shown.
     */
    private List<BeanFriendList> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public AdapterDailyProgressFriend(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object; the adapter must be notified after the list changes.
     */
    public void setList(List<BeanFriendList> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a null listener, taps are ignored; the tag holds the Integer position set at bind.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_Type) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_progress_friend, viewGroup, false);
        // The adapter is the click listener for every row.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the avatar is bound; the tag links the row to its position for onClick.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).load(list.get(position).getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.ivHeadImage);  //头像
    }

    @Override
    public int getItemCount() {
        // One avatar per friend, and 0 for an empty list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDailyProgressFriendBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemDailyProgressFriendBinding.bind(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
