// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), which the package registry does
// not serve. Only the members the app calls are present.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Images in rows of columnCount square cells, spaceSize dp apart. In edit mode each image has a
 * delete button and, below maxNum images, an add cell follows the last image. Out of edit mode a
 * lone image is singleImageSize dp wide and singleImageRatio times that high.
 * setDataList copies the list: a delete removes the image from the grid's own copy, and the
 * caller keeps its list in step from onNineGirdItemDeleted.
 */
public class NineGridView extends ViewGroup {

    /** Taps on the grid. */
    public interface onItemClickListener {
        /** The add cell was tapped; dValue is how many more images the grid takes. */
        void onNineGirdAddMoreClick(int dValue);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        /** Called after the image left the grid. */
        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    private final List<NineGridBean> dataList = new ArrayList<>();
    private INineGridImageLoader imageLoader;
    private onItemClickListener listener;
    private int columnCount = 3;
    private boolean editMode;
    private int singleImageSize;
    private float singleImageRatio = 1f;
    private int maxNum = 9;
    private int spaceSize;
    private int icDeleteResId;
    private float ratioOfDeleteIcon = 0.2f;
    private int icAddMoreResId;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(INineGridImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Width in dp of a lone image out of edit mode. */
    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
    }

    /** Height / width of a lone image out of edit mode. */
    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /** Gap between cells in dp. */
    public void setSpcaeSize(int spaceSize) {
        this.spaceSize = spaceSize;
    }

    public void setIcDeleteResId(int icDeleteResId) {
        this.icDeleteResId = icDeleteResId;
    }

    /** Side of the delete button as a part of the cell width. */
    public void setRatioOfDeleteIcon(float ratioOfDeleteIcon) {
        this.ratioOfDeleteIcon = ratioOfDeleteIcon;
    }

    public void setIcAddMoreResId(int icAddMoreResId) {
        this.icAddMoreResId = icAddMoreResId;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the first maxNum images of dataList (set the loader and options first). */
    public void setDataList(List<NineGridBean> dataList) {
        this.dataList.clear();
        for (NineGridBean bean : dataList) {
            if (this.dataList.size() < maxNum) {
                this.dataList.add(bean);
            }
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (NineGridBean bean : dataList) {
            NineGirdImageContainer container = new NineGirdImageContainer(getContext());
            container.setDeleteIcon(icDeleteResId, ratioOfDeleteIcon, editMode);
            imageLoader.displayNineGridImage(getContext(), bean.getOriginUrl(), container.imageView);
            container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNineGirdItemClick(dataList.indexOf(bean), bean, container);
                }
            });
            container.deleteView.setOnClickListener(v -> {
                int position = dataList.indexOf(bean);
                dataList.remove(position);
                rebuild();
                if (listener != null) {
                    listener.onNineGirdItemDeleted(position, bean, container);
                }
            });
            addView(container);
        }
        if (editMode && dataList.size() < maxNum) {
            ImageView addMore = new ImageView(getContext());
            if (icAddMoreResId != 0) {
                addMore.setImageResource(icAddMoreResId);
            }
            addMore.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNineGirdAddMoreClick(maxNum - dataList.size());
                }
            });
            addView(addMore);
        }
        requestLayout();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cellWidth;
        int cellHeight;
        if (count == 1 && !editMode && singleImageSize > 0) {
            cellWidth = Math.min(dp(singleImageSize), inner);
            cellHeight = (int) (cellWidth * singleImageRatio);
        } else {
            cellWidth = (inner - dp(spaceSize) * (columnCount - 1)) / columnCount;
            cellHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        int rows = (count + columnCount - 1) / columnCount;
        int height = rows == 0 ? 0 : rows * cellHeight + (rows - 1) * dp(spaceSize);
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = dp(spaceSize);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columnCount) * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + (i / columnCount) * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
