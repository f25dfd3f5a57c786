/*
 * Binds a list of BeanMyActivities into item_my_activities rows for a RecyclerView and forwards
 * row taps to an optional listener. Each row view is given the adapter itself as its click
 * listener when it is created. onBindViewHolder writes the row's position into the view tag, and
 * onClick reads that tag back and passes it with the view to OnItemClickListener. setList swaps
 * the list reference without notifying, so the caller must call notifyDataSetChanged. Binding also
 * compares today with the item's end date to choose what the time badge shows.
 */
package com.zendavia.xingfupl.ui.my_activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyActivitiesBinding;
import com.zendavia.xingfupl.ui.my_activities.bean.BeanMyActivities;
import com.zendavia.xingfupl.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AdapterMyActivities extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty, so getItemCount returns 0 before setList is called; setList replaces this
     * reference and does not copy the list.
     */
    private List<BeanMyActivities> list;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and until then onClick ignores taps.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterMyActivities(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public void setList(List<BeanMyActivities> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the adapter position written in onBindViewHolder, for example 3 for
            // the fourth row.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activities, parent, false);
        // One listener is shared by every row, and the tapped row is identified later by its tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Written on every bind so that a recycled view reports its current position, not the one
        // it was last bound to.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        try {
            // Every row gets new LayoutParams; only rows after the first get an 8dp-dimension top margin.
            if (position != 0) {
                // top spacing for every item except the first
                int Margin8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, Margin8, 0, 0);
                viewHolder.itemView.setLayoutParams(linearParams);
            } else {
                // Reset explicitly so that a view recycled from a later row loses the top margin
                // it had there.
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
            viewHolder.binding.tvAddress.setText("地点: " + list.get(position).getArea());
            viewHolder.binding.tvContent.setText("简介: " + list.get(position).getContent());

            // Both dates are formatted as yyyy-MM-dd, so the comparison ignores the time of day;
            // endtime reaches StampToData as its decimal string.
            String currentDate = DateUtils.getCurrentTime("yyyy-MM-dd");
            String endDate = DateUtils.StampToData(String.valueOf(list.get(position).getEndtime()), "yyyy-MM-dd");
            int result = DateUtils.dateCompare(currentDate, endDate, "yyyy-MM-dd");

            // When dateCompare returns 1 or 2, the start date appears on an orange badge. Any
            // other result shows the ended label on gray.
            if (result == 1 || result == 2) {
                long startTime = list.get(position).getStarttime();
                viewHolder.binding.tvTime.setText(DateUtils.StampToData(String.valueOf(startTime), "yyyy-MM-dd"));
                viewHolder.binding.tvTime.setBackground(context.getDrawable(R.drawable.shape_background_radius_half_irregular_orange));
            } else {
                viewHolder.binding.tvTime.setText("已结束");
                viewHolder.binding.tvTime.setBackground(context.getDrawable(R.drawable.shape_background_radius_half_irregular_gray));
            }


        } catch (ParseException e) {
            // A ParseException is only printed. Texts set before the failure stay, and the badge
            // keeps whatever a previous bind left on the recycled view.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyActivitiesBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the row that is already inflated instead of
            // inflating it again.
            binding = ItemMyActivitiesBinding.bind(itemView);
        }
    }
}
