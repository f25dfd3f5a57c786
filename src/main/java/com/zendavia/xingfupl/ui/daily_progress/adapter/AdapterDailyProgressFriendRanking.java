/*
 * Ranks friends in a RecyclerView: each row shows a two-digit place, an avatar, a nickname and a
 * day count from BeanFriendList. The list must already be in ranking order, since the place comes
 * from the row position. setType chooses which count is shown. A tap on a row reaches the
 * registered OnItemClickListener through the position in the row's tag.
 */
package com.zendavia.xingfupl.ui.daily_progress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemDailyProgressFriendRankingBinding;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterDailyProgressFriendRanking extends RecyclerView.Adapter implements View.OnClickListener {

    private List<BeanFriendList> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * 1 shows consecutive progress days; any other value, including the default 0, shows
     * cumulative days.
     */
    private int type;

    public AdapterDailyProgressFriendRanking(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object, and its order is the ranking order.
     */
    public void setList(List<BeanFriendList> list) {
        this.list = list;
    }

    /**
     * Read at bind time, so a change shows only after the rows are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Unboxes the tag set at bind; with no listener, taps are ignored.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_Type) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_progress_friend_ranking, viewGroup, false);
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Every row except the first gets a top gap from activity_margin_8; the first gets 0.
        if (position != 0) {
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            // New LinearLayout params replace the row's own params, with full width and wrapped
            // height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(0, marginTop, 0, 0);  //顶部间隔
            viewHolder.itemView.setLayoutParams(lp);
        } else {
            // Resetting to 0 matters because a recycled view may still carry the gap from a lower
            // row. The cast needs the row's params to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            lp.topMargin = 0;
            viewHolder.itemView.setLayoutParams(lp);
        }

        // Pads to two digits: position 0 shows "01", 8 shows "09" and 99 shows "100".
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String ranking = decimalFormat.format(position + 1);
        viewHolder.binding.tvRanking.setText(ranking);  //排名

        Glide.with(context).load(list.get(position).getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.ivHeadImage);  //头像

        viewHolder.binding.tvName.setText(list.get(position).getNickname());  //姓名
        // For a friend with 3 consecutive and 12 cumulative days, type 1 shows "3" and any other
        // type shows "12".
        if (type == 1) {
            viewHolder.binding.tvDay.setText("" + list.get(position).getContinuous_release());  //天数
        } else {
            viewHolder.binding.tvDay.setText("" + list.get(position).getCumulative_release());  //天数
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDailyProgressFriendRankingBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ItemDailyProgressFriendRankingBinding.bind(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
