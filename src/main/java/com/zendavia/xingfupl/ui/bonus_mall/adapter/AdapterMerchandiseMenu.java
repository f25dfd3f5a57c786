/*
 * Drives a menu list in which the entry at menuIndex shows its flag view and all other entries
 * hide theirs. All rows can be enabled or disabled together. Clicks reach an optional
 * OnItemClickListener along with the position stored in the row's tag. The setters only store
 * values: changes appear after the RecyclerView rebinds, which this adapter never requests itself.
 */
package com.zendavia.xingfupl.ui.bonus_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMerchandiseMenuBinding;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandiseMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品菜单
 */
public class AdapterMerchandiseMenu extends RecyclerView.Adapter implements View.OnClickListener {
    private List<BeanMerchandiseMenu> list = new ArrayList<>();
    private Context context;
    /**
     * Position of the highlighted entry. The default 0 marks the first row, and a value outside
     * the list highlights no row.
     */
    private int menuIndex = 0; //当前菜单
    /**
     * Applied as every row's enabled state on each bind.
     */
    private boolean isClick = true;//能否点击

    public AdapterMerchandiseMenu(Context context) {
        this.context = context;
    }

    public void setList(List<BeanMerchandiseMenu> list) {
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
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
            // The position comes from the tag written during the row's last bind.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_menu, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        ViewHolder holder2 = (ViewHolder) holder;
        // A disabled view does not pass taps to its click listener, so while isClick is false,
        // taps on rows never reach onClick.
        holder2.itemView.setEnabled(isClick);
        //绑定数据
        holder2.binding.tvTitle.setText(list.get(position).getTitle());
        if (menuIndex == position) {
            holder2.binding.llFlag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so a row's layout stays the same
            // whether or not it is selected.
            holder2.binding.llFlag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMerchandiseMenuBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMerchandiseMenuBinding.bind(itemView);
        }
    }
}
