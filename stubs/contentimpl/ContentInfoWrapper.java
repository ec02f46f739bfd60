// Stand-in for the core library's wrapper of a platform ContentInfo (ContentInfoCompat's API 31 implementation).
package contentimpl;

import android.view.ContentInfo;

public class ContentInfoWrapper {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }
}
