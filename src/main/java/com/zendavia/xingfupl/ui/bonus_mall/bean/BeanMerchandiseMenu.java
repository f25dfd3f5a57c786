package com.zendavia.xingfupl.ui.bonus_mall.bean;

/**
 * One category tab of the bonus mall list. Its id is sent as parent_id to filter the goods.
 */
public class BeanMerchandiseMenu {

    private int id;
    private String title;
    private String enTitle;
    private String ico;
    private int orderNum;
    private int parentId;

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

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
