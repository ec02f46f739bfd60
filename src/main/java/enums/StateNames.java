package enums;

/**
 * Names of the music provider's load states (1 not loaded, 2 loading, 3 loaded).
 */
public enum StateNames {
    NON_INITIALIZED, INITIALIZING, INITIALIZED;

    public static String nameOf(int state) {
        return state >= 1 && state <= 3 ? values()[state - 1].name() : "UNKNOWN(" + state + ")";
    }
}
