// Stand-in for the billing repository the screens use: b holds the billing data source, connected on creation.
package y1;

public class BillingRepository {
    public final BillingSourceHolder b = new BillingSourceHolder(new BillingDataSource());

    public BillingRepository() {
        b.a.connect();
    }
}
