// Stand-in for Play services' connected client that hands out its service interface.
package castinternal;

import android.os.IInterface;

public class ConnectionClient {
    final IInterface service;

    public ConnectionClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
