package player;

/**
 * The screen that offers the ad-free products (the main screen); PurchaseManager shows its offers there.
 */
public interface PurchaseView {
    void setBillingUnavailable(boolean unavailable);
}
