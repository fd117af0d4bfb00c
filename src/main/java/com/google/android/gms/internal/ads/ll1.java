/*
 * Immutable pair of an r50 reference and an int, both set once in the constructor.
 */
package com.google.android.gms.internal.ads;

public final class ll1 {
    public final r50 a;
    public final int b;

    public ll1(r50 a, int b) {
        this.a = a;
        this.b = b;
    }
}
