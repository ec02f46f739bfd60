// Stand-in for the player library's spherical surface view (SphericalGLSurfaceView): its surface and listeners.
package a3;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<Object> A = new CopyOnWriteArrayList<>();
    public SurfaceTexture G;
    public Surface H;
}
