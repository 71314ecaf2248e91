/*
 * Serializable recharge option with a coin amount, a price and a selected flag. Its getters format
 * the numbers as display strings.
 */
package com.solrivex.afterfifty.common.model;

import java.io.Serializable;
import java.text.DecimalFormat;

public class RechargeModel implements Serializable {
    public int coin;
    public String desc;
    public boolean discount;
    public String img;
    public double money;

    public boolean selected;

    public String getCoin() {
        return String.valueOf(coin);
    }

    public String getMoney() {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留1位小数，不足时以0补足
            // money is treated as hundredths and shown with one decimal, so 1990 becomes "19.9"
            // and 1999 rounds to "20.0".
            String p = decimalFormat.format((double) money / 100);
            return p;
        } catch (Exception e) {
            return "0";
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
