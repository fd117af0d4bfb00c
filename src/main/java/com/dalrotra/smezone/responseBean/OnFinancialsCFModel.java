/*
 * Carries cash-flow data read by Gson. The DisplayData array becomes a list of rows, and each row
 * holds a DateTime and the statement's amounts as raw Strings. The list can be reached through the
 * public field or through getDisplayData, and both return the same object.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DisplayData is public because the cash-flow screen reads the field as well as the getter.
 */
public final class OnFinancialsCFModel implements Serializable {

    /**
     * Starts as an empty list, so a response without DisplayData still gives callers a list.
     * Because the field is public and not final, any caller can replace it, and getDisplayData
     * then returns the replacement.
     */
    @Expose
    @SerializedName("DisplayData")
    public List<OnFinancialsCFDataModel> DisplayData = new ArrayList<>();

    public final List<OnFinancialsCFDataModel> getDisplayData() {
        return this.DisplayData;
    }

    /**
     * A static nested class, so Gson can create rows on their own; it is Serializable so rows are
     * written along with the outer model.
     */
    public static final class OnFinancialsCFDataModel implements Serializable {

        @Expose
        @SerializedName("DateTime")
        private String dateTime;

        @Expose
        @SerializedName("CashFromOperation")
        private String cashFromOperation;

        @Expose
        @SerializedName("ProfitBefTax")
        private String profitBefTax;

        @Expose
        @SerializedName("AdjustmentTotal")
        private String adjustmentTotal;

        @Expose
        @SerializedName("ChangeWCTotal")
        private String changeWCTotal;

        @Expose
        @SerializedName("CashFlowAfterWc")
        private String cashFlowAfterWc;

        @Expose
        @SerializedName("TaxPaid")
        private String taxPaid;

        @Expose
        @SerializedName("OtherDirExps")
        private String otherDirExps;

        @Expose
        @SerializedName("CashFromInvestment")
        private String cashFromInvestment;

        @Expose
        @SerializedName("CashFromFinancing")
        private String cashFromFinancing;

        /**
         * Read as its own field; nothing here checks it against the other amounts in the row.
         */
        @Expose
        @SerializedName("NetCashInflowOutFlow")
        private String netCashInflowOutFlow;

        @Expose
        @SerializedName("ClosingCash")
        private String closingCash;

        @Expose
        @SerializedName("OpeningCash")
        private String openingCash;

        @Expose
        @SerializedName("OtherCf")
        private String otherCf;

        @Expose
        @SerializedName("FexchDiff")
        private String fexchDiff;

        /**
         * Each getter returns the stored String unchanged, or null when the row's JSON lacked that
         * key.
         */
        public final String getDateTime() {
            return this.dateTime;
        }

        public final String getCashFromOperation() {
            return this.cashFromOperation;
        }

        public final String getProfitBefTax() {
            return this.profitBefTax;
        }

        public final String getAdjustmentTotal() {
            return this.adjustmentTotal;
        }

        public final String getChangeWCTotal() {
            return this.changeWCTotal;
        }

        public final String getCashFlowAfterWc() {
            return this.cashFlowAfterWc;
        }

        public final String getTaxPaid() {
            return this.taxPaid;
        }

        public final String getOtherDirExps() {
            return this.otherDirExps;
        }

        public final String getCashFromInvestment() {
            return this.cashFromInvestment;
        }

        public final String getCashFromFinancing() {
            return this.cashFromFinancing;
        }

        public final String getNetCashInflowOutFlow() {
            return this.netCashInflowOutFlow;
        }

        public final String getClosingCash() {
            return this.closingCash;
        }

        public final String getOpeningCash() {
            return this.openingCash;
        }

        public final String getOtherCf() {
            return this.otherCf;
        }

        public final String getFexchDiff() {
            return this.fexchDiff;
        }
    }
}
