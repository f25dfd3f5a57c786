/*
 * Binds a list of BeanActivities to rows inflated from item_activities, showing thumbnail, title,
 * area, price, a time range and views that depend on status. Row clicks go through the adapter
 * itself: each bind stores the position in the row's tag, and onClick reads that tag back and
 * passes it to the listener given to setOnItemClickListener. setList only swaps the list
 * reference, so the caller must notify the adapter afterwards.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemActivitiesBinding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.bean.BeanActivities;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterActivities extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<BeanActivities> list = new ArrayList<>();

    public AdapterActivities(Context context) {
        this.context = context;
    }

    /**
     * Replaces the backing list without notifying. The reference is kept, so items later added to
     * that same list appear after the caller's next notifyDataSetChanged.
     */
    public void setList(List<BeanActivities> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag is rewritten on every bind, so a recycled row reports its current position to
        // onClick.
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The first row gets no top margin and every later row gets the activity_margin_16
        // dimension, which leaves gaps between rows but none above the list.
        int top = position != 0 ? context.getResources().getDimensionPixelSize(R.dimen.activity_margin_16) : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, top, 0, 0);
        viewHolder.itemView.setLayoutParams(params);

        // 加载图片
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing).into(viewHolder.binding.ivImage);
        // 设置标题
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        // 设置地址
        viewHolder.binding.tvLocation.setText(list.get(position).getArea());
        // 设置价格
        viewHolder.binding.tvPrice.setText("¥ " + list.get(position).getPrice());

        // 设置时间

        // 获取开始时间时间戳
        long starttime = list.get(position).getStarttime();
        // 获取结束时间时间戳
        long endtime = list.get(position).getEndtime();
        // 活动时间
        String time = DateUtils.StampToData(String.valueOf(starttime), "yyyy-MM-dd HH:mm") + " - " + DateUtils.StampToData(String.valueOf(endtime), "yyyy.MM.dd");
        // The range reads as the start date and time, a dash, then the end date alone in dotted
        // form. Both timestamps are passed to DateUtils.StampToData as strings.
        viewHolder.binding.tvTime.setText(time);
        // 设置活动状态
        int status = list.get(position).getStatus();
        // Status 0 shows the time row without the close label, 1 hides all three views, and 2
        // shows both the close label and the time. Any other value leaves these views as a
        // recycled row last had them.
        switch (status) {
            case 0:
                viewHolder.binding.tvClose.setVisibility(View.GONE);
                viewHolder.binding.ivTime.setVisibility(View.VISIBLE);
                viewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.binding.tvClose.setVisibility(View.GONE);
                viewHolder.binding.ivTime.setVisibility(View.GONE);
                viewHolder.binding.tvTime.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.binding.tvClose.setVisibility(View.VISIBLE);
                viewHolder.binding.ivTime.setVisibility(View.VISIBLE);
                viewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemActivitiesBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemActivitiesBinding.bind(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, row clicks are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
