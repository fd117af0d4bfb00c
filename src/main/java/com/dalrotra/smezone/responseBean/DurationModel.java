/*
 * Gson-mapped label/value pair read from the lowercase keys "label" and "value". @Expose keeps
 * both fields under an expose-only Gson, and Serializable lets instances pass through Java
 * serialization.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DurationModel implements Serializable {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
