/*
 * Shows related courses in a RecyclerView, one row per BeanRelated, with a thumbnail loaded by
 * Glide, the title and a buyer count. setList swaps the list reference without notifying, leaving
 * the refresh to the caller. A tap reports the row position kept in the view tag to the
 * OnItemClickListener, if one is set.
 */
package com.zendavia.xingfupl.ui.course_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemRelatedBinding;
import com.zendavia.xingfupl.ui.course_info.bean.BeanRelated;

import java.util.ArrayList;
import java.util.List;

public class AdapterRelated extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Empty by default so getItemCount is 0 until setList is called.
     */
    private List<BeanRelated> list = new ArrayList<>();
    private Context context;

    public AdapterRelated(Context context) {
        this.context = context;
    }

    public void setList(List<BeanRelated> list) {
        this.list = list;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Reads the position saved by the row's last bind.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related, parent, false);
        // The adapter is the single click handler for all rows.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on every bind because views are recycled across positions.
        holder.itemView.setTag(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows after the first get a top margin of activity_margin_8.
        if (position != 0) {
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, marginTop, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            // The first row gets new params with no margin, which clears any margin a recycled
            // view carried from another position.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(params);
        }

        // Glide ties the load to the context's lifecycle and shows img_missing when the thumbnail
        // cannot be loaded.
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing).into(viewHolder.binding.ivImage);

        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        // The buyer count is followed by a fixed suffix, for example 25 gives 25人购买.
        viewHolder.binding.tvBuyNum.setText(list.get(position).getBuy_num() + "人购买");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemRelatedBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemRelatedBinding.bind(itemView);
        }

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
