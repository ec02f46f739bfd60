// Stand-in for the billing wrapper's holder of the billing data source (a).
package y1;

public class BillingSourceHolder {
    public final BillingDataSource a;

    public BillingSourceHolder(BillingDataSource a) {
        this.a = a;
    }
}
