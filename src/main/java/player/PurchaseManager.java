/*
 * Presents ad-free purchase options for the player activity set as host. skuRows is filled by
 * PlayerObserver kind 1. showPurchaseOptions either builds a Bundle of subscription prices from
 * skuRows and opens SubscriptionDialogFragment, or shows a coloured message on the root view,
 * depending on OfferHelpers.u and on whether any products are loaded. host must be set before
 * showDialogFragment is called; showPurchaseOptions does nothing while host is null.
 */
package player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

import logging.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import k0.DialogFragment;
import k0.FragmentActivity;

import y1.BillingRepository;

import rating.PromptStore;
import rating.PurchaseContract;
import app.rating.RatePromptStore;

public final class PurchaseManager implements PurchaseContract {
  public static final String LOG_TAG = LogUtils.makeLogTag(PurchaseManager.class);

  /**
   * Product details of the offered SKUs, keyed by product id.
   */
  public final HashMap skuRows = new HashMap();
  /**
   * Cast to MusicPlayerActivity wherever it is used, so any host must be that activity.
   */
  public PurchaseView host;

  public final PromptStore billingListener;
  /**
   * Not assigned here; SubscriptionDialogFragment.startPurchase reads it, so it must be set before
   * a purchase starts.
   */
  public BillingRepository billing;

  public PurchaseManager(RatePromptStore store) {
    this.billingListener = store;
  }

  public final void showPurchaseOptions() {
    PurchaseView purchaseView = this.host;
    if (purchaseView != null) {
      MusicPlayerActivity activity = (MusicPlayerActivity) purchaseView;
      activity.getClass();

      if (M6.OfferHelpers.u(activity)) {
        // An empty skuRows means no product details have been stored yet, so a message is shown
        // instead of the dialog.
        if (this.skuRows.size() > 0) {
          FragmentActivity fragmentActivity = (MusicPlayerActivity) this.host;
          fragmentActivity.getClass();
          SubscriptionDialogFragment subscriptionDialogFragment = new SubscriptionDialogFragment();
          Bundle bundle = new Bundle();
          Iterator it = skuRows.entrySet().iterator();

          while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            // Only "subs" products go into the bundle, each adding its first offer's first pricing
            // phase value a under its product ID. Currency and micros use fixed keys, so when both
            // subscriptions are present the one iterated last wins, and HashMap order decides
            // which that is.
            if (((r1.ProductDetails) ((Map.Entry) entry).getValue()).d.equals("subs")) {
              bundle.putString((String) ((Map.Entry) entry).getKey(), ((r1.PricingPhase) ((r1.OfferDetails) ((r1.ProductDetails) ((Map.Entry) entry).getValue()).g.get(0)).a.a.get(0)).a);
              bundle.putString("PriceCurrencyCode", ((r1.PricingPhase) ((r1.OfferDetails) ((r1.ProductDetails) ((Map.Entry) entry).getValue()).g.get(0)).a.a.get(0)).c);
              bundle.putLong("PriceAmountMicros", ((r1.PricingPhase) ((r1.OfferDetails) ((r1.ProductDetails) ((Map.Entry) entry).getValue()).g.get(0)).a.a.get(0)).b);
            }
          }

          // The bundle is passed to the fragment through P before T shows it with the tag
          // "dialog".
          subscriptionDialogFragment.P(bundle);
          subscriptionDialogFragment.T(fragmentActivity.F(), "dialog");
        } else {
          View view = ((MusicPlayerActivity) this.host).rootView;
          if (view != null) {
            F4.Snackbar snackbar = F4.Snackbar.f(view, 2132017595);
            Context context = view.getContext();
            int color = M6.OfferHelpers.m(context, 2131100695);
            snackbar.i.setBackgroundColor(color);
            snackbar.g();
          }
        }

      } else {
        // Reached when OfferHelpers.u returns false; it uses a different message and colour from
        // the empty-list case.
        View view = ((MusicPlayerActivity) this.host).rootView;
        if (view != null) {
          F4.Snackbar snackbar = F4.Snackbar.f(view, 2132017561);
          Context context = view.getContext();
          int color = M6.OfferHelpers.m(context, 2131100746);
          snackbar.i.setBackgroundColor(color);
          snackbar.g();
        }
      }
    }
  }

  public final void showDialogFragment(DialogFragment dialogFragment) {
    MusicPlayerActivity host = (MusicPlayerActivity) this.host;
    host.getClass();
    // An IllegalStateException while showing the dialog is logged at debug level, and the dialog
    // is then not shown.
    try {
      FragmentActivity fragmentActivity = (MusicPlayerActivity) this.host;
      fragmentActivity.getClass();
      dialogFragment.T(fragmentActivity.F(), "dialog");
    } catch (IllegalStateException e) {
      LogUtils.debug(LOG_TAG, "showDialogFragment failed because of IllegalStateException");
    }
  }

}
