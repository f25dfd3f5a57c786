/*
 * Adapter that shows a list of leave messages in a RecyclerView, each row with a head image, a
 * name and the message text. The adapter itself is the click listener for every row view.
 * onBindViewHolder stores the row position in the view's tag, and onClick reads it back to pass to
 * OnItemClickListener. Every row but the first gets a top margin.
 */
package com.zendavia.xingfupl.ui.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemArticleLeaveMessageBinding;
import com.zendavia.xingfupl.ui.article.bean.BeanLeaveMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言
 */
public class AdapterLeaveMessage extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<BeanLeaveMessage> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public AdapterLeaveMessage(Context context) {
        this.context = context;
    }

    /**
     * Swaps only the list reference; nothing here calls notify, so rows change on screen only
     * after a notify or rebind elsewhere.
     */
    public void setList(List<BeanLeaveMessage> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set; the cast works because every bound row
        // has an Integer tag.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_leave_message, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // From position 1 on, the row gets new LinearLayout params with a top margin of
        // activity_margin_8, which replaces any params it had.
        if (position != 0) {
            int margin_8 = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin_8, 0, 0);
            viewHolder.itemView.setLayoutParams(params);
        } else if (viewHolder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // 复用的视图可能带有上边距，第一项去掉
            ((ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams()).topMargin = 0;
        }
        // When the head image fails to load, Glide shows img_missing.
        Glide.with(context)
                .load(list.get(position).getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.ivHeadpath);
        viewHolder.binding.tvName.setText(list.get(position).getName());
        viewHolder.binding.tvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemArticleLeaveMessageBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemArticleLeaveMessageBinding.bind(view);
        }
    }

    /**
     * 回调方法
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
