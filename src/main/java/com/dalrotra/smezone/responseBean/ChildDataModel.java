/*
 * Gson-mapped record with name, short name and value strings read from the JSON keys "Name",
 * "ShortName" and "Value". @Expose only matters for a Gson built to exclude unexposed fields. Any
 * key missing from the JSON leaves its field null.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChildDataModel implements java.io.Serializable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("ShortName")
    private String shortName;

    @Expose
    @SerializedName("Value")
    private String value;

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setShortName(String str) {
        this.shortName = str;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
