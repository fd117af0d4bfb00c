package u4;

/** Stand-in: Google Mobile Ads SDK internal object that the library piece l11 passes through. */
public class a_2 {
}
