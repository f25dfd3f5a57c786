package com.zendavia.xingfupl.ui.exchange_code.bean;

/**
 * What an exchange code gives, as shown before it is redeemed. price is kept as the text read.
 */
public class BeanExchangeCode {

    private String title;
    private String thumb;
    private String price;
    private String describe;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
