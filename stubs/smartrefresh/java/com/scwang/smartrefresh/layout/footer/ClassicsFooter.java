// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the package registry does
// not serve. Only the members the app calls or overrides are present.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Footer line shown while loading more. */
public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "正在加载...");
    }
}
