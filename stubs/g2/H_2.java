// Stand-in for the player library's media format (Format).
package g2;

public final class H_2 {
    public final String a;

    public H_2(String sampleMimeType) {
        a = sampleMimeType;
    }
}
