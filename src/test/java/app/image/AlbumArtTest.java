/*
 * Robolectric tests for album-art loading and small value helpers. A loopback HttpServer serves a
 * generated PNG over HTTP, and the After method stops it. BitmapUrlLoader decodes a URL or a
 * class-path resource down to a requested size. BitmapPairLoader passes an original and a scaled
 * copy to a callback, and runBlocking drives its suspending load. The last two tests cover
 * resolving the theme colour and content equality of SuccessResult and ErrorResult.
 */
package app.image;

import static org.junit.Assert.*;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtTest {
    /**
     * Only tests that call serve set this, so it stays null for the others.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    private static byte[] png(int width, int height) throws Exception {
        var out = new ByteArrayOutputStream();
        // Only the image's dimensions matter to the tests, not its pixels.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private String serve(byte[] body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/art.png", exchange -> {
            // The declared length equals the body size, so the response is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/art.png";
    }

    @Test
    public void urlLoaderDecodesHttpAndClasspathArtWithASampleSize() throws Exception {
        Bitmap fromHttp = new BitmapUrlLoader(serve(png(64, 32)), 16, 16).load();
        // A 64 by 32 image requested at 16 by 16 decodes to 32 by 16, halved on each side, which
        // matches a sample size of 2.
        assertEquals(32, fromHttp.getWidth());
        assertEquals(16, fromHttp.getHeight());
        // a path that is no URL is a class-path resource beside resources.ResourceAnchor
        var dir = new File(new File(getClass().getResource("/robolectric.properties").toURI()).getParentFile(), "resources");
        dir.mkdirs();
        Files.write(new File(dir, "moon.png").toPath(), png(40, 40));
        // A 40 by 40 resource requested at 10 by 10 decodes to width 10, a quarter of the
        // original.
        assertEquals(10, new BitmapUrlLoader("moon.png", 10, 10).load().getWidth());
        // A resource that does not exist ends in a NullPointerException rather than a null bitmap.
        assertThrows(NullPointerException.class, () -> new BitmapUrlLoader("missing.png", 10, 10).load());
    }

    @Test
    public void pairLoaderHandsTheOriginalAndACopyScaledToFit() throws Exception {
        List<Bitmap[]> delivered = new ArrayList<>();
        // The callback is a Kotlin function, so it returns Unit.INSTANCE.
        var loader = new BitmapPairLoader(serve(png(64, 32)), 64, 32, 20, 20, bitmaps -> {
            delivered.add(bitmaps);
            return Unit.INSTANCE;
        });
        // runBlocking passes its continuation to the suspending load and blocks until the callback
        // has run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load(continuation));
        Bitmap[] pair = delivered.get(0);
        assertEquals(64, pair[0].getWidth());
        assertEquals(20, pair[1].getWidth());
        // The copy keeps the 2:1 aspect ratio: 64 by 32 fitted into 20 by 20 gives 20 by 10, while
        // the original stays 64 wide.
        assertEquals(10, pair[1].getHeight());
    }

    @Test
    public void themeColourComesFromTheAppTheme() {
        // Color.RED is the fallback; the expected value differs from it, so it has to come from
        // the app theme.
        assertEquals(0xFF3F51B5, ThemeColors.resolveThemeColor(RuntimeEnvironment.getApplication(), Color.RED));
    }

    @Test
    public void resultsAreEqualByTheirContent() {
        ArrayList<String> data = new ArrayList<>(List.of("lullabies"));
        assertEquals(new SuccessResult(data), new SuccessResult(new ArrayList<>(data)));
        assertEquals(new SuccessResult(data).hashCode(), new SuccessResult(new ArrayList<>(data)).hashCode());
        // Equality compares the list contents, so a copy is equal and has the same hash, while an
        // empty list is not equal.
        assertNotEquals(new SuccessResult(data), new SuccessResult(new ArrayList<>()));
        var failure = new Exception("offline");
        assertEquals(new ErrorResult(failure), new ErrorResult(failure));
        // Two exceptions with the same message are not equal, so ErrorResult equality depends on
        // the exception instance.
        assertNotEquals(new ErrorResult(failure), new ErrorResult(new Exception("offline")));
        assertThrows(NullPointerException.class, () -> new SuccessResult(null));
    }
}
