/*
 * Lists point history entries in a RecyclerView, one row for each BeanMyPointDetail. Each row
 * shows the operation type name, the addtime stamp formatted as yyyy-MM-dd HH:mm through
 * DateUtils, and the point amount. Rows are supplied with setList, and taps on a whole row go to
 * an optional OnItemClickListener with the position kept in the view tag.
 */
package com.zendavia.xingfupl.ui.my_points.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyPointDetailBinding;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointDetail;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyPointDetail extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * The list is empty until setList is called. setList keeps the caller's reference and does not
     * notify the adapter, so the caller must refresh it.
     */
    private List<BeanMyPointDetail> list = new ArrayList<>();
    private AdapterMyPointDetail.OnItemClickListener mOnItemClickListener = null;

    public AdapterMyPointDetail(Context context) {
        this.context = context;
    }

    public void setList(List<BeanMyPointDetail> list) {
        this.list = list;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AdapterMyPointDetail.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set. The position comes from the tag written in
        // onBindViewHolder.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_point_detail, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new AdapterMyPointDetail.ViewHolder(view);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        AdapterMyPointDetail.ViewHolder viewHolder = (AdapterMyPointDetail.ViewHolder) holder;
        // Params are rebuilt on every bind because recycled holders can move between the first row
        // and later rows. Only rows after the first get the activity_margin_8 top gap.
        if (position != 0) {
            int margin8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin8, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(params);
        }

        viewHolder.binding.tvTitle.setText(list.get(position).getOperation_type_name());
        long addtime = list.get(position).getAddtime();
        // The long stamp is passed to DateUtils.StampToData as its decimal string.
        viewHolder.binding.tvTime.setText(DateUtils.StampToData(String.valueOf(addtime), "yyyy-MM-dd HH:mm"));
        // Appending an empty string turns the point value into text. A bare int passed to setText
        // would be treated as a string resource id.
        viewHolder.binding.tvNum.setText(list.get(position).getPoint() + "");
    }

    /**
     * 数据的个数
     */
    @Override
    public int getItemCount() {
        // Counts the current list; a null list passed to setList makes this throw.
        return list.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyPointDetailBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemMyPointDetailBinding.bind(view);
        }
    }
}
