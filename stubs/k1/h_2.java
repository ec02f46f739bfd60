// Stand-in for the media library's platform-side browser service implementation (MediaBrowserServiceImplApi21).
package k1;

import app.session.BrowserService;

public final class h_2 {
    public final BrowserService E_3;

    public h_2(BrowserService service) {
        E_3 = service;
    }
}
