/*
 * Shows a list of courses as rows inflated from item_course, with a Glide-loaded thumbnail and
 * text fields for title, market price, group price, description, lecturer and view count. The
 * adapter is the click listener of every row it creates. Each bind stores the row's position in
 * the view tag, and onClick reads that tag and passes it to the listener set with
 * setOnItemClickListener. setList only swaps the list reference, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.zendavia.xingfupl.ui.course_classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ItemCourseBinding;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterCourse extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setList is called.
     */
    private List<BeanCourse> list = new ArrayList<>();
    private int menuIndex = 0;
    private boolean isClick = true;
    private AdapterCourse.OnItemClickListener mOnItemClickListener = null;

    public AdapterCourse(Context context) {
        this.context = context;
    }

    public void setList(List<BeanCourse> list) {
        // Keeps the caller's list instance and does not notify; later changes the caller makes to
        // that same list appear on the next bind.
        this.list = list;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setOnItemClickListener(AdapterCourse.OnItemClickListener lis) {
        this.mOnItemClickListener = lis;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from the latest bind of this row, so the listener gets
            // the adapter position of the tapped row.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        view.setOnClickListener(this);
        return new AdapterCourse.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so the tag is rewritten on every bind; otherwise a reused row
        // would report the position of the row it showed before.
        holder.itemView.setTag(position);
        final AdapterCourse.ViewHolder viewHolder = (AdapterCourse.ViewHolder) holder;
        try {
            // Decoding comes first in the try block, so if it throws, none of the text setters
            // below run for this row.
            String thumbUrl = URLDecoder.decode(list.get(position).getThumb(), "UTF-8");
            Glide.with(context)
                    .load(thumbUrl.replace("%3A", ":").replace("%2F", "/"))
                    .error(R.drawable.img_missing)
                    .into(viewHolder.binding.ivThumb);
            viewHolder.binding.tvTitle.setText(list.get(position).getTitle());
            viewHolder.binding.tvPrice.setText("¥ " + list.get(position).getMarket_price());
            viewHolder.binding.tvVipPrice.setText("¥ " + list.get(position).getGroup_price());
            // Appending "" turns the value into a String; if a getter returns a number, this
            // avoids setText(int), which treats its argument as a string resource id.
            viewHolder.binding.tvDescription.setText(list.get(position).getDescription() + "");
            viewHolder.binding.tvLecturer.setText(list.get(position).getLecturer_name() + "");
            viewHolder.binding.tvWatch.setText(list.get(position).getView_num() + "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCourseBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the view that onCreateViewHolder already inflated, rather than inflating a
            // new one.
            binding = ItemCourseBinding.bind(itemView);
        }
    }
}
