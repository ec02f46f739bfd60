// Stand-in for the player library's player listener (Player.Listener).
package g2;

import Z2.VideoSize;
import com.google.android.exoplayer2.ExoPlaybackException;
import java.util.List;

/**
 * Every callback has an empty default, so listeners override only the events they need.
 */
public interface PlayerListener {
    default void a(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
    default void b(int reason) {}
    default void d(int reason) {}
    default void D(int index, int reason) {}
    default void G(boolean isLoading) {}
    default void H(VideoSize videoSize) {}
    default void e(PlaybackParameters parameters) {}
    default void f(z2.Metadata metadata) {}
    default void h(PlayerEvents events) {}
    default void i(ExoPlaybackException error) {}
    default void j(boolean value) {}
    default void l(MediaItem mediaItem, int reason) {}
    default void m(boolean value) {}
    default void n(List cues) {}
    default void p(int reason, boolean value) {}
    default void q(i2.AudioAttributes audioAttributes) {}
    default void s(DeviceInfo deviceInfo) {}
    default void t(int reason, boolean playWhenReady) {}
    default void v(float volume) {}
    default void w(L2.VideoSize videoSize) {}
    default void x(ExoPlaybackException error) {}
    default void y(PlaybackException error) {}
    default void z(int playbackState) {}
}
