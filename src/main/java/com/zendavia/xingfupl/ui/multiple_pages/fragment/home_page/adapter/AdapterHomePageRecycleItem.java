/*
 * Shows home-page sections as a vertical list whose rows each hold a title, a subtitle, a see-more
 * link and a nested RecyclerView of course items. For each row onBindViewHolder picks one of the
 * three AdapterKnowledgeType adapters and a matching layout manager from the section's showType,
 * builds it fresh and wires its item taps to open ActivityCourse with that item's id. Row taps
 * reach the optional OnItemClickListener through the position stored as the view tag during
 * binding, and see-more opens ActivityCourseClassification with the section title. Callers supply
 * data with setList and refresh the adapter themselves.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemHomePageRecycleItemBinding;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanHomePageRecyclerItem;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomePageRecycleItem extends RecyclerView.Adapter implements View.OnClickListener {
    
    /**
     * Starts empty so getItemCount is 0 before setList; setList keeps the caller's list itself, so
     * later edits to it appear only after the caller notifies this adapter.
     */
    private List<BeanHomePageRecyclerItem> list = new ArrayList<>();
    /**
     * Shared by all nested click handlers; each tap overwrites it with a new Intent just before
     * starting it.
     */
    private Intent intent;
    
    /**
     * While null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    
    private Context context;
    
    public AdapterHomePageRecycleItem(Context context) {
        this.context = context;
    }
    
    public void setList(List<BeanHomePageRecyclerItem> list) {
        this.list = list;
    }
    
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    
    @Override
    public void onClick(View view) {
        // Depends on onBindViewHolder having stored the row's position as an Integer tag; this one
        // listener serves every row.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_page_recycle_item, parent, false);
        // One listener object for all rows; which row was tapped comes from the tag, not from the
        // listener.
        inflate.setOnClickListener(this);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int paddingSize;
        LinearLayout.LayoutParams params;
        // Set on every bind because holders are recycled; a stale tag would report the row's
        // previous position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
    
        // Example: position 0 gets top margin 0 and every later row gets activity_margin_8 in
        // pixels, spacing rows apart without a gap above the first. New params are set on each
        // bind so a recycled row does not keep the margin from its earlier position.
        paddingSize = position != 0
                ? context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8) : 0;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, paddingSize, 0, 0);
        viewHolder.itemView.setLayoutParams(params);
    
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        viewHolder.binding.tvSubTitle.setText(list.get(position).getSubtitle());
        
        viewHolder.binding.tvSeeMore.setOnClickListener(view -> {
            ToastUtils.showShort(position + "");
            Logger.d(position + "");
        });
    
        viewHolder.binding.tvSeeMore.setOnClickListener(view -> {
            Intent intent = new Intent(context, ActivityCourseClassification.class);
            intent.putExtra("parentTitle", list.get(position).getTitle());
            context.startActivity(intent);
        });
    
    
        // showType 1 gives a vertical list, 2 a two-column grid and 3 a horizontal strip; the
        // nested adapter and layout manager are recreated on every bind, and any other value sets
        // neither in this call.
        switch (list.get(position).getShowType()) {
            case 1:
                AdapterKnowledgeType1 adapter1 = new AdapterKnowledgeType1(context);
                adapter1.setList(list.get(position).getData());
                // integer is the position inside this section's data. That item's id opens
                // ActivityCourse as "courseId".
                adapter1.setOnItemClickListener((view, integer) -> {
                    intent = new Intent(context, ActivityCourse.class);
                    // position is the outer row index captured when this bind ran, so the lookup
                    // assumes the list has not changed since then.
                    intent.putExtra("courseId", list.get(position).getData().get(integer).getId());
                    context.startActivity(intent);
                });
                viewHolder.binding.rvRecycle.setLayoutManager(new LinearLayoutManager(context,
                        RecyclerView.VERTICAL,
                        false));
                viewHolder.binding.rvRecycle.setAdapter(adapter1);
                adapter1.notifyDataSetChanged();
                break;
            case 2:
                AdapterKnowledgeType2 adapter2 = new AdapterKnowledgeType2(context);
                adapter2.setList(list.get(position).getData());
                adapter2.setOnItemClickListener((view, integer) -> {
                    intent = new Intent(context, ActivityCourse.class);
                    intent.putExtra("courseId", list.get(position).getData().get(integer).getId());
                    context.startActivity(intent);
                });
                // 2 is the column count; with type 2's MATCH_PARENT item width each card fills
                // half the row.
                viewHolder.binding.rvRecycle.setLayoutManager(new GridLayoutManager(context, 2));
                viewHolder.binding.rvRecycle.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
                break;
            case 3:
                AdapterKnowledgeType3 adapter3 = new AdapterKnowledgeType3(context);
                adapter3.setList(list.get(position).getData());
                adapter3.setOnItemClickListener((view, integer) -> {
                    intent = new Intent(context, ActivityCourse.class);
                    intent.putExtra("courseId", list.get(position).getData().get(integer).getId());
                    context.startActivity(intent);
                });
                // Horizontal so the type 3 items, which wrap their width, sit side by side and
                // scroll sideways inside the row.
                viewHolder.binding.rvRecycle.setLayoutManager(new LinearLayoutManager(context,
                        RecyclerView.HORIZONTAL,
                        false));
                viewHolder.binding.rvRecycle.setAdapter(adapter3);
                adapter3.notifyDataSetChanged();
                break;
        }
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * Bound once per holder so onBindViewHolder reaches the row's views without further
         * lookups.
         */
        ItemHomePageRecycleItemBinding binding;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHomePageRecycleItemBinding.bind(itemView);
        }
    }
    
    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
