/*
 * Binds knowledge items as cards for the two-column grid of showType 2 rows: thumbnail, title,
 * current and market price and a discount label, without the description that type 1 shows. Item
 * taps report the tagged position to the optional OnItemClickListener, and setList keeps the given
 * list by reference without refreshing.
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
import com.zendavia.xingfupl.databinding.ItemKnowledgeItemType2Binding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanKnowledgeItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterKnowledgeType2 extends RecyclerView.Adapter implements View.OnClickListener {
    private List<BeanKnowledgeItem> list = new ArrayList<>();
    
    private OnItemClickListener mOnItemClickListener = null;
    
    private Context context;
    
    public AdapterKnowledgeType2(Context context) {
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
                .inflate(R.layout.item_knowledge_item_type_2, parent, false);
        inflate.setOnClickListener(this);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int paddingSize;
        LinearLayout.LayoutParams params;
        // Read back by onClick; rebinding a recycled card must overwrite the old position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
    
        // Every card, the first included, gets activity_margin_4 pixels on all four sides, so two
        // neighbouring cards are separated by twice that value while the outer edges get it once.
        paddingSize = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_4);
        // MATCH_PARENT width makes each card fill the cell given by the two-column
        // GridLayoutManager set in the home adapter.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(paddingSize, paddingSize, paddingSize, paddingSize);
        viewHolder.itemView.setLayoutParams(params);
    
        // Shows img_missing when the thumbnail fails to load.
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing)
                .into(viewHolder.binding.ivKnowledge);
    
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        viewHolder.binding.tvPrice.setText("¥ " + list.get(position).getPrace());
        viewHolder.binding.tvMarketPrice.setText("¥ " + list.get(position).getMarketPrice());
    
        // activityType 0 hides the discount label and any other value shows it, resetting recycled
        // cards either way.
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
        ItemKnowledgeItemType2Binding binding;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemKnowledgeItemType2Binding.bind(itemView);
        }
    }
    
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
