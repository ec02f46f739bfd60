// Stand-in for the cast framework's options (CastOptions), as built by an options provider.
package B3;

import A3.LaunchOptions;
import C3.CastMediaOptions;
import java.util.List;

public class CastOptions {
    public static final FirstDefaultOptions Q = new FirstDefaultOptions();
    public static final SecondDefaultOptions R = new SecondDefaultOptions();
    public static final CastMediaOptions S = new CastMediaOptions();
    public final String applicationId;
    public final List supportedNamespaces, secondList;
    public final LaunchOptions launchOptions;
    public final CastMediaOptions mediaOptions;
    public final double volumeDelta;
    public final boolean stopReceiverOnEnd, resumeSavedSession, reconnection, flag9, flag10, flag11, flag13, flag14;
    public final FirstDefaultOptions firstDefault;
    public final SecondDefaultOptions secondDefault;

    public CastOptions(String applicationId, List supportedNamespaces, boolean stopReceiverOnEnd, LaunchOptions launchOptions,
               boolean resumeSavedSession, CastMediaOptions mediaOptions, boolean reconnection, double volumeDelta,
               boolean flag9, boolean flag10, boolean flag11, List secondList, boolean flag13, boolean flag14,
               FirstDefaultOptions firstDefault, SecondDefaultOptions secondDefault) {
        this.applicationId = applicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverOnEnd = stopReceiverOnEnd;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.mediaOptions = mediaOptions;
        this.reconnection = reconnection;
        this.volumeDelta = volumeDelta;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.secondList = secondList;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.firstDefault = firstDefault;
        this.secondDefault = secondDefault;
    }
}
