/*
 * Shows one RecyclerView row per BeanInfoDeductionpoint, each with a sentence naming the points
 * used and the amount they deduct, plus a switch mirroring the bean's isSelect flag. setList swaps
 * the backing list reference without notifying, so the caller must trigger the refresh. Each bind
 * stores the row position in the view tag, and onClick reads that tag back to tell the
 * OnItemClickListener which row was tapped.
 */
package com.zendavia.xingfupl.ui.course_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemBuyPointsForMoneyBinding;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoDeductionpoint;

import java.util.ArrayList;
import java.util.List;

public class AdapterBuyPointsForMoney extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<BeanInfoDeductionpoint> list = new ArrayList<>();
    private int menuIndex = 0;
    private boolean isClick = true;
    private Context context;

    public AdapterBuyPointsForMoney(Context context) {
        this.context = context;
    }

    public void setList(List<BeanInfoDeductionpoint> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean isMenuClick) {
        this.isClick = isMenuClick;
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Clicks are forwarded only while a listener is set; with none, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag written in onBindViewHolder, so it is the position
            // as of the row's last bind.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_points_for_money, parent, false);
        // The adapter itself handles clicks for every row, telling rows apart only by their tag.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Written on every bind, because recycled views would otherwise keep the position of the
        // row they showed before.
        holder.itemView.setTag(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Every row but the first gets a top margin of activity_margin_8, which spaces the rows
        // apart.
        if (position != 0) {
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, marginTop, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            // The first row must clear its margin explicitly, because a recycled view may still
            // carry the margin from a later position. Both branches' params are
            // MarginLayoutParams, so the cast holds.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            params.topMargin = 0;
            viewHolder.itemView.setLayoutParams(params);
        }

        // Built from four bean values. For example, 100, "X", 5 and "Y" give 使用100X抵扣¥ 5Y.
        String content = "使用" + list.get(position).getPoint_() + list.get(position).getPoint_name_() + "抵扣¥ " + list.get(position).getPoint() + list.get(position).getPoint_unit();
        viewHolder.binding.pointsForMoney.setText(content);
        // The switch only shows isSelect; this adapter does not write its state back to the bean.
        viewHolder.binding.swPointsForMoney.setChecked(list.get(position).isSelect());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemBuyPointsForMoneyBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemBuyPointsForMoneyBinding.bind(itemView);
        }

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
