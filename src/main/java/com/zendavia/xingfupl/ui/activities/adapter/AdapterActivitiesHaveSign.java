/*
 * Binds a list of sign-up entries to rows that each show only a head image, loaded by Glide with a
 * missing-image drawable on error. During binding, each row stores its position as its view tag.
 * The adapter itself is the click listener for every row and reads that tag back to tell an
 * optional listener which position was tapped. setList replaces the whole list but does not
 * notify, so callers must call notifyDataSetChanged afterwards.
 */
package com.zendavia.xingfupl.ui.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemActivitiesHaveSignBinding;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivitiesHaveSign;

import java.util.ArrayList;
import java.util.List;

public class AdapterActivitiesHaveSign extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setList is called. setList stores the caller's
     * list itself, so later changes to it appear after the next notify.
     */
    private List<BeanActivitiesHaveSign> list = new ArrayList<>();

    public void setList(List<BeanActivitiesHaveSign> list) {
        this.list = list;
    }

    public AdapterActivitiesHaveSign(Context context) {
        this.context = context;
    }

    /**
     * 为item设置监听，重定义这个接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until set; while null, row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, so the cast yields the position
            // this row was last bound to.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_have_sign, parent, false);
        // This one adapter instance handles clicks for all rows; the tag tells them apart.
        view.setOnClickListener(this);    // 设置监听
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 将position保存在itemView的Tag中
        holder.itemView.setTag(position);

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;

        Glide.with(context).load(list.get(position).getHeadPath()).error(R.drawable.img_missing).into(holder1.binding.ivHeadImage);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemActivitiesHaveSignBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds once per created row so each bind reuses the found views instead of looking
            // them up again.
            binding = ItemActivitiesHaveSignBinding.bind(itemView);
        }
    }
}
