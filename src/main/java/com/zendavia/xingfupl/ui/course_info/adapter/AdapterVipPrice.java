/*
 * Binds VIP price entries into RecyclerView rows, showing each entry's group name and price. Row
 * taps are routed through the adapter itself: each inflated row gets the adapter as its click
 * listener, the bound position is stored as the row's tag, and onClick passes that tag to the
 * optional OnItemClickListener. The open-VIP button in each row starts ActivityMembershipUpgrade
 * directly instead. setList only stores the reference, so callers must call notifyDataSetChanged
 * themselves.
 */
package com.zendavia.xingfupl.ui.course_info.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemVipPriceBinding;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoVipprice;
import com.zendavia.xingfupl.ui.membership_upgrade.controller.ActivityMembershipUpgrade;

import java.util.ArrayList;
import java.util.List;

public class AdapterVipPrice extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty so getItemCount returns 0 before setList is called; setList replaces the
     * reference rather than copying it.
     */
    private List<BeanInfoVipprice> list = new ArrayList<>();
    private int menuIndex = 0;
    private boolean isClick = true;
    private Context context;

    public AdapterVipPrice(Context context) {
        this.context = context;
    }

    public void setList(List<BeanInfoVipprice> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Reads the position from the tag set in onBindViewHolder, so the view must be a row bound
        // by this adapter.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the position so the shared onClick can tell which row was tapped.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.binding.tvGroupName.setText(list.get(position).getGroup_name());
        viewHolder.binding.tvGroupPrice.setText(String.valueOf(list.get(position).getGroup_price()));
        // Rebinding replaces this listener, so a recycled row sends the group id of the entry it
        // currently shows, under the extra key "group_id".
        viewHolder.binding.tvOpenVip.setOnClickListener(b->{
            Intent intent=new Intent(context, ActivityMembershipUpgrade.class);
            intent.putExtra("group_id",list.get(position).getGroup_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemVipPriceBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemVipPriceBinding.bind(itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
