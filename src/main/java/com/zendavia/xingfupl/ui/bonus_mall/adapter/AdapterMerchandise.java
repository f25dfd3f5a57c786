/*
 * Binds a list of merchandise beans into RecyclerView cards showing a rounded thumbnail, the title
 * and the price in points. Row clicks go to the adapter's own onClick, which reads the position
 * stored in the row's tag at bind time and forwards it to an optional OnItemClickListener. setList
 * swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
 * refresh.
 */
package com.zendavia.xingfupl.ui.bonus_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMerchandiseBinding;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandise;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class AdapterMerchandise extends RecyclerView.Adapter implements View.OnClickListener {
    private List<BeanMerchandise> list = new ArrayList<>();
    private Intent intent;
    private Context context;

    public AdapterMerchandise(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself rather than a copy. It must not be null, because getItemCount
     * calls size on it.
     */
    public void setList(List<BeanMerchandise> list) {
        this.list = list;
    }

    //item点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position is read from the tag written in onBindViewHolder, so it reflects that
            // row's most recent bind.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise, parent, false);
        // The adapter itself is the single click listener shared by every row; rows are told apart
        // only by their tags.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        ViewHolder holder2 = (ViewHolder) holder;
        //设置边距
        int cardMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_4);
        // The row's layout params are replaced on every bind, so each card gets the
        // activity_margin_4 dimension, in pixels, on all four sides.
        LinearLayout.LayoutParams cardMarginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardMarginParams.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
        holder2.itemView.setLayoutParams(cardMarginParams);
        //绑定数据
        //背景圆角处理
        int img_radius = context.getResources().getDimensionPixelSize(R.dimen.radius);
        // With disk caching off and the memory cache skipped, Glide reloads the thumbnail on each
        // bind; the img_missing drawable is shown if loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(img_radius)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).load(list.get(position).getThumb()).apply(options).error(R.drawable.img_missing).into(holder2.binding.ivImg);//图片
        holder2.binding.tvTitle.setText(list.get(position).getTitle());//商品名
        // The points suffix is appended to the price, so a price of 200 reads as 200积分.
        holder2.binding.tvPoint.setText(list.get(position).getPrice() + "积分"); //积分
        holder2.binding.tvExchange.setOnClickListener(v -> {
            //兑换

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Creates the view binding once per row, so later binds reuse it instead of looking views up
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMerchandiseBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMerchandiseBinding.bind(itemView);
        }
    }
}
