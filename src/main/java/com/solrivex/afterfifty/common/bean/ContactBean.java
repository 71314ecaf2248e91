/*
 * Pairs a contact's display name with a phone number; the two-argument constructor stores telPhone
 * in phone.
 */
package com.solrivex.afterfifty.common.bean;

public class ContactBean {

    public String name;

    public String phone;

    public ContactBean() {
    }

    public ContactBean(String name, String telPhone) {
        this.name = name;
        this.phone = telPhone;
    }
}
