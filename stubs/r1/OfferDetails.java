// Stand-in for the billing library's offer details: a holds its pricing phases (a.a the list).
package r1;

import java.util.List;

public class OfferDetails {
    public final Phases a;

    public OfferDetails(List<PricingPhase> phases) {
        a = new Phases(phases);
    }

    public static class Phases {
        public final List<PricingPhase> a;

        Phases(List<PricingPhase> a) {
            this.a = a;
        }
    }
}
