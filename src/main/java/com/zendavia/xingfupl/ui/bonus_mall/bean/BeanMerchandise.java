package com.zendavia.xingfupl.ui.bonus_mall.bean;

/**
 * One goods item of the bonus mall. The lists show title, thumb and price; ActivityMerchandise also
 * shows content as HTML.
 */
public class BeanMerchandise {

    private int id;
    private String title;
    private String thumb;
    /**
     * Price in points, shown with the suffix "积分".
     */
    private double price;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
