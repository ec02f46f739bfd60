/*
 * Timer task that, when run, shows the given prompt fragment through the store's dispatcher; by
 * then the dispatcher must be set and be a PurchaseManager.
 */
package app.rating;

import player.PurchaseManager;

import java.util.TimerTask;

public final class ShowDialogTask extends TimerTask {
    public final RatePromptStore store;
    public final RatePromptFragment fragment;

    public ShowDialogTask(RatePromptStore store, RatePromptFragment fragment) {
        this.store = store;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((PurchaseManager) this.store.dispatcher).showDialogFragment(this.fragment);
    }
}
