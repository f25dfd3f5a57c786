/*
 * Shows message detail rows, each with a title, a formatted time and content, in a RecyclerView.
 * Every row reports clicks through one shared View.OnClickListener. onBindViewHolder stores the
 * bound position in the row's tag, and onClick reads it back for the optional OnItemClickListener.
 */
package com.zendavia.xingfupl.ui.message_details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemMessageDetailsBinding;
import com.zendavia.xingfupl.ui.message_details.bean.BeanMessageDetails;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterMessageDetails extends RecyclerView.Adapter implements View.OnClickListener {

    private List<BeanMessageDetails> list;
    private Context context;

    public AdapterMessageDetails(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    /**
     * The given list is kept by reference, not copied, and nothing is notified here. Callers must
     * call notifyDataSetChanged themselves, as the activity does.
     */
    public void setList(List<BeanMessageDetails> list) {
        this.list = list;
    }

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
            // The tag holds the position from the last bind of this view. A click before any bind
            // would find no Integer tag.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemMessageDetailsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMessageDetailsBinding.bind(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details, parent, false);
        // A single listener, the adapter itself, serves every row. The row is told apart only by
        // the tag set during binding.
        itemView.setOnClickListener(this);
        // 创建一个ViewHolder
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        holder.itemView.setTag(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        // Items after the first get a top margin of activity_margin_8. Position 0 has its top
        // margin reset to 0, so the first item sits flush.
        if (position != 0) {
            // The margin dimension is resolved to pixels, and a new LinearLayout.LayoutParams
            // replaces the view's params for every row except the first.
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemViewLayoutParams.setMargins(0, marginTop, 0, 0);
            mViewHolder.itemView.setLayoutParams(itemViewLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams firstItemLayoutParams = (ViewGroup.MarginLayoutParams) mViewHolder.itemView.getLayoutParams();
            firstItemLayoutParams.topMargin = 0;
            mViewHolder.itemView.setLayoutParams(firstItemLayoutParams);
        }
        mViewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        long time = list.get(position).getAddtime();
        // 时间戳转时间
        String messageDate = DateUtils.StampToData(String.valueOf(time), "yyyy-MM-dd HH:mm");
        mViewHolder.binding.tvTime.setText(messageDate);
        mViewHolder.binding.tvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // 获取需要显示的列表长度
        return list.size();
    }
}
