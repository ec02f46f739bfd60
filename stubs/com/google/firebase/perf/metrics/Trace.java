// Stand-in for the performance library's trace (Trace): D name, K start, L end, E counters, G sessions, H subtraces.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import perfmetrics.TraceCounter;
import perfsession.SessionRecord;

/**
 * Stores attributes without the name, value and count checks that Firebase Performance's Trace
 * applies before accepting one.
 */
public class Trace {
    public final String D;
    public Timer K, L;
    public final Map<String, TraceCounter> E = new ConcurrentHashMap<>();
    public final List<SessionRecord> G = new ArrayList<>();
    public final ArrayList<Trace> H = new ArrayList<>();
    final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        D = name;
    }

    public void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public static class Timer {
        public final long timeMicros;

        public Timer(long timeMicros) {
            this.timeMicros = timeMicros;
        }

        public long getDurationMicros(Timer end) {
            return end.timeMicros - timeMicros;
        }
    }
}
