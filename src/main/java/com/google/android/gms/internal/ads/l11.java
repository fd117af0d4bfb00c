/*
 * Holds a Context and six other references, all fixed at construction, and passes them into rf0.a
 * each time a() is called.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 {
    public final Context a;
    public final db_2 b;
    public final fs c;
    public final wa0 d;
    public final u4.a_2 e;
    public final vn f;
    public final gs0 g;

    public l11(Context context, db_2 b, fs c, wa0 d, u4.a_2 e, vn f, gs0 g) {
        this.a = context;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * Each call passes the settings twice, once through mg0.a and once through their c field,
     * along with two fixed false flags and a new v1.q_2 made from 5 and this instance; a qf0
     * thrown there propagates to the caller.
     */
    public final sf0 a(v4.d4_2 settings, tp1 primary, wp1 secondary) throws qf0 {
        return rf0.a(this.a, mg0.a(settings), settings.c, false, false, this.b, this.c, this.d, new v1.q_2(5, this), this.e, this.f, primary, secondary);
    }
}
