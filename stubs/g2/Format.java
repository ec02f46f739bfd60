// Stand-in for the player library's media format (Format).
package g2;

public final class Format {
    public final String a;

    public Format(String sampleMimeType) {
        a = sampleMimeType;
    }
}
