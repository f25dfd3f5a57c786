// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the package registry does
// not serve. Only the members the app calls or overrides are present.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared look of ClassicsHeader and ClassicsFooter: one centred line of text. No arrow or progress
 * drawable and no last-update time are drawn, so their size setters change nothing.
 */
public abstract class InternalClassics extends LinearLayout {

    protected final TextView title;

    protected InternalClassics(Context context, AttributeSet attrs, String text) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        title.setText(text);
        addView(title);
    }

    /** Text colour. */
    public void setAccentColor(int color) {
        title.setTextColor(color);
    }

    /** Background colour. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    /** Title text size in sp. */
    public void setTextSizeTitle(float size) {
        title.setTextSize(size);
    }

    /** The layout hides the header/footer as soon as the refresh/load finishes, whatever the delay. */
    public void setFinishDuration(int delay) {
    }

    public void setDrawableArrowSize(float dp) {
    }

    public void setDrawableProgressSize(float dp) {
    }

    public void setDrawableMarginRight(float dp) {
    }
}
