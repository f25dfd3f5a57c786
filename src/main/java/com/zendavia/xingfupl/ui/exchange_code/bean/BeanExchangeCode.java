package com.zendavia.xingfupl.ui.exchange_code.bean;

/**
 * What an exchange code gives, as shown before it is redeemed. price is kept as the text read.
 */
public class BeanExchangeCode {

    private String title;
    private String thumb;
    private String price;
    private String describe;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
