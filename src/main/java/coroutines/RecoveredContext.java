package coroutines;

import pb.p_2;

/**
 * Holds a caught exception beside a context; every lookup, fold and merge goes unchanged to the
 * wrapped context.
 */
public final class RecoveredContext implements ib.f_2 {

    public final Throwable exception;
    public final ib.f_2 context;

    public RecoveredContext(ib.f_2 context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final ib.f_2 G(ib.f_2.b_2<?> key) {
        return context.G(key);
    }

    @Override
    public final <E extends ib.f_2.a_2> E a(ib.f_2.b_2<E> key) {
        return context.a(key);
    }

    @Override
    public final <R> R k(R initial, p_2<? super R, ? super ib.f_2.a_2, ? extends R> operation) {
        return context.k(initial, operation);
    }

    @Override
    public final ib.f_2 n(ib.f_2 context) {
        // Returns the wrapped context's merge, so this wrapper's exception is not carried into it.
        return this.context.n(context);
    }
}
