// Stand-in for the cast library's remote media client, with its progress listeners.
package castclient;

import castinternal.Logger;
import castsession.ProgressListener;
import java.util.ArrayList;
import java.util.List;

public class RemoteClient {
    public static final Logger logger = new Logger("RemoteMediaClient");
    public final List<ProgressListener> listeners = new ArrayList<>();
}
