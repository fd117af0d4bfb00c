/*
 * Holds an ID and StatementType pair that Gson writes into private fields by reflection; with no
 * setters and no constructor of its own, the getters return null unless the response supplied the
 * key.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnFundaResultsTypeModel implements Serializable {

    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("StatementType")
    private String statementType;

    public final String getID() {
        return this.ID;
    }

    public final String getStatementType() {
        return this.statementType;
    }
}
