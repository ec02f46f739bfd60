// Stand-in for the core library's font provider query wrapper (FontProvider.ContentQueryWrapper).
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
