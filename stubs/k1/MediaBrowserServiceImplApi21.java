// Stand-in for the media library's platform-side browser service implementation (MediaBrowserServiceImplApi21).
package k1;

import app.session.BrowserService;

public final class MediaBrowserServiceImplApi21 {
    public final BrowserService E_3;

    public MediaBrowserServiceImplApi21(BrowserService service) {
        E_3 = service;
    }
}
