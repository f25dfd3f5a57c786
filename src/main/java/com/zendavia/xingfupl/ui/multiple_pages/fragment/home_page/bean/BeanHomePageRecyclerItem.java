/*
 * Holds one home page section as plain fields. setData keeps the caller's list by reference, so
 * later changes to that list show through getData.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean;

import java.util.List;

/**
 * One section of the home page: a title, a subtitle and its items. showType picks the item layout
 * (AdapterKnowledgeType1/2/3).
 */
public class BeanHomePageRecyclerItem {

    private String title;
    private String subtitle;
    /**
     * Set apart from data, so it need not equal data.size().
     */
    private int count;
    /**
     * A value that none of the three layouts expects is stored as given; nothing here rejects it.
     */
    private int showType;
    /**
     * null until setData runs, so a caller iterating it has to check first.
     */
    private List<BeanKnowledgeItem> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<BeanKnowledgeItem> getData() {
        return data;
    }

    public void setData(List<BeanKnowledgeItem> data) {
        this.data = data;
    }
}
