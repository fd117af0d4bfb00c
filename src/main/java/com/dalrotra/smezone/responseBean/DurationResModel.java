/*
 * Chart period option that Gson fills from "ChartPeriodCode", "ID" and "Label", plus a local
 * selection flag. There is no @Expose, so a Gson that requires @Expose would skip these fields.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.SerializedName;

public final class DurationResModel {

    @SerializedName("ChartPeriodCode")
    private String chartPeriodCode;

    @SerializedName("ID")
    private String id;

    @SerializedName("Label")
    private String label;
    private boolean isSelected = false;

    public final String getChartPeriodCode() {
        return this.chartPeriodCode;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setChartPeriodCode(String str) {
        this.chartPeriodCode = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
