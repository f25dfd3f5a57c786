/*
 * Shows the points menu as a RecyclerView list. Each row shows the icon, title and description of
 * a BeanMyPointMenu, and its button opens a screen chosen by the entry's id. The caller supplies
 * rows with setList and may register an OnItemClickListener. Taps on a whole row go through the
 * adapter's own onClick, which reads back the position that binding stored in the view tag.
 */
package com.zendavia.xingfupl.ui.my_points.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyPointBinding;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointMenu;
import com.zendavia.xingfupl.ui.sign_in.controller.ActivitySignIn;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分 - 数据
 */
public class AdapterMyPoint extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * The list starts empty, so getItemCount returns 0 before setList. setList stores the caller's
     * list by reference and does not notify the adapter, so the caller must trigger a refresh.
     */
    private List<BeanMyPointMenu> list = new ArrayList<>();
    private AdapterMyPoint.OnItemClickListener mOnItemClickListener = null;

    public AdapterMyPoint(Context context) {
        this.context = context;
    }

    public void setList(List<BeanMyPointMenu> list) {
        this.list = list;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AdapterMyPoint.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Row taps are ignored while no listener is registered. The cast relies on
        // onBindViewHolder having stored an Integer position in this view's tag.
        if (mOnItemClickListener != null) {
            //注意這里使用getTag方法獲取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_point, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new AdapterMyPoint.ViewHolder(view);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        AdapterMyPoint.ViewHolder viewHolder = (AdapterMyPoint.ViewHolder) holder;
        // Layout params are reset on every bind because holders are recycled. A view first bound
        // below the top and later reused for position 0 would otherwise keep the activity_margin_8
        // top margin.
        if (position != 0) {
            int margin8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin8, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // 加载icon
        Glide.with(context).load(list.get(position).getIcon()).error(R.drawable.img_missing).into(viewHolder.binding.ivIcon);
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        viewHolder.binding.tvDescription.setText(list.get(position).getDescription());

        viewHolder.binding.tvBtn.setOnClickListener(view -> {
            // The button's action is keyed on the entry id, not its position. Id 0 opens
            // ActivitySignIn, ids 1 and 2 both open ActivityCourseClassification with an empty
            // parentTitle extra, and any other id does nothing.
            switch (list.get(position).getId()) {
                case 0:
                    context.startActivity(new Intent(context, ActivitySignIn.class));
                    break;
                case 1:
                case 2:
                    Intent intent = new Intent(context, ActivityCourseClassification.class);
                    intent.putExtra("parentTitle", "");
                    context.startActivity(intent);
                    break;
            }
        });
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
        /**
         * The binding is created once per holder, so each bind reuses the same view references.
         */
        ItemMyPointBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemMyPointBinding.bind(view);
        }
    }
}
