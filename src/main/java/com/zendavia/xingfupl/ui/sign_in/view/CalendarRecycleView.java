package com.zendavia.xingfupl.ui.sign_in.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.databinding.ItemCalendarBinding;
import com.zendavia.xingfupl.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid of the sign-in page, seven days a row from Sunday. It starts at the current month; a
 * horizontal swipe moves to the next (leftward) or previous (rightward) month and reports it to the
 * listener. Days given to initRecordList are marked as signed.
 */
public class CalendarRecycleView extends RecyclerView {
    private static final int RECORD_COLOR = 0xFFE64340;

    private final List<DateEntity> days = new ArrayList<>();
    private List<BaseDateEntity> records = new ArrayList<>();
    private OnCalendarDateListener listener;
    private GestureDetector gestureDetector;
    // The month shown, month 1-based.
    private int year;
    private int month;

    public CalendarRecycleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarRecycleView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, 7));
        setNestedScrollingEnabled(false);
        setAdapter(new DayAdapter());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > getWidth() / 6f) {
                    changeMonth(dx < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        buildDays();
    }

    public void setOnCalendarDateListener(OnCalendarDateListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the given days as signed, replacing the marks from before.
     */
    public void initRecordList(List<BaseDateEntity> list) {
        records = list == null ? new ArrayList<>() : list;
        markRecords();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through the detector first, so a swipe that starts on a day cell is seen
        // too.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Moves the shown month by step (1 next, -1 previous) and reports it to the listener: the
     * point holds the year in x and the 1-based month in y.
     */
    private void changeMonth(int step) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1 + step, 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        buildDays();
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            Calendar now = Calendar.getInstance();
            boolean nowMonth = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month;
            listener.onDateChange(new Point(year, month), year, month, nowMonth, true);
        }
    }

    /**
     * Fills whole weeks from the Sunday on or before the 1st to the Saturday on or after the last
     * day; days of the neighbouring months are flagged as not of this month.
     */
    private void buildDays() {
        days.clear();
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DATE, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Calendar last = Calendar.getInstance();
        last.clear();
        last.set(year, month - 1, DateUtils.getDays(year, month));
        last.add(Calendar.DATE, Calendar.SATURDAY - last.get(Calendar.DAY_OF_WEEK));
        while (!c.after(last)) {
            DateEntity entity = new DateEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
            entity.date = entity.day;
            entity.weekDay = c.get(Calendar.DAY_OF_WEEK);
            entity.isSelfMonthDate = entity.month == month;
            entity.isNowDate = entity.year == now.get(Calendar.YEAR) && entity.month == now.get(Calendar.MONTH) + 1
                    && entity.day == now.get(Calendar.DATE);
            days.add(entity);
            c.add(Calendar.DATE, 1);
        }
        markRecords();
    }

    private void markRecords() {
        for (DateEntity entity : days) {
            entity.hasRecord = false;
            for (BaseDateEntity record : records) {
                if (record.year == entity.year && record.month == entity.month && record.day == entity.day) {
                    entity.hasRecord = true;
                    break;
                }
            }
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCalendarBinding binding = ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A cell takes its content's height; a full-height cell would make the grid as tall as
            // the screen per row.
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.imageRecord.setBackgroundColor(RECORD_COLOR);
            return new DayHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            DateEntity entity = days.get(position);
            holder.binding.tvDay.setText(String.valueOf(entity.date));
            if (entity.isNowDate) {
                holder.binding.tvDay.setTextColor(0xFF1E88E5);
            } else {
                holder.binding.tvDay.setTextColor(entity.isSelfMonthDate ? 0xFF333333 : Color.LTGRAY);
            }
            holder.binding.imageRecord.setVisibility(entity.hasRecord ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDateItemClick(entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final ItemCalendarBinding binding;

        DayHolder(ItemCalendarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
