// Stand-in for the core library's content builder (ContentInfoCompat.Builder's implementation interface).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    ContentHolder build();
}
