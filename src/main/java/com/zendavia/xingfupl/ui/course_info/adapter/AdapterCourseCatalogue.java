/*
 * Shows one RecyclerView row per BeanCourseCatalogue, with its sort number and title. setList
 * replaces the backing list without notifying, so the caller refreshes the view. Each bind records
 * the row position in the view tag, and a tap reports that position to the OnItemClickListener if
 * one is set.
 */
package com.zendavia.xingfupl.ui.course_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemCourseCatalogueBinding;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseCatalogue;

import java.util.ArrayList;
import java.util.List;

public class AdapterCourseCatalogue extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty so the adapter shows no rows until setList supplies data.
     */
    private List<BeanCourseCatalogue> list = new ArrayList<>();
    private int menuIndex = 0;
    private boolean isClick = true;
    private Context context;

    public AdapterCourseCatalogue(Context context) {
        this.context = context;
    }

    public void setList(List<BeanCourseCatalogue> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean isMenuClick) {
        this.isClick = isMenuClick;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from the row's most recent bind.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_catalogue, parent, false);
        // One shared click handler serves every row, which is why the position travels in the tag.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reset on each bind, since recycled views keep their old tag otherwise.
        holder.itemView.setTag(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Fresh params are set on every bind, so a recycled view never keeps a stale margin: 0 for
        // the first row and activity_margin_8 for all others.
        int marginTop = position != 0 ? context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8) : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, marginTop, 0, 0);
        viewHolder.itemView.setLayoutParams(params);

        // Concatenating with "" turns the sort number into text. Passing an int directly to
        // setText would be read as a string resource id.
        viewHolder.binding.tvSort.setText(list.get(position).getSort() + "");
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());

        if (list.get(position).getPoints().size() > 0) {
            viewHolder.binding.tvExchange.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvExchange.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCourseCatalogueBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemCourseCatalogueBinding.bind(itemView);
        }

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
