/*
 * Extends sz and d00 and adds two methods, each taking a String name and a qx handler.
 */
package com.google.android.gms.internal.ads;

public interface o00 extends sz, d00 {
    void C(String name, qx handler);

    void m(String name, qx handler);
}
