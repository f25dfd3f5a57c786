/*
 * Binds a vertical list of knowledge items, each with a thumbnail, title, description, current and
 * market price and a discount label, for showType 1 rows of the home page. Tapping an item reports
 * its position to the optional OnItemClickListener, using the position each bind stores as the
 * view's tag. The data list comes from setList and is used as given, without a copy or a refresh.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemKnowledgeItemType1Binding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanKnowledgeItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterKnowledgeType1 extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Empty until setList, so nothing is shown before data arrives.
     */
    private List<BeanKnowledgeItem> list = new ArrayList<>();
    
    private OnItemClickListener mOnItemClickListener = null;
    
    private Context context;
    
    public AdapterKnowledgeType1(Context context) {
        this.context = context;
    }
    
    public void setList(List<BeanKnowledgeItem> list) {
        this.list = list;
    }
    
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_knowledge_item_type_1, parent, false);
        // One listener for every item; onClick tells items apart by their tag.
        inflate.setOnClickListener(this);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int paddingSize;
        LinearLayout.LayoutParams params;
        // Read back by onClick; rebinding a recycled view must overwrite the old position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
    
        // Items after the first get a top margin of activity_margin_8 pixels and the first gets
        // plain params without a margin. The else branch is needed because a recycled view would
        // otherwise keep a margin set at an earlier position.
        if (position != 0) {
            paddingSize = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, paddingSize, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(params);
        }
    
        // Glide loads the thumb into ivKnowledge asynchronously and shows img_missing if the load
        // fails.
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing)
                .into(viewHolder.binding.ivKnowledge);
    
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        viewHolder.binding.tvDescription.setText(list.get(position).getDescription());
        // Both prices get a "¥ " prefix and the getter's value is appended as is, so a value of 99
        // shows as "¥ 99".
        viewHolder.binding.tvPrice.setText("¥ " + list.get(position).getPrace());
        viewHolder.binding.tvMarketPrice.setText("¥ " + list.get(position).getMarketPrice());
    
        // activityType 0 hides the discount label and any other value shows it; both branches set
        // visibility so a recycled view never keeps the previous item's state.
        if (list.get(position).getActivityType() == 0) {
            viewHolder.binding.tvDiscount.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvDiscount.setVisibility(View.VISIBLE);
        }
    
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemKnowledgeItemType1Binding binding;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemKnowledgeItemType1Binding.bind(itemView);
        }
    }
    
    
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
