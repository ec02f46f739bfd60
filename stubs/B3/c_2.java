// Stand-in for the cast framework's options (CastOptions), as built by an options provider.
package B3;

import A3.i_2;
import C3.a_2;
import java.util.List;

public class c_2 {
    public static final B_2 Q = new B_2();
    public static final C_2 R = new C_2();
    public static final a_2 S = new a_2();
    public final String applicationId;
    public final List supportedNamespaces, secondList;
    public final i_2 launchOptions;
    public final a_2 mediaOptions;
    public final double volumeDelta;
    public final boolean stopReceiverOnEnd, resumeSavedSession, reconnection, flag9, flag10, flag11, flag13, flag14;
    public final B_2 firstDefault;
    public final C_2 secondDefault;

    public c_2(String applicationId, List supportedNamespaces, boolean stopReceiverOnEnd, i_2 launchOptions,
               boolean resumeSavedSession, a_2 mediaOptions, boolean reconnection, double volumeDelta,
               boolean flag9, boolean flag10, boolean flag11, List secondList, boolean flag13, boolean flag14,
               B_2 firstDefault, C_2 secondDefault) {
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
