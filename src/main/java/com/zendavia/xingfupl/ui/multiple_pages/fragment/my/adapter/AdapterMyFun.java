/*
 * Shows a list of function entries, each an icon and a name, as RecyclerView items, and reports
 * taps back with the item's position. The caller supplies the list with setList and a listener
 * with setOnItemClickListener. The adapter itself is the click listener of every item view and
 * forwards each tap to that listener.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyFunBinding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.bean.BeanMyFun;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyFun extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty, so getItemCount returns 0 until setList is called. setList keeps the caller's
     * list object itself, so items the caller adds later show after a notify call; the list must
     * not be null, since getItemCount reads its size.
     */
    private List<BeanMyFun> list = new ArrayList<>();
    private Context context;


    private OnItemClickListener mOnItemClickListener = null;

    public AdapterMyFun(Context context) {
        this.context = context;
    }

    public void setList(List<BeanMyFun> list) {
        this.list = list;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            //The position is stored as the item view's tag in onBindViewHolder,
            //so that clicks can be told apart by position.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;

        // attachToRoot is false because the RecyclerView adds the item view itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_fun, viewGroup, false);
        // One listener, the adapter, serves every item view.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set on every bind, because a recycled view moves between positions and its tag must
        // follow the position it now shows.
        holder.itemView.setTag(position);

        final ViewHolder myHolder = (ViewHolder) holder;
        myHolder.binding.ivIcon.setImageDrawable(context.getDrawable(list.get(position).getIconId()));
        myHolder.binding.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyFunBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Bound once per view, so each later bind reuses the child views found here.
            binding = ItemMyFunBinding.bind(itemView);
        }
    }
}
