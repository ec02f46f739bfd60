// Stand-in for the Play services client bound to a remote service (GmsClient.getService).
package remoteservice;

import android.os.IBinder;

public class ServiceClient {
    private final ServiceProxy service;

    public ServiceClient(IBinder binder, String descriptor) {
        service = new ServiceProxy(binder, descriptor);
    }

    public ServiceProxy getService() {
        return service;
    }
}
