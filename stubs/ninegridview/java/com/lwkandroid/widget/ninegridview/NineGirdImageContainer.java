// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), which the package registry does
// not serve. Only the members the app calls are present.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** One grid cell: the image, and in edit mode a delete button in its top right corner. */
public class NineGirdImageContainer extends FrameLayout {

    final ImageView imageView;
    final ImageView deleteView;
    private float ratioOfDeleteIcon;

    public NineGirdImageContainer(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteView = new ImageView(context);
        addView(deleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    /** The delete button's icon, its side as a part of the cell width, and whether it shows. */
    void setDeleteIcon(int resId, float ratio, boolean shown) {
        if (resId != 0) {
            deleteView.setImageResource(resId);
        }
        ratioOfDeleteIcon = ratio;
        deleteView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratioOfDeleteIcon);
        deleteView.getLayoutParams().width = side;
        deleteView.getLayoutParams().height = side;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
