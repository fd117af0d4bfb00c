package com.google.android.gms.internal.ads;

/*
 * Stand-in: Google Mobile Ads SDK internals (shrunk names) that the first-commit library pieces
 * l11, ll1, o00 and oo0 refer to. Only the members those four files call; the SDK itself is not
 * here, so building an ad web view (rf0.a) always fails with qf0.
 */

/** Stand-in: SDK object passed through l11. */
class db_2 {
}

/** Stand-in: SDK object passed through l11. */
class fs {
}

/** Stand-in: SDK object passed through l11. */
class wa0 {
}

/** Stand-in: SDK object passed through l11. */
class vn {
}

/** Stand-in: SDK object passed through l11. */
class gs0 {
}

/** Stand-in: first listener given to l11.a. */
class tp1 {
}

/** Stand-in: second listener given to l11.a. */
class wp1 {
}

/** Stand-in: what l11.a builds. */
class sf0 {
}

/** Stand-in: the failure l11.a reports. */
class qf0 extends Exception {
    qf0(String message) {
        super(message);
    }
}

/** Stand-in: the web-view factory l11.a calls. */
final class rf0 {
    static sf0 a(android.content.Context context, Object size, String settings, boolean a, boolean b, db_2 c, fs d,
                 wa0 e, Object callback, u4.a_2 f, vn g, tp1 primary, wp1 secondary) throws qf0 {
        throw new qf0("no ad web view in this stand-in");
    }
}

/** Stand-in: turns l11's settings into the size rf0.a takes. */
final class mg0 {
    static Object a(v4.d4_2 settings) {
        return settings;
    }
}

/** Stand-in: the value ll1 pairs with an int. */
class r50 {
}

/** Stand-in: first super-interface of o00. */
interface sz {
}

/** Stand-in: second super-interface of o00. */
interface d00 {
}

/** Stand-in: a named handler of o00. */
interface qx {
}

/** Stand-in: the provider interface oo0 implements. */
interface kn2 {
    Object b();
}

/** Stand-in: the holder oo0 reads. */
class aq1 {
    Object a;
}

/** Stand-in: what oo0 provides. */
class bq1 {
}

/** Stand-in: the SDK's null check. */
final class pr {
    static void k(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
