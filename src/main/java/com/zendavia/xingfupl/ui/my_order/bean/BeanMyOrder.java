/*
 * Holds one order and its goods lines, each line as a nested Goods object. Getters expose both
 * amounts, pay_status, addtime and the goods list; the other order fields can only be set, and a
 * Goods line exposes only its title and thumb. Amounts, discount and status codes are stored as
 * given, with no sum or check linking them.
 */
package com.zendavia.xingfupl.ui.my_order.bean;

import java.util.List;

/**
 * One order of the member. Times are Unix seconds.
 */
public class BeanMyOrder {

    private int id;
    /**
     * Kept as text, so leading zeros and long digit runs survive, which an int or long could drop
     * or overflow.
     */
    private String order_sn;
    /**
     * Nothing here derives it from goods_amount and discount: goods 100.0 with discount 10 does
     * not make it 90.0 unless it is set that way.
     */
    private double order_amount;
    private double goods_amount;
    /**
     * An int, so it cannot hold a fractional discount.
     */
    private int discount;
    private int order_status;
    /**
     * 0 means unpaid.
     */
    private int pay_status;
    /**
     * Seconds like addtime; 0 when never set, which read as a time gives the epoch rather than
     * "not paid yet".
     */
    private long pay_time;
    private long finish_time;
    /**
     * Like pay_time and finish_time it has no getter, so only addtime is readable among the order
     * times.
     */
    private long ship_time;
    private int mall_model_id;
    private int pay_type;
    private int is_expense;
    private int order_come;
    private int operation_type;
    private String consignee;
    private int status;
    private long addtime;
    /**
     * A double stored apart from the amounts; no arithmetic here relates it to them.
     */
    private double balance;
    /**
     * AdapterMyOrder shows get(0), so it must not be empty.
     */
    private List<Goods> goods;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Callers test it against 0 for unpaid; no other value is named in this class.
     */
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setShip_time(long ship_time) {
        this.ship_time = ship_time;
    }

    public void setMall_model_id(int mall_model_id) {
        this.mall_model_id = mall_model_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setIs_expense(int is_expense) {
        this.is_expense = is_expense;
    }

    public void setOrder_come(int order_come) {
        this.order_come = order_come;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Seconds, so multiply by 1000 before building a date from it.
     */
    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this order; null until setGoods
     * runs.
     */
    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * One goods line of an order.
     */
    public static class Goods {

        private int id;
        private int mall_model_id;
        private String title;
        private String thumb;
        /**
         * Price and order_num are kept apart; a line total such as 2 × 9.5 = 19.0 is not stored,
         * and neither field has a getter.
         */
        private double price;
        private int order_num;
        /**
         * Free text stored as given.
         */
        private String property;

        public void setId(int id) {
            this.id = id;
        }

        public void setMall_model_id(int mall_model_id) {
            this.mall_model_id = mall_model_id;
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

        public void setPrice(double price) {
            this.price = price;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }
}
