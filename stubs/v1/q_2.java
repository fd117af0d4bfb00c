package v1;

/** Stand-in: Google Mobile Ads SDK callback (an R8-merged lambda) that the library piece l11 creates. */
public final class q_2 {
    public final int a;
    public final Object b;

    public q_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
