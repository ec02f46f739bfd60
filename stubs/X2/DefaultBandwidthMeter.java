// Stand-in for the player library's bandwidth meter (DefaultBandwidthMeter), told of network type changes.
package X2;

public final class DefaultBandwidthMeter {
    public int b;
    public long c = 1_000_000L;

    public synchronized void a(int networkType) {
        if (b == networkType) return;
        b = networkType;
        c = networkType == 2 || networkType == 7 ? 6_000_000L : networkType == 6 ? 2_000_000L : 1_000_000L;
    }
}
