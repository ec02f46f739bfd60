// Stand-in for the player library's audio sink (DefaultAudioSink): its shared audio-track release executor.
package i2;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object g0 = new Object();
    public static ExecutorService h0;
    public static int i0;
}
