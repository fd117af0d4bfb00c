/*
 * Gson-mapped reply with "msg" and "success". Because success is a String, a JSON boolean or
 * number arrives as its text, such as "true", and callers compare strings.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.SerializedName;

public final class FeedbackResModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("success")
    private String success;

    public final String getMsg() {
        return this.msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    public final void setSuccess(String str) {
        this.success = str;
    }
}
