// Stand-in for the performance library's trace message (TraceMetric proto).
package perfproto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TraceProto {
    public String name;
    public long startTime, duration;
    public Map<String, Long> counters = new LinkedHashMap<>();
    public List<TraceProto> subtraces = new ArrayList<>();
    public Map<String, String> attributes = new LinkedHashMap<>();
    public List<SessionProto> sessions = new ArrayList<>();

    public static TraceProtoBuilder newBuilder() {
        return new TraceProtoBuilder();
    }

    public static Map<String, String> getMutableAttributes(TraceProto proto) {
        return proto.attributes;
    }

    public static void addAllSessions(TraceProto proto, List<SessionProto> sessions) {
        proto.sessions.addAll(sessions);
    }

    TraceProto copy() {
        TraceProto copy = new TraceProto();
        copy.name = name;
        copy.startTime = startTime;
        copy.duration = duration;
        copy.counters = new LinkedHashMap<>(counters);
        // Subtraces are shared, and here they stay mutable through public fields, unlike immutable
        // protobuf messages.
        copy.subtraces = new ArrayList<>(subtraces);
        copy.attributes = new LinkedHashMap<>(attributes);
        copy.sessions = new ArrayList<>(sessions);
        return copy;
    }
}
