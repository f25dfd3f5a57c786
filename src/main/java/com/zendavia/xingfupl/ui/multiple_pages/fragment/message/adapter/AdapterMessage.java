/*
 * Lists message kind names in a RecyclerView, one row each, every row with the same message-centre
 * icon. The adapter is itself the click listener of every row: onBindViewHolder stores the row's
 * position as the view's tag, and onClick reads that tag back and passes it to the listener set by
 * setOnItemClickListener.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMessageBinding;

import java.util.ArrayList;
import java.util.List;

/*
 * 消息分类适配器
 *
 * */
public class AdapterMessage extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The names of the message kinds, one row each. setList keeps the caller's list by reference.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; until then onClick ignores taps.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public AdapterMessage(Context context) {
        this.context = context;
    }

    /**
     * Nothing is redrawn here; the caller must notify the adapter after setting or changing the
     * list.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position stored in onBindViewHolder, so the cast depends on
            // every row being bound first.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        // Every row shares this one listener, and rows are told apart only by their tag.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recycled views move between positions, so the tag is refreshed on every bind.
        holder.itemView.setTag(position);
        // Every holder comes from onCreateViewHolder, which only builds this ViewHolder, so the
        // cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.ivImage.setImageResource(R.drawable.img_message_center);
        viewHolder.binding.tvTitle.setText(list.get(position));
        // No endpoint reports unread messages, so the "new" mark stays hidden.
        viewHolder.binding.tvNew.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding binding;

        public ViewHolder(View convertView) {
            super(convertView);
            binding = ItemMessageBinding.bind(convertView);
        }
    }
}
