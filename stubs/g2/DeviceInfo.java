// Stand-in for the player library's device info (DeviceInfo).
package g2;

public final class DeviceInfo {
}
