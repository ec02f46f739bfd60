// Stand-in for the transport library's runtime: no backend, each transport records the payloads it sent.
package transport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import support.ListenerWrapper;
import transportapi.PayloadEncoding;
import transportapi.TransportEvent;
import transportapi.TransportProvider;

public class TransportProviderImpl implements TransportProvider {
    public final List<Transport> transports = new ArrayList<>();

    public Transport getTransport(String name, PayloadEncoding encoding, ListenerWrapper transformer) {
        Transport transport = new Transport(name, encoding, transformer);
        transports.add(transport);
        return transport;
    }

    public static class Transport {
        public final String name;
        public final PayloadEncoding encoding;
        final ListenerWrapper transformer;
        public final List<TransportEvent> events = new ArrayList<>();
        public final List<String> sent = new ArrayList<>();

        Transport(String name, PayloadEncoding encoding, ListenerWrapper transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        /**
         * Runs the transformer and reports to the callback at once on the caller's thread, whereas
         * the transport library schedules the send in the background.
         */
        public void send(TransportEvent event, ScheduleCallback callback) {
            Exception failure = null;
            try {
                sent.add(new String(transformer.apply(event.payload), StandardCharsets.UTF_8));
                events.add(event);
            } catch (RuntimeException e) {
                failure = e;
            }
            callback.onSchedule(failure);
        }
    }
}
