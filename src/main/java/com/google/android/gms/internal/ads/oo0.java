/*
 * b() reads field a of the held aq1, casts it to bq1, passes it to pr.k and returns it; a value
 * that is not a bq1 throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements kn2 {
    public final aq1 a;

    public oo0(aq1 a) {
        this.a = a;
    }

    @Override
    public final Object b() {
        bq1 result = (bq1) this.a.a;
        pr.k(result);
        return result;
    }
}
