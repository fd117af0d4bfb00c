/*
 * Holds a financial statement response parsed by Gson: the outer object carries the DisplayData
 * array, and each element becomes one OnFinancialsPLDataModel holding a DateTime and the line
 * items for it as strings read from the JSON keys named in @SerializedName. Neither class has
 * setters or a declared constructor, so values only get in through Gson writing the private fields
 * by reflection; code that builds an instance with new sees an empty list or all-null strings. The
 * @Expose marks matter only when Gson is built to exclude unmarked fields, and every field here
 * carries one, so all of them are read either way. Both classes implement Serializable so a parsed
 * instance, list included, can be written out with Java serialization.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OnFinancialsPLModel implements Serializable {

    /**
     * Starts as an empty ArrayList because Gson creates the object through the implicit
     * no-argument constructor, which runs this initializer; a response without a DisplayData key
     * therefore leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("DisplayData")
    private List<OnFinancialsPLDataModel> displayData = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so a caller that sorts or clears the list changes what
     * every other holder of this model sees.
     */
    public final List<OnFinancialsPLDataModel> getDisplayData() {
        return this.displayData;
    }

    /**
     * Static, so it has no outer instance and Gson can create it on its own; it has to stay
     * Serializable because the outer list holds these rows and Java serialization fails on any
     * element that is not.
     */
    public static final class OnFinancialsPLDataModel implements Serializable {

        /**
         * Every value, the date included, is kept as the raw JSON text; nothing here parses or
         * formats numbers, and a key missing from a row leaves its field null.
         */
        @Expose
        @SerializedName("DateTime")
        private String dateTime;

        @Expose
        @SerializedName("NetSales")
        private String netSales;

        @Expose
        @SerializedName("TotalGrossSales")
        private String totalGrossSales;

        @Expose
        @SerializedName("InterDivTrf")
        private String interDivTrf;

        @Expose
        @SerializedName("Excise")
        private String excise;

        @Expose
        @SerializedName("OtherIncome")
        private String otherIncome;

        @Expose
        @SerializedName("TotalIncomeRestCases")
        private String totalIncomeRestCases;

        /**
         * Gson matches keys exactly and case-sensitively, so only a response key written
         * TotalExpendiure fills this field.
         */
        @Expose
        @SerializedName("TotalExpendiure")
        private String totalExpendiure;

        @Expose
        @SerializedName("InventorySow")
        private String inventorySow;

        @Expose
        @SerializedName("CostSw")
        private String costSw;

        @Expose
        @SerializedName("PowerFuel")
        private String powerFuel;

        @Expose
        @SerializedName("OtherExpenses")
        private String otherExpenses;

        @Expose
        @SerializedName("Pbidt")
        private String pbidt;

        @Expose
        @SerializedName("Interest")
        private String interest;

        @Expose
        @SerializedName("Depreciation")
        private String depreciation;

        @Expose
        @SerializedName("ExceptIncomeExpenses")
        private String exceptIncomeExpenses;

        @Expose
        @SerializedName("Taxation")
        private String taxation;

        @Expose
        @SerializedName("Pat")
        private String pat;

        @Expose
        @SerializedName("MinorityInterest")
        private String minorityInterest;

        @Expose
        @SerializedName("ShareAssociate")
        private String shareAssociate;

        @Expose
        @SerializedName("OtherConsItems")
        private String otherConsItems;

        @Expose
        @SerializedName("ConsolidatedNetProfit")
        private String consolidatedNetProfit;

        @Expose
        @SerializedName("AdjEps")
        private String adjEps;

        /**
         * Each getter hands back its field unchanged and may return null, so display code has to
         * cope with a missing value for any line item.
         */
        public final String getDateTime() {
            return this.dateTime;
        }

        public final String getNetSales() {
            return this.netSales;
        }

        public final String getTotalGrossSales() {
            return this.totalGrossSales;
        }

        public final String getInterDivTrf() {
            return this.interDivTrf;
        }

        public final String getExcise() {
            return this.excise;
        }

        public final String getOtherIncome() {
            return this.otherIncome;
        }

        public final String getTotalIncomeRestCases() {
            return this.totalIncomeRestCases;
        }

        public final String getTotalExpendiure() {
            return this.totalExpendiure;
        }

        public final String getInventorySow() {
            return this.inventorySow;
        }

        public final String getCostSw() {
            return this.costSw;
        }

        public final String getPowerFuel() {
            return this.powerFuel;
        }

        public final String getOtherExpenses() {
            return this.otherExpenses;
        }

        public final String getPbidt() {
            return this.pbidt;
        }

        public final String getInterest() {
            return this.interest;
        }

        public final String getDepreciation() {
            return this.depreciation;
        }

        public final String getExceptIncomeExpenses() {
            return this.exceptIncomeExpenses;
        }

        public final String getTaxation() {
            return this.taxation;
        }

        public final String getPat() {
            return this.pat;
        }

        public final String getMinorityInterest() {
            return this.minorityInterest;
        }

        public final String getShareAssociate() {
            return this.shareAssociate;
        }

        public final String getOtherConsItems() {
            return this.otherConsItems;
        }

        public final String getConsolidatedNetProfit() {
            return this.consolidatedNetProfit;
        }

        public final String getAdjEps() {
            return this.adjEps;
        }
    }
}
