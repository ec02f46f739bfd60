// Stand-in for the profile installer's deferred write (ProfileInstaller.writeProfile): records the write in the app's files.
package K0;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProfileWrite implements Runnable {
    public final Context a;
    public final int b;

    public ProfileWrite(Context context, int kind) {
        a = context;
        b = kind;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(new File(a.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat"))) {
            out.write(Long.toString(System.currentTimeMillis()).getBytes());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
