/*
 * Maps one row of a JSON list into six String fields through Gson, where several Java names differ
 * from their keys. For example, id and name land in fundOrIndiID and fundOrIndiName. Accessors
 * read and write the fields directly, and keys that are not sent stay null.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScreenerModel implements Serializable {


    /**
     * Filled from the key id, not from a key named after the field.
     */
    @SerializedName("id")
    @Expose
    private String fundOrIndiID;
    @SerializedName("name")
    @Expose
    private String fundOrIndiName;
    @SerializedName("tile_name")
    @Expose
    private String tileName;
    /**
     * tile_id and tile_name are snake_case keys mapped to the camelCase fields tileId and
     * tileName.
     */
    @SerializedName("tile_id")
    @Expose
    private String tileId;

    /**
     * Held as text even if the JSON sends a number, so a value 7 is stored as "7" and must be
     * parsed before any counting.
     */
    @SerializedName("counter")
    @Expose
    private String counter;

    @SerializedName("date")
    @Expose
    private String date;



    public final  String  getCounter() {
        return counter;
    }

    public final void setCounter(String counter) {
        this.counter = counter;
    }




    public final  String getTileId() {
        return tileId;
    }

    public final void setTileId(String tileId) {
        this.tileId = tileId;
    }

    public final  String getTileName() {
        return tileName;
    }

    public final void setTileName(String tileName) {
        this.tileName = tileName;
    }


    public final  String getFundOrIndiName() {
        return fundOrIndiName;
    }

    public final void setFundOrIndiName(String fundOrIndiName) {
        this.fundOrIndiName = fundOrIndiName;
    }

    public final  String  getFundOrIndiID() {
        return fundOrIndiID;
    }

    public final void setFundOrIndiID(String fundOrIndiID) {
        this.fundOrIndiID = fundOrIndiID;
    }

    public final  String getDate() {
        return date;

    }

    public final void setDate(String date) {
        this.date = date;
    }
}
