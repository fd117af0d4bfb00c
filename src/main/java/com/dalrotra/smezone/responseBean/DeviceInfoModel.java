/*
 * Holds id, message and status strings with no Gson annotations. Under Gson's default naming the
 * field names are the JSON keys, so renaming a field changes which key it maps to.
 */
package com.dalrotra.smezone.responseBean;

public final class DeviceInfoModel {
    private String id;
    private String message;
    private String status;

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }
}
