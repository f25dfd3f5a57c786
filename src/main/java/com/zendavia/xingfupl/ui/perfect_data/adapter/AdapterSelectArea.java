/*
 * RecyclerView adapter that lists area names from a BeanPhoneAddress.Area list, with the adapter
 * itself acting as the click handler for every row. Each row's adapter position is written into
 * its view tag at bind time. onClick reads that tag back and reports the tapped index through
 * OnItemClickListener. setList only swaps the list reference and never notifies the RecyclerView,
 * so the caller has to trigger a refresh itself.
 */
package com.zendavia.xingfupl.ui.perfect_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemSelectCountryOrAreaBinding;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPhoneAddress;

import java.util.ArrayList;
import java.util.List;

public class AdapterSelectArea extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The list starts empty so getItemCount is 0 before setList is called. setList stores the
     * caller's list itself, not a copy.
     */
    private List<BeanPhoneAddress.Area> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public AdapterSelectArea(Context context) {
        this.context = context;
    }

    public void setList(List<BeanPhoneAddress.Area> list) {
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag set in onBindViewHolder, so the Integer cast relies
            // on the view having been bound first. No click is reported while no listener is set.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_country_or_area, parent, false);
        // One listener instance serves all rows, and the rows are told apart only by their tags.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports its current position and
        // not the one it was created for.
        holder.itemView.setTag(position);
        ViewHolder hd = (ViewHolder) holder;
        // Only the first row gets a zero top margin, which puts spacing between rows but not above
        // the list. For example, position 0 gets 0 px and position 3 gets activity_margin_8.
        int margin = position != 0 ? context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8) : 0;
        // Fresh params are built on every bind, so a recycled view cannot keep the margin from its
        // earlier position.
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(  //初始化布局参数对象
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parm.setMargins(0, margin, 0, 0);
        hd.itemView.setLayoutParams(parm);
        hd.binding.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectCountryOrAreaBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemSelectCountryOrAreaBinding.bind(view);
        }
    }
}
