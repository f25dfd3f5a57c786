// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the package registry does
// not serve. Only the members the app calls or overrides are present.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Header line shown while refreshing. */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, "正在刷新...");
    }

    /** No last-update time line is shown, so the three time setters change nothing. */
    public void setTextSizeTime(float size) {
    }

    public void setTextTimeMarginTop(float dp) {
    }

    public void setEnableLastTime(boolean enable) {
    }
}
