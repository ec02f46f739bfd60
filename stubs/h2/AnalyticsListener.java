// Stand-in for the player library's analytics listener (AnalyticsListener).
package h2;

public interface AnalyticsListener {
    default void audioDecoderReleased(a_2 eventTime, String decoderName) {
    }

    default void videoDecoderReleased(a_2 eventTime, String decoderName) {
    }

    default void videoCodecError(a_2 eventTime, Exception error) {
    }
}
