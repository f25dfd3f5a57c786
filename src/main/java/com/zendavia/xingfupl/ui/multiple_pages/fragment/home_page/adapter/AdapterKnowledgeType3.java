/*
 * Binds knowledge items as a horizontal strip of cover images with titles for showType 3 rows,
 * with no prices or discount label. Taps report the item's tagged position to the optional
 * OnItemClickListener, which the home adapter turns into a course id.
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
import com.zendavia.xingfupl.databinding.ItemKnowledgeItemType3Binding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanKnowledgeItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterKnowledgeType3 extends RecyclerView.Adapter implements View.OnClickListener {
    private List<BeanKnowledgeItem> list = new ArrayList<>();
    
    private OnItemClickListener mOnItemClickListener = null;
    
    private Context context;
    
    public AdapterKnowledgeType3(Context context) {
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
                .inflate(R.layout.item_knowledge_item_type_3, parent, false);
        inflate.setOnClickListener(this);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int paddingSize;
        LinearLayout.LayoutParams params;
        // Read back by onClick; rebinding a recycled item must overwrite the old position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
    
        paddingSize = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_4);
        // WRAP_CONTENT width lets each item keep its own width so the horizontal layout manager
        // places them side by side.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // activity_margin_4 pixels on every side, giving twice that gap between neighbours.
        params.setMargins(paddingSize, paddingSize, paddingSize, paddingSize);
        viewHolder.itemView.setLayoutParams(params);
    
        // Falls back to img_missing_vertical when loading fails, where the other two item types
        // use img_missing.
        Glide.with(context).load(list.get(position).getThumb()).error(R.drawable.img_missing_vertical)
                .into(viewHolder.binding.ivKnowledge);
    
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
    
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemKnowledgeItemType3Binding binding;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemKnowledgeItemType3Binding.bind(itemView);
        }
    }
    
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
