/*
 * Holds one course or event item of a home page section as plain fields. Getters expose title, id,
 * both prices, activityType, thumb and description; addtime, endtime, group_price and type can
 * only be set. Each value is stored exactly as given.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean;

/**
 * One item (course or event) in a home page section. prace is the price (the name is kept as the
 * code spells it).
 */
public class BeanKnowledgeItem {

    private String title;
    private int id;
    private long addtime;
    private long endtime;
    /**
     * Set apart from marketPrice; nothing here keeps prace at or below marketPrice, so a view
     * showing a discount has to compare the two itself, allowing for double rounding.
     */
    private double prace;
    private double marketPrice;
    /**
     * Separate from type, which has no getter; the two are set independently and may differ.
     */
    private int activityType;
    private String thumb;
    private String description;
    /**
     * A third price next to prace and marketPrice, readable only by whoever sets it.
     */
    private double group_price;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public double getPrace() {
        return prace;
    }

    public void setPrace(double prace) {
        this.prace = prace;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup_price(double group_price) {
        this.group_price = group_price;
    }

    public void setType(int type) {
        this.type = type;
    }
}
