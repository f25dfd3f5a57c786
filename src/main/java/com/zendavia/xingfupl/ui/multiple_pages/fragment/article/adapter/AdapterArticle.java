/*
 * Shows BeanArticle rows in a RecyclerView, inflating item_article and binding a thumbnail, title,
 * browse count and description. Each created item view uses the adapter itself as its click
 * listener. onBindViewHolder stores the bound position in the view's tag, and onClick reads that
 * tag back so the registered OnItemClickListener learns which row was tapped. setList keeps the
 * caller's list reference, so the caller must notify the adapter after changing that list.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemArticleBinding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.bean.BeanArticle;

import java.util.ArrayList;
import java.util.List;

/*
 * 文章适配器
 *
 * */
public class AdapterArticle extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The field holds whatever list setList was last given, not a copy, so changes the caller
     * makes to that list show up at the next notify.
     */
    private List<BeanArticle> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public AdapterArticle(Context context) {
        this.context = context;
    }

    public void setList(List<BeanArticle> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the adapter position from the most recent bind of this view. It is set in
            // onBindViewHolder because created views carry no tag.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag must be reset on every bind because holders are recycled between positions.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only rows after the first get the activity_margin_8 top margin. The first row has its
        // top margin reset to 0.
        if (position != 0) {
            int space = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
            // Later rows get brand-new LinearLayout params. Whatever params the view had before
            // are replaced and only the 8dp top margin is kept.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, space, 0, 0);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            // The cast relies on the current params being margin params. The reset matters because
            // a holder recycled from a later row would otherwise keep its 8dp top margin at
            // position 0.
            ViewGroup.MarginLayoutParams firstParams =
                    (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            firstParams.topMargin = 0;
            viewHolder.itemView.setLayoutParams(firstParams);
        }
        // If the thumbnail fails to load, img_missing is shown in its place.
        Glide.with(context)
                .load(list.get(position).getThumb())
                .error(R.drawable.img_missing)
                .into(viewHolder.binding.ivImage);
        viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
        // The count is converted to a String because setText(int) would treat the number as a
        // string resource id.
        viewHolder.binding.tvCount.setText(String.valueOf(list.get(position).getBrowseNum()));
        viewHolder.binding.tvContent.setText(list.get(position).getDescribe());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemArticleBinding binding;

        public ViewHolder(View convertView) {
            super(convertView);
            binding = ItemArticleBinding.bind(convertView);
        }
    }
}
