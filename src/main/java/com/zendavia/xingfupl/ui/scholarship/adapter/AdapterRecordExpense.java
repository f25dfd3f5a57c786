/*
 * Turns a list of expense records into RecyclerView rows and reports row clicks by position. Each
 * row is inflated from item_record_expense and filled through its view binding with operation
 * name, business name, amount, balance and time. As in the cash adapter, the bound position is
 * stored as the row view's tag and read back in onClick for the optional listener. setList
 * replaces the list reference without notifying, so the caller must refresh the adapter.
 */
package com.zendavia.xingfupl.ui.scholarship.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemRecordExpenseBinding;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanRecordExpense;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecordExpense extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Empty until setList, so no rows are requested before data arrives.
     */
    private List<BeanRecordExpense> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Stores the given list itself; a null list would fail in getItemCount.
     */
    public void setList(List<BeanRecordExpense> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored; the tag must be the Integer set during binding.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public AdapterRecordExpense(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_expense, viewGroup, false);
        // One listener for all rows, so the position is carried on the view's tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemRecordExpenseBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecordExpenseBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Overwritten on every bind so recycled views report their current position.
        viewHolder.itemView.setTag(i);
        ViewHolder dataViewHolder = (ViewHolder) viewHolder;
        // Top margin only from the second row on; params are reset in both branches because a
        // recycled view keeps whatever layout params it had before.
        if (i != 0) {//非首项加上边距
            int margin = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margin, 0, 0);
            dataViewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            dataViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dataViewHolder.binding.tvOperationTypeName.setText(list.get(i).getOperation_type_name());
        dataViewHolder.binding.tvBusinessTypeName.setText(list.get(i).getBusiness_type_name());
        // Amount and unit are concatenated as text, so point 5 with unit "u" shows "5.0u".
        dataViewHolder.binding.tvPoint.setText(list.get(i).getPoint() + list.get(i).getPoint_unit());
        // The balance reuses the record's point unit, for example balance 20 shows "余额: 20.0u".
        dataViewHolder.binding.tvBalance.setText("余额: " + list.get(i).getBalance() + list.get(i).getPoint_unit());
        long addtime = list.get(i).getAddtime();
        // The record time goes to DateUtils.StampToData as a string and comes back as
        // year-month-day hour:minute text.
        String stime = DateUtils.StampToData(String.valueOf(addtime), "yyyy-MM-dd HH:mm");
        dataViewHolder.binding.tvTime.setText(stime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        /**
         * 设置单个点击事件
         */
        void onItemClick(View v, int position);
    }
}
