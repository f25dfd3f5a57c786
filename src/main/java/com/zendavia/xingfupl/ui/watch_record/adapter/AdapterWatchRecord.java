/*
 * Renders watch-history entries as a vertical list of cards and reports taps back to its owner.
 * The owner supplies the backing list with setList and must call notifyDataSetChanged itself,
 * because setList only swaps the reference. onCreateViewHolder makes this adapter the click
 * handler of each new row. onBindViewHolder stores the row's position in its tag, and onClick
 * reads that tag to call the registered OnItemClickListener.
 */
package com.zendavia.xingfupl.ui.watch_record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemWatchRecordBinding;
import com.zendavia.xingfupl.ui.watch_record.bean.BeanWatchRecord;

import java.util.ArrayList;
import java.util.List;

public class AdapterWatchRecord extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty so getItemCount returns 0 before setList is called; after setList the adapter
     * holds the caller's own list object, so changes the caller makes to it appear on the next
     * notify.
     */
    private List<BeanWatchRecord> list = new ArrayList<>();
    private Context context;
    private int menuIndex=0;
    private boolean isClick=true;

    public void setList(List<BeanWatchRecord> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public AdapterWatchRecord(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is registered are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent,
        // while parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_record, parent, false);
        //将创建的View注册点击事件
        itemView.setOnClickListener(this);
        return new AdapterWatchRecord.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every row except the first gets a top gap of activity_margin_8, so cards are spaced
        // apart with no gap above the list; fresh params are set in both branches because a
        // recycled view may carry the other branch's margin.
        if (position != 0) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, padding, 0, 0);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            // 复用的条目需清除之前设置的上边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing).into(viewHolder.binding.ivThumb);
        viewHolder.binding.tvTitle.setText(list.get(position).getChapter_title());
        double price = list.get(position).getPrice();
        // A positive price is shown by concatenating the double, e.g. 12.5 shows "12.5" and 10
        // shows "10.0"; zero or a negative value shows the free label instead.
        if(price>0){
            viewHolder.binding.tvPrice.setText(price+"");
        }else{
            viewHolder.binding.tvPrice.setText("免费");
        }
        // The parser in ImpWatchRecord sets a lecturer on every record it builds.
        viewHolder.binding.tvLecturer.setText(list.get(position).getLecturer().getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemWatchRecordBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder lets each onBindViewHolder call reuse the child views
            // already looked up.
            binding = ItemWatchRecordBinding.bind(itemView);
        }
    }
}
