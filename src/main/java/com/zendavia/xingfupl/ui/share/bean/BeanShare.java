package com.zendavia.xingfupl.ui.share.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * What DialogShare shares to WeChat. It is passed as the "bean" extra, so it is Serializable; the
 * bitmap is filled later by DialogShare from img and is not serialized.
 */
public class BeanShare implements Serializable {

    private String title;
    private String content;
    private String webUrl;
    private String img;
    private transient Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
