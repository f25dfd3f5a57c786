/*
 * Holds the five bank-card fields as strings set one by one. Because every field is a String, the
 * whole object can be written and read back by Java serialization with no extra handling.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

import java.io.Serializable;

/**
 * Bank card details typed on ActivityAddBankCard and returned to ActivityCashToCard as the
 * "BankInfo" extra, so it is Serializable.
 */
public class BeanBankInfo implements Serializable {

    private String cardholder;
    /**
     * A string and not a number, so leading zeros stay in place and a long card number cannot
     * overflow.
     */
    private String cardNum;
    private String bankOfDeposit;
    private String cardType;
    /**
     * A string, so a leading zero or plus sign in the number is kept as typed.
     */
    private String phone;

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
