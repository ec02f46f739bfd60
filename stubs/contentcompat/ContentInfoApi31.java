// Stand-in for the core library's API 31 content helpers over android.view.ContentInfo.Builder.
package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Each helper forwards to the matching platform ContentInfo.Builder constructor or setter.
 */
public class ContentInfoApi31 {
    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
