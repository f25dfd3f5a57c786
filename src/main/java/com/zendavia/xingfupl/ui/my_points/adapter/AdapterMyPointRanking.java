/*
 * Renders a points ranking list, one row for each BeanMyPointRanking.RankingData. Each row shows
 * the avatar, nickname and point total, followed by a unit label that every row shares. The caller
 * sets the list and the unit separately before rows are bound. Taps on a row reach an optional
 * OnItemClickListener through the position stored in each view's tag.
 */
package com.zendavia.xingfupl.ui.my_points.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyPointRankingBinding;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointRanking;

import java.util.ArrayList;
import java.util.List;

/**
 * description:积分排行榜列表
 */
public class AdapterMyPointRanking extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<BeanMyPointRanking.RankingData> list = new ArrayList<>();
    private AdapterMyPointRanking.OnItemClickListener mOnItemClickListener = null;
    /**
     * One label is shared by all rows. setPointUnit does not rebind rows already on screen, so set
     * the unit before the list is shown or refresh the list afterwards.
     */
    private String pointUnit;

    public AdapterMyPointRanking(Context context) {
        this.context = context;
    }

    public void setList(List<BeanMyPointRanking.RankingData> list) {
        this.list = list;
    }

    public void setPointUnit(String pointUnit) {
        this.pointUnit = pointUnit;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AdapterMyPointRanking.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a listener is set. The tag holds the position written by the
        // latest bind of this view.
        if (mOnItemClickListener != null) {
            //注意這里使用getTag方法獲取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 创建View，被LayoutManager所调用
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_point_ranking, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new AdapterMyPointRanking.ViewHolder(view);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        AdapterMyPointRanking.ViewHolder viewHolder = (AdapterMyPointRanking.ViewHolder) holder;
        // Params are reset on every bind because a recycled holder may move to or from position 0.
        // Only later rows get the activity_margin_8 top margin.
        if (position != 0) {
            int margin8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin8, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(params);
        }

        // 加载头像
        Glide.with(context).load(list.get(position).getHeadpath()).error(R.drawable.img_missing).into(viewHolder.binding.ivHeadImage);
        viewHolder.binding.tvName.setText(list.get(position).getNickname());
        // Appending an empty string turns the point into text, so setText does not take a numeric
        // value as a resource id.
        viewHolder.binding.tvPoint.setText(list.get(position).getPoint() + "");
        // Every row gets the same pointUnit; if it was never set, the label receives null.
        viewHolder.binding.tvPointUnit.setText(pointUnit);
    }

    /**
     * 数据的个数
     */
    @Override
    public int getItemCount() {
        // Counts the current list; this throws if setList was given null.
        return list.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyPointRankingBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemMyPointRankingBinding.bind(view);
        }
    }
}
