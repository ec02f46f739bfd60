// Stand-in for the performance library's trace message builder; a built message is copied before further changes.
package perfproto;

public class TraceProtoBuilder {
    public TraceProto instance = new TraceProto();
    boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    /**
     * A null name is stored here. The generated protobuf setter throws NullPointerException
     * instead.
     */
    public TraceProtoBuilder setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public TraceProtoBuilder setStartTime(long micros) {
        copyOnWrite();
        instance.startTime = micros;
        return this;
    }

    public TraceProtoBuilder setDuration(long micros) {
        copyOnWrite();
        instance.duration = micros;
        return this;
    }

    public TraceProtoBuilder putCounter(String name, long count) {
        copyOnWrite();
        instance.counters.put(name, count);
        return this;
    }

    public TraceProtoBuilder addSubtrace(TraceProto subtrace) {
        copyOnWrite();
        instance.subtraces.add(subtrace);
        return this;
    }

    public TraceProto build() {
        built = true;
        return instance;
    }
}
