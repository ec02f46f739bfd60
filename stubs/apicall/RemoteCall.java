// Stand-in for the Play services API's remote call (RemoteCall: runs a call on the connected client).
package apicall;

public interface RemoteCall {
    void accept(Object client, Object source);
}
