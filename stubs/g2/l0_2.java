// Stand-in for the player library's player listener (Player.Listener).
package g2;

import Z2.t_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import java.util.List;

public interface l0_2 {
    default void a(int reason, m0_2 oldPosition, m0_2 newPosition) {}
    default void b(int reason) {}
    default void d(int reason) {}
    default void D(int index, int reason) {}
    default void G(boolean isLoading) {}
    default void H(t_2 videoSize) {}
    default void e(k0_2 parameters) {}
    default void f(z2.c_2 metadata) {}
    default void h(C0_2 events) {}
    default void i(ExoPlaybackException error) {}
    default void j(boolean value) {}
    default void l(U_2 mediaItem, int reason) {}
    default void m(boolean value) {}
    default void n(List cues) {}
    default void p(int reason, boolean value) {}
    default void q(i2.d_2 audioAttributes) {}
    default void s(X_2 deviceInfo) {}
    default void t(int reason, boolean playWhenReady) {}
    default void v(float volume) {}
    default void w(L2.c_2 videoSize) {}
    default void x(ExoPlaybackException error) {}
    default void y(j0_2 error) {}
    default void z(int playbackState) {}
}
