// Stand-in for the cast library's pending media-request result: set once.
package castclient;

public class ResultHolder {
    public final RemoteClient owner;
    public ResultEvent result;

    public ResultHolder(RemoteClient owner) {
        this.owner = owner;
    }

    public void setResult(ResultEvent event) {
        if (result != null) {
            throw new IllegalStateException("Result has already been set");
        }
        result = event;
    }
}
