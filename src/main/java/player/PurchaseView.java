package player;

/** The screen that shows the purchase flow's state. */
public interface PurchaseView {
    void setBillingUnavailable(boolean unavailable);
}
