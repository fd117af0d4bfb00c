package v4;

/** Stand-in: Google Mobile Ads SDK ad-size settings, with the one field the library piece l11 reads. */
public class d4_2 {
    public String c;
}
