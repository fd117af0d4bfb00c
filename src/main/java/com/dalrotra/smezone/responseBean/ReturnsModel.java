/*
 * Maps one return entry from JSON into four String fields through Gson: ChangePercent,
 * ChartPeriodCode, ID and Label. The getters and setters only pass these values along.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReturnsModel implements Serializable {
    @SerializedName("ChangePercent")
    @Expose
    private String ChangePercent;
    /**
     * Stored as received. Any meaning given to particular codes lies with the callers.
     */
    @SerializedName("ChartPeriodCode")
    @Expose
    private String ChartPeriodCode;
    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Label")
    @Expose
    private String Label;


    /**
     * Returns the percentage as literal text, so "3.4" stays "3.4" until a caller parses it.
     */
    public final String getChangePercent() {
        return ChangePercent;
    }

    public final String getChartPeriodCode() {
        return ChartPeriodCode;
    }

    public final String getId() {
        return ID;
    }

    public final String getLabel() {
        return Label;
    }

    public final void setChangePercent(String changePercent) {
        this.ChangePercent = changePercent;
    }

    public final void setChartPeriodCode(String chartPeriodCode) {
        this.ChartPeriodCode = chartPeriodCode;
    }

    public final void setId(String id) {
        this.ID = id;
    }

    public final void setLabel(String label) {
        this.Label = label;
    }
}
