// Stand-in for the performance library's application process state (ApplicationProcessState).
package R5;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
