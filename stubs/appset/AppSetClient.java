// Stand-in for the app-set library's client: no server, the app-set id is made and kept on the device.
package appset;

import java.util.UUID;
import tasks.CompleteCallback;
import tasks.Task;

public class AppSetClient {
    public final String id = UUID.randomUUID().toString();

    public Task requestInfo() {
        CompleteCallback source = new CompleteCallback();
        source.setResult(id);
        return source.task;
    }
}
