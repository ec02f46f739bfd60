// Stand-in for the media library's browser service under its short name (MediaBrowserServiceCompat).
package app.session;

public abstract class n_2 extends BrowserService {
}
