/*
 * Gson-mapped deal record. It holds who traded (client ID and name, parent client ID), what kind
 * of deal it was (buy/sell name, deal type, exchange) and how much (price, quantity), along with a
 * date, an ID and an important marker. All fields are strings; missing keys leave null, and no
 * field is validated or parsed.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnDalneZoModel implements Serializable {

    /**
     * The field is named ID in capitals, so its accessors are getID and setID, not getId; Gson
     * maps it from the key "ID".
     */
    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("BuySellName")
    private String buySellName;

    @Expose
    @SerializedName("ClientID")
    private String clientID;

    @Expose
    @SerializedName("ClientName")
    private String clientName;

    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("DealTypeName")
    private String dealTypeName;

    @Expose
    @SerializedName("ExchangeName")
    private String exchangeName;

    /**
     * Kept as text, so a JSON true or 1 arrives as "true" or "1", and callers decide which strings
     * count as set.
     */
    @Expose
    @SerializedName("Important")
    private String important;

    /**
     * Stored separately from clientID; nothing here links the two values or checks that they
     * differ.
     */
    @Expose
    @SerializedName("ParentClientID")
    private String parentClientID;

    /**
     * Price and quantity are both text, so computing a deal value needs each one parsed and
     * null-checked first.
     */
    @Expose
    @SerializedName("Price")
    private String price;

    @Expose
    @SerializedName("Quantity")
    private String quantity;

    public final String getBuySellName() {
        return this.buySellName;
    }

    public final String getClientID() {
        return this.clientID;
    }

    public final String getClientName() {
        return this.clientName;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDealTypeName() {
        return this.dealTypeName;
    }

    public final String getExchangeName() {
        return this.exchangeName;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getImportant() {
        return this.important;
    }

    public final String getParentClientID() {
        return this.parentClientID;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setBuySellName(String str) {
        this.buySellName = str;
    }

    public final void setClientID(String str) {
        this.clientID = str;
    }

    public final void setClientName(String str) {
        this.clientName = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setDealTypeName(String str) {
        this.dealTypeName = str;
    }

    public final void setExchangeName(String str) {
        this.exchangeName = str;
    }

    public final void setID(String str) {
        this.ID = str;
    }

    public final void setImportant(String str) {
        this.important = str;
    }

    public final void setParentClientID(String str) {
        this.parentClientID = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setQuantity(String str) {
        this.quantity = str;
    }
}
