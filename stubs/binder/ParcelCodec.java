// Stand-in for the Play services binder library's parcel codec, whose static field the caller reads to load it.
package binder;

public class ParcelCodec {
    public static int marker;
}
