/*
 * Binds BeanDiscountCoupon items into item_discount_coupon rows and passes row clicks on with
 * their position. A row's label and left and right backgrounds depend on status: 4 shows a claim
 * label, and otherwise the coupon's used value picks use, expired or used styling. Active coupons
 * alternate blue and orange by position, while expired and used ones are gray. setList replaces
 * the list by reference without notifying, so callers must call a notify method themselves.
 */
package com.zendavia.xingfupl.ui.discount_coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemDiscountCouponBinding;
import com.zendavia.xingfupl.ui.discount_coupon.bean.BeanDiscountCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 */
public class AdapterDiscountCoupon extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<BeanDiscountCoupon> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Selects claim styling (value 4) or owned-coupon styling in onBindViewHolder.
     */
    private int status;

    public AdapterDiscountCoupon(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up on the next bind. Passing
     * null makes getItemCount throw.
     */
    public void setList(List<BeanDiscountCoupon> list) {
        this.list = list;
    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * position is the adapter position recorded when the clicked row was last bound.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is set in onBindViewHolder, so the position reported is the one from the
            // row's most recent bind.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_coupon, viewGroup, false);
        // The adapter itself is the single click listener for every row; it tells rows apart by
        // their tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Stored here so onClick can recover the position without a lookup.
        viewHolder.itemView.setTag(position);
        ViewHolder holder = (ViewHolder) viewHolder;

        // Items after the first get a top margin of activity_margin_8. Position 0 gets no top
        // margin.
        int margin = position != 0 ? context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8) : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set; the other sides are reset to 0 on every bind.
        params.setMargins(0, margin, 0, 0);
        holder.itemView.setLayoutParams(params);

        if (status == 4) {
            holder.binding.tvReceiveImmediately.setText("立即\n领取");
            // Odd positions are blue and even ones orange, so positions 0, 1 and 2 come out
            // orange, blue, orange.
            if (position % 2 != 0) {
                holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_blue_left));
                holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_blue_right));
            } else {
                holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_orange_left));
                holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_orange_right));
            }
        } else {
            // used values 1, 2 and 3 are checked separately. Any other value leaves the text and
            // backgrounds as the recycled view last had them.
            if (list.get(position).getUsed() == 1) {
                // 待使用
                holder.binding.tvReceiveImmediately.setText("立即\n使用");
                if (position % 2 != 0) {
                    holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_blue_left));
                    holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_blue_right));
                } else {
                    holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_orange_left));
                    holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_orange_right));
                }
            }
            if (list.get(position).getUsed() == 2) {
                // 过期
                holder.binding.tvReceiveImmediately.setText("已\n过\n期");
                holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_gray_left));
                holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_gray_right));
            }
            if (list.get(position).getUsed() == 3) {
                // 已使用
                holder.binding.tvReceiveImmediately.setText("已\n使\n用");
                holder.binding.clLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_gray_left));
                holder.binding.tvReceiveImmediately.setBackground(ContextCompat.getDrawable(context, R.drawable.img_discount_coupon_gray_right));
            }
        }

        // type 2 shows a discount with a 折 suffix, so discount 8 shows "8折". Any other type shows
        // an amount, so 8 shows "¥8".
        if (list.get(position).getType() == 2) {
            // 折扣
            holder.binding.tvDiscount.setText(list.get(position).getDiscount() + "折");
        } else {
            // 金额
            holder.binding.tvDiscount.setText("¥" + list.get(position).getDiscount());
        }
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        // full_reduction 100 shows as "满100可用".
        holder.binding.tvFullReduction.setText("满" + list.get(position).getFull_reduction() + "可用");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The view binding is created once per inflated row and reused each time the row is bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDiscountCouponBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemDiscountCouponBinding.bind(itemView);
        }
    }
}
