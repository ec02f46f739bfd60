// Stand-in for the player library's analytics listener (AnalyticsListener).
package h2;

public interface AnalyticsListener {
    default void audioDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void videoDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void videoCodecError(EventTime eventTime, Exception error) {
    }
}
