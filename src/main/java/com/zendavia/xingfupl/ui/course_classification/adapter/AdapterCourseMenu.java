/*
 * Shows category titles as rows inflated from item_course_menu and marks the selected one by
 * showing its llFlag view. Selection (menuIndex) and enabled state (isClick) are applied only
 * while a row is bound, so the caller changes them with the setters and then calls
 * notifyDataSetChanged. Clicks follow the same pattern as the course list: the row position is
 * stored in the view tag at bind time and forwarded to the registered listener.
 */
package com.zendavia.xingfupl.ui.course_classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemCourseMenuBinding;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourseMenu;

import java.util.ArrayList;
import java.util.List;

public class AdapterCourseMenu extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<BeanCourseMenu> list = new ArrayList<>();
    /**
     * Compared with each bound position; a value such as -1 matches no row, so no flag is shown.
     */
    private int menuIndex = 0;
    private boolean isClick = true;
    private OnItemClickListener mOnItemClickListener = null;

    public AdapterCourseMenu(Context context) {
        this.context = context;
    }

    public void setList(List<BeanCourseMenu> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setOnItemClickListener(OnItemClickListener lis) {
        this.mOnItemClickListener = lis;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_menu, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A disabled view does not deliver clicks to its OnClickListener, so isClick false blocks
        // taps on every row that has been rebound.
        viewHolder.itemView.setEnabled(isClick);
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        if (menuIndex == position) {
            viewHolder.binding.llFlag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the flag's space in the layout, so selected and unselected rows have
            // the same size.
            viewHolder.binding.llFlag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCourseMenuBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCourseMenuBinding.bind(itemView);
        }
    }
}
