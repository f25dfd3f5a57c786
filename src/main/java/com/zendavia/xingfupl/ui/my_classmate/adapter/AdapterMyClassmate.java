/*
 * Binds a list of classmate beans to rows of item_my_classmate in a RecyclerView, and reports row
 * taps by position. The adapter itself is the click listener of every row it inflates.
 * onBindViewHolder stores each row's position as the view tag, and onClick reads it back for the
 * registered OnItemClickListener. setList swaps the list without notifying, so callers follow it
 * with notifyDataSetChanged.
 */
package com.zendavia.xingfupl.ui.my_classmate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMyClassmateBinding;
import com.zendavia.xingfupl.ui.my_classmate.bean.BeanMyclassmate;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyClassmate extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<BeanMyclassmate> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterMyClassmate(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as it is: no copy is made and no refresh is triggered.
     */
    public void setList(List<BeanMyclassmate> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder, so the listener gets the position
            // the row was last bound to.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_classmate, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows after the first get a top gap of activity_margin_8 pixels. The first row has its
        // top margin set back to 0, because a recycled view may still carry the gap from an
        // earlier position.
        if (position != 0) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margin, 0, 0);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.topMargin = 0;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
        Glide.with(context).load(list.get(position).getHeadpath()).error(R.drawable.img_missing).into(viewHolder.binding.ivHeadpath);
        viewHolder.binding.tvName.setText(list.get(position).getNickname());
        // The phone field shows the classmate's numeric id as text.
        viewHolder.binding.tvPhone.setText(String.valueOf(list.get(position).getId()));
        viewHolder.binding.tvMemberType.setText(list.get(position).getGroup_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyClassmateBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = ItemMyClassmateBinding.bind(itemView);
        }
    }
}
