/*
 * Shows one row per order in a RecyclerView, filling each row with the order's time, its first
 * goods item's thumbnail and title, a pay-status label and two amounts. Row taps go through the
 * adapter itself as the shared click listener. onBindViewHolder stores the row position as the
 * view's tag, and onClick reads it back and forwards it to the listener given to
 * setOnItemClickListener. setList only swaps the list reference, so the caller must call
 * notifyDataSetChanged after it.
 */
package com.zendavia.xingfupl.ui.my_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyOrderBinding;
import com.zendavia.xingfupl.ui.my_order.bean.BeanMyOrder;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyOrder extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<BeanMyOrder> list = new ArrayList<>();
    private Context context;

    public AdapterMyOrder(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the RecyclerView.
     */
    public void setList(List<BeanMyOrder> list) {
        this.list = list;
    }

    /**
     * Stays null until setOnItemClickListener runs, and onClick checks for that, so taps before
     * then do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AdapterMyOrder.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the view is a row from onCreateViewHolder, whose tag onBindViewHolder
        // has set to an Integer position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyOrderBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMyOrderBinding.bind(itemView);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载模板，生成ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        // All rows share this one listener and tell themselves apart by their tag, not by separate
        // listener objects.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-tagged on every bind, so a recycled view reports its current position rather than the
        // one it first had.
        holder.itemView.setTag(position);
        ViewHolder holderAdapter = (ViewHolder) holder;
        // 设置item样式 margin
        if (position != 0) {
            // Every row except the first gets a top margin of activity_margin_8, which spaces rows
            // apart without a gap above the list.
            int margin_8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, margin_8, 0, 0);//4个参数按顺序分别是左上右下//
            holder.itemView.setLayoutParams(linearParams);
        } else {
            // Fresh params with no margin are needed because a recycled view that last sat at a
            // later position would otherwise keep its top margin.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(linearParams);
        }

        // 数据加载
        long addtime = list.get(position).getAddtime();
        // addtime is turned into a string and formatted by DateUtils.StampToData into a pattern
        // such as 2024-01-31 09:05.
        holderAdapter.binding.tvTime.setText(DateUtils.StampToData(String.valueOf(addtime), "yyyy-MM-dd HH:mm"));// 日期
        // Only the first goods entry is shown; each order needs at least one, or get(0) throws
        // IndexOutOfBoundsException.
        BeanMyOrder.Goods subGoods = list.get(position).getGoods().get(0);
        // Glide loads asynchronously and shows img_missing if the thumbnail fails to load.
        Glide.with(context)
                .load(subGoods.getThumb()).error(R.drawable.img_missing)
                .into(holderAdapter.binding.ivThumb);// 商品图片
        holderAdapter.binding.tvTitle.setText(subGoods.getTitle());// 商品标题
        // Only pay_status 0 gets the first label; every other value, not just 1, gets the second.
        if (list.get(position).getPay_status() == 0) {
            holderAdapter.binding.tvPaySign.setText("未付款");// 支付状态
        } else {
            holderAdapter.binding.tvPaySign.setText("已付款");
        }
        holderAdapter.binding.tvWatch.setText("永久可看");// 观看期限
        holderAdapter.binding.tvPrice.setText("¥ " + list.get(position).getGoods_amount());// 商品价格
        // The order amount is shown without the currency prefix that the goods amount gets.
        holderAdapter.binding.tvRealPrice.setText(list.get(position).getOrder_amount() + "");// 商品实际价格

        holderAdapter.binding.tvCancelOrder.setOnClickListener(new View.OnClickListener() {// 取消订单
            @Override
            public void onClick(View v) {

            }
        });
        holderAdapter.binding.tvPay.setOnClickListener(new View.OnClickListener() {// 付款
            @Override
            public void onClick(View v) {

            }
        });
        holderAdapter.binding.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {// 删除订单
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whatever list setList last stored.
        return list.size();
    }

}
