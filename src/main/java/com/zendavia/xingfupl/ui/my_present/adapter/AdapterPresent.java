/*
 * Binds a list of gift records to RecyclerView rows, showing either an expiry time or the giver,
 * exchange code and exchange time, depending on a status value. The owner supplies the list,
 * status and click listener through setters and then calls notifyDataSetChanged itself, since none
 * of the setters refresh the view. Row clicks reach this adapter's onClick, which reads the row
 * position stored as the view's tag during binding and passes it to the registered listener.
 */
package com.zendavia.xingfupl.ui.my_present.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemPresentBinding;
import com.zendavia.xingfupl.ui.my_present.bean.BeanPresent;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领取/可赠送 适配器
 */

public class AdapterPresent extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    //数据集合
    private List<BeanPresent> list = new ArrayList<>();

    //订单状态 2：可赠送 1：已领取
    private int status;

    /**
     * item点击监听
     */

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position that was stored in its tag when it was
         * bound.
         */
        void onItemClick(View view, int postion);
    }

    /**
     * Stays null until setOnItemClickListener is called; until then row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public AdapterPresent(Context context) {
        this.context = context;
    }


    public void setList(List<BeanPresent> list) {
        // Keeps the caller's list object itself, so rows show later changes to it once
        // notifyDataSetChanged is called.
        this.list = list;
    }

    public void setStatus(int status) {
        // Only 2 selects the expiry layout in onBindViewHolder; every other value gets the giver
        // and code layout.
        this.status = status;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer written in onBindViewHolder, so it is the position last bound
            // to this view.
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_present,
                parent, false);
        // One listener serves all rows; the position comes from the view's tag, not from the
        // holder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Rewritten on every bind because recycled views move between positions.
        holder.itemView.setTag(position);
        ViewHolder holder1 = (ViewHolder) holder;

        // Every row after the first gets a top gap of activity_margin_8; row 0 gets fresh params
        // with no margin, which also clears a gap left on a recycled view that last showed a later
        // row.
        if (position != 0) {
            //item的上边距
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, marginTop, 0, 0);
            holder1.itemView.setLayoutParams(lp);
        } else {
            holder1.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        //商品图片
        Glide.with(context)
                .load(list.get(position).getGive_info().getThumb())
                .error(R.drawable.img_missing)
                .into(holder1.binding.ivImg);

        holder1.binding.tvTitle.setText(list.get(position).getGive_info().getTitle());

        holder1.binding.tvPrice.setText(list.get(position).getGive_info().getPrice());


        // Status 2 shows only the expiry time; any other status hides it and shows giver, exchange
        // code and exchange time instead.
        if (status == 2) {
            holder1.binding.tvTime.setVisibility(View.VISIBLE);

            holder1.binding.tvGiveUser.setVisibility(View.GONE);
            holder1.binding.tvCode.setVisibility(View.GONE);
            holder1.binding.tvExchangeTime.setVisibility(View.GONE);

            String endTime = list.get(position).getOvertime();
            holder1.binding.tvTime.setText("到期时间: " + DateUtils.StampToData(endTime, "yyyy-MM-dd HH:mm"));

        } else {
            // INVISIBLE rather than GONE keeps the time view's space in the layout.
            holder1.binding.tvTime.setVisibility(View.INVISIBLE);

            holder1.binding.tvGiveUser.setVisibility(View.VISIBLE);
            holder1.binding.tvCode.setVisibility(View.VISIBLE);

            holder1.binding.tvExchangeTime.setVisibility(View.VISIBLE);

            holder1.binding.tvGiveUser.setText("赠送人" + list.get(position).getGive_userInfo().getName());
            holder1.binding.tvCode.setText("兑换码: " + list.get(position).getDestructionkey());

            String useTime = list.get(position).getUsetime();
            holder1.binding.tvExchangeTime.setText("兑换时间: " + DateUtils.StampToData(useTime, "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPresentBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemPresentBinding.bind(itemView);

        }
    }
}
