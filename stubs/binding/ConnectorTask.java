// Stand-in for Play Core's connect-then-run task: binds the service if needed and queues the call; a failed bind fails the call's source.
package binding;

import tasks.CompleteCallback;

public class ConnectorTask implements Runnable {
    final ServiceConnector connector;
    final CompleteCallback source;
    final Runnable call;

    public ConnectorTask(ServiceConnector connector, CompleteCallback source, CompleteCallback tracked, Runnable call) {
        this.connector = connector;
        this.source = source;
        this.call = call;
    }

    @Override
    public void run() {
        if (!connector.run(call)) {
            connector.waiting.remove(call);
            source.setException(new IllegalStateException("Failed to bind to the review service."));
        }
    }
}
