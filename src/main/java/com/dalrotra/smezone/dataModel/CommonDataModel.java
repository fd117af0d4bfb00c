/*
 * Holds a title and a value as plain mutable strings, both null until set; being Serializable lets
 * it go through standard Java serialization.
 */
package com.dalrotra.smezone.dataModel;

import java.io.Serializable;

public final class CommonDataModel implements Serializable {
    private String title;
    private String value;

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
