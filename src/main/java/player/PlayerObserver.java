/*
 * Observer whose kind decides what each new value means. Kind 0 takes a billing-support flag and
 * tells the player activity whether billing is unavailable. Kind 1 takes product details and
 * stores the ad-free products in the purchase manager's skuRows. Any other kind takes an ad-free
 * flag and shows or hides the full-screen player's banner ad. A null value changes nothing in any
 * branch.
 */
package player;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

import app.ads.BannerAdView;

import ui.PlayerConnection;
import app.player.ui.PlayerServiceHolder;

import logging.LogUtils;

import java.util.List;

public final class PlayerObserver implements Observer {
  public final int kind;
  public final Object source;

  public PlayerObserver(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final void a(Object value) {
    switch (kind) {
      case 0 -> {
        Boolean isInAppBillingSupported = (Boolean) value;
        PurchaseManager purchaseManager = (PurchaseManager) this.source;
        if (isInAppBillingSupported != null) {
          PurchaseView purchaseView = purchaseManager.host;
          // The flag is inverted: true from the source tells the activity that billing is
          // available.
          boolean billingUnavailable = !isInAppBillingSupported;
          ((MusicPlayerActivity) purchaseView).setBillingUnavailable(billingUnavailable);
        } else {
          purchaseManager.getClass();
        }
      }
      case 1 -> {
        List<r1.ProductDetails> list = (List<r1.ProductDetails>) value;
        PurchaseManager purchaseManager = (PurchaseManager) this.source;
        purchaseManager.getClass();
        if (list != null) {
          if (list.size() > 0) {
            String tag = PurchaseManager.LOG_TAG;
            for (r1.ProductDetails productDetails : list) {
              // Only these three product IDs are kept and all others are skipped; because entries
              // are put by ID, a repeated ID replaces the earlier entry.
              if (productDetails.c.equals("ads_free_forever") ||
                  productDetails.c.equals("ads_free_subscription") ||
                  productDetails.c.equals("ads_free_subscription_yearly")) {
                String productId = productDetails.c;
                purchaseManager.skuRows.put(productId, productDetails);
                LogUtils.debug(tag, "init sku row " + purchaseManager.skuRows);
              }
            }
          } else {
            // An empty list only logs a warning and leaves skuRows unchanged.
            LogUtils.warn(PurchaseManager.LOG_TAG, "empty In App Billing SKU list size");
          }
        }
      }
      default -> {
        Boolean isAdFree = (Boolean) value;
        PlayerServiceHolder playerServiceHolder = (PlayerServiceHolder) this.source;
        if (isAdFree != null) {
          PlayerConnection connection = playerServiceHolder.connection;
          boolean showAds = !isAdFree;
          FullScreenPlayerActivity fullScreenPlayerActivity = (FullScreenPlayerActivity) connection;
          // The banner is added to its container on every non-null update, before its visibility
          // is set.
          fullScreenPlayerActivity.bannerAd.addToContainer((ViewGroup) fullScreenPlayerActivity.findViewById(2131427417));
          BannerAdView bannerAdView = fullScreenPlayerActivity.bannerAd;
          // Visible only when ads are wanted and the ad has not failed to load. For example,
          // isAdFree false with failedToLoad false gives VISIBLE; any other combination gives
          // GONE.
          bannerAdView.container
              .setVisibility(!bannerAdView.failedToLoad && showAds ? View.VISIBLE : View.GONE);
        } else {
          playerServiceHolder.getClass();
        }
      }
    }
  }
}
