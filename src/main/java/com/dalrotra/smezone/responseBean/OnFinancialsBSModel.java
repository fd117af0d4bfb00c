/*
 * Carries balance-sheet data that Gson reads from a JSON object. The DisplayData array becomes a
 * list of rows, and each row has its own DateTime and line items. Every value is kept as the
 * String the JSON gives, so callers parse or format numbers themselves. A key absent from a row
 * makes its getter return null. The outer class and the row class are both Serializable, so a
 * model and its rows can be written together with Java serialization.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OnFinancialsBSModel implements Serializable {

    /**
     * Starts as an empty list, so a response without the DisplayData key still yields a non-null
     * list to iterate; Gson uses the implicit no-argument constructor, which runs this
     * initializer.
     */
    @Expose
    @SerializedName("DisplayData")
    private List<OnFinancialsBSDataModel> displayData = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes rows changes
     * this model.
     */
    public final List<OnFinancialsBSDataModel> getDisplayData() {
        return this.displayData;
    }

    /**
     * Static, so Gson can create rows without an instance of the outer model.
     */
    public static final class OnFinancialsBSDataModel implements Serializable {

        /**
         * Kept as the raw text from the JSON; nothing here parses it into a date.
         */
        @Expose
        @SerializedName("DateTime")
        private String dateTime;

        @Expose
        @SerializedName("ShareHoldersFunds")
        private String shareHoldersFunds;

        @Expose
        @SerializedName("ShareCapital")
        private String shareCapital;

        @Expose
        @SerializedName("ShareWarrOutStanding")
        private String shareWarrOutStanding;

        @Expose
        @SerializedName("Reserve")
        private String reserve;

        @Expose
        @SerializedName("TotalNonLiab")
        private String totalNonLiab;

        @Expose
        @SerializedName("LtrmBorrowing")
        private String ltrmBorrowing;

        @Expose
        @SerializedName("NetDefTaxNf")
        private String netDefTaxNf;

        @Expose
        @SerializedName("LtTradePayables")
        private String ltTradePayables;

        @Expose
        @SerializedName("OthLtLiab")
        private String othLtLiab;

        @Expose
        @SerializedName("LtProvisions")
        private String ltProvisions;

        @Expose
        @SerializedName("MinorityInterest")
        private String minorityInterest;

        @Expose
        @SerializedName("TotalSourceFundsNf")
        private String totalSourceFundsNf;

        @Expose
        @SerializedName("TotalNonAssets")
        private String totalNonAssets;

        @Expose
        @SerializedName("FixedAssets")
        private String fixedAssets;

        @Expose
        @SerializedName("InvestmentNf")
        private String investmentNf;

        @Expose
        @SerializedName("LtLoanadv")
        private String ltLoanadv;

        @Expose
        @SerializedName("OtherNocAssets")
        private String otherNocAssets;

        @Expose
        @SerializedName("CurrentAssetsNf")
        private String currentAssetsNf;

        @Expose
        @SerializedName("CurrentInvestments")
        private String currentInvestments;

        @Expose
        @SerializedName("Inventory")
        private String inventory;

        @Expose
        @SerializedName("Debtors")
        private String debtors;

        @Expose
        @SerializedName("CashBank")
        private String cashBank;

        @Expose
        @SerializedName("CurrentOtherNf")
        private String currentOtherNf;

        @Expose
        @SerializedName("MiscExpsNotWo")
        private String miscExpsNotWo;

        @Expose
        @SerializedName("TotalAppNf")
        private String totalAppNf;

        /**
         * Each getter returns the stored text unchanged, or null when Gson never set the field, so
         * callers must check before parsing.
         */
        public final String getDateTime() {
            return this.dateTime;
        }

        public final String getShareHoldersFunds() {
            return this.shareHoldersFunds;
        }

        public final String getShareCapital() {
            return this.shareCapital;
        }

        public final String getShareWarrOutStanding() {
            return this.shareWarrOutStanding;
        }

        public final String getReserve() {
            return this.reserve;
        }

        public final String getTotalNonLiab() {
            return this.totalNonLiab;
        }

        public final String getLtrmBorrowing() {
            return this.ltrmBorrowing;
        }

        public final String getNetDefTaxNf() {
            return this.netDefTaxNf;
        }

        public final String getLtTradePayables() {
            return this.ltTradePayables;
        }

        public final String getOthLtLiab() {
            return this.othLtLiab;
        }

        public final String getLtProvisions() {
            return this.ltProvisions;
        }

        public final String getMinorityInterest() {
            return this.minorityInterest;
        }

        public final String getTotalSourceFundsNf() {
            return this.totalSourceFundsNf;
        }

        public final String getTotalNonAssets() {
            return this.totalNonAssets;
        }

        public final String getFixedAssets() {
            return this.fixedAssets;
        }

        public final String getInvestmentNf() {
            return this.investmentNf;
        }

        public final String getLtLoanadv() {
            return this.ltLoanadv;
        }

        public final String getOtherNocAssets() {
            return this.otherNocAssets;
        }

        public final String getCurrentAssetsNf() {
            return this.currentAssetsNf;
        }

        public final String getCurrentInvestments() {
            return this.currentInvestments;
        }

        public final String getInventory() {
            return this.inventory;
        }

        public final String getDebtors() {
            return this.debtors;
        }

        public final String getCashBank() {
            return this.cashBank;
        }

        public final String getCurrentOtherNf() {
            return this.currentOtherNf;
        }

        public final String getMiscExpsNotWo() {
            return this.miscExpsNotWo;
        }

        /**
         * The getters are final and the class has no setters, so after Gson fills a row, callers
         * can only read its values.
         */
        public final String getTotalAppNf() {
            return this.totalAppNf;
        }
    }
}
