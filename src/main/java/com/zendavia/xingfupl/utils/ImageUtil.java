package com.zendavia.xingfupl.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap drawing for the share poster.
 */
public class ImageUtil {

    /**
     * A round copy of bitmap, cut from its centre, as wide as its shorter side.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * A copy of background with foreground drawn in its bottom-right corner, margin pixels in.
     */
    public static Bitmap toConformBitmapRightDown(Bitmap background, Bitmap foreground, int margin) {
        return draw(background, foreground,
                background.getWidth() - foreground.getWidth() - margin,
                background.getHeight() - foreground.getHeight() - margin);
    }

    /**
     * A copy of background with foreground drawn in its bottom-left corner, margin pixels in.
     */
    public static Bitmap toConformBitmap(Bitmap background, Bitmap foreground, int margin) {
        return draw(background, foreground, margin,
                background.getHeight() - foreground.getHeight() - margin);
    }

    private static Bitmap draw(Bitmap background, Bitmap foreground, int left, int top) {
        Bitmap output = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, left, top, null);
        return output;
    }
}
