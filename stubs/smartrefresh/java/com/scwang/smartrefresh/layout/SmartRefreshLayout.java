// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the package registry does
// not serve. Only the members the app calls are present, plus autoLoadMore (the load-more twin of
// autoRefresh) so a test can start a load the way a pull-up does.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Hosts a header (a RefreshHeader child), the content and a footer (a RefreshFooter child) one
 * above the other. The header shows only while refreshing and the footer only while loading more.
 * A refresh starts from autoRefresh() or from pulling the content down past 80dp when it is at its
 * top; a load from autoLoadMore() or from pushing it up past 80dp when it is at its end. Either
 * runs only when enabled and when nothing else is running, and lasts until finishRefresh() /
 * finishLoadMore(). No animation: the translation, bounce and scroll flags change nothing.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int pullDistance;
    private int state = IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private View header;
    private View content;
    private View footer;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = child;
                header.setVisibility(GONE);
            } else if (child instanceof RefreshFooter) {
                footer = child;
                footer.setVisibility(GONE);
            } else {
                content = child;
                // The content takes the height the header and footer leave.
                LayoutParams params = (LayoutParams) content.getLayoutParams();
                params.height = 0;
                params.weight = 1;
            }
        }
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Content takes no touches while a refresh runs. */
    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    /** Content takes no touches while a load runs. */
    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
    }

    /** A load can always start when the content does not fill the view. */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    /**
     * Shows the header and then calls the refresh listener (posted, as after the real header
     * animation). Does nothing and returns false when refresh is disabled or a refresh/load runs.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) {
            return false;
        }
        state = REFRESHING;
        header(true);
        handler.post(() -> {
            if (state == REFRESHING && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /** As autoRefresh, for load-more: shows the footer and then calls the load-more listener. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != IDLE) {
            return false;
        }
        state = LOADING;
        footer(true);
        handler.post(() -> {
            if (state == LOADING && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header(false);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer(false);
        }
    }

    private void header(boolean shown) {
        int height = 0;
        if (header != null) {
            header.setVisibility(shown ? VISIBLE : GONE);
            height = header.getHeight();
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving((RefreshHeader) header, false, shown ? 1f : 0f,
                    shown ? height : 0, height, height);
        }
    }

    private void footer(boolean shown) {
        int height = 0;
        if (footer != null) {
            footer.setVisibility(shown ? VISIBLE : GONE);
            height = footer.getHeight();
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterMoving((RefreshFooter) footer, false, shown ? 1f : 0f,
                    shown ? height : 0, height, height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state == REFRESHING && disableContentWhenRefresh) || (state == LOADING && disableContentWhenLoading)) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (-dy > pullDistance && !content.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
