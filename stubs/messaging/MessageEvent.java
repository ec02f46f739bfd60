// Stand-in for the messaging library's received message (MessageEvent: path and data).
package messaging;

public class MessageEvent {
    public final String path;
    public final byte[] data;

    public MessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }
}
