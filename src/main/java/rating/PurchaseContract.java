package rating;

import app.rating.DialogPresenter;

/**
 * The main screen's purchase side: it offers the ad-free products and shows the app's dialogs.
 */
public interface PurchaseContract extends DialogPresenter {
    void showPurchaseOptions();
}
