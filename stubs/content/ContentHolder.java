// Stand-in for the core library's content payload (ContentInfoCompat).
package content;

import contentimpl.ContentInfoWrapper;

public class ContentHolder {
    public final ContentInfoWrapper wrapper;

    public ContentHolder(ContentInfoWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
