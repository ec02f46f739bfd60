/*
 * Click listener that starts a purchase in the subscription dialog, with index choosing the
 * product.
 */
package player;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int index;
    public final SubscriptionDialogFragment fragment;

    public SubscriptionClickListener(SubscriptionDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 starts "ads_free_subscription" and any other index starts
        // "ads_free_subscription_yearly"; the dialog wires 0 to its month button and 1 to its year
        // button.
        switch (index) {
            default -> {
                SubscriptionDialogFragment dialogFragment = this.fragment;
                dialogFragment.startPurchase("ads_free_subscription_yearly");
                return;
            }
            case 0 -> {
                SubscriptionDialogFragment dialogFragment = this.fragment;
                dialogFragment.startPurchase("ads_free_subscription");
                return;
            }
        }
    }
}
