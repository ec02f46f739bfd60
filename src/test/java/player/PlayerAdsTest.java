/*
 * Checks that the full-screen player's banner container follows billing. It is visible at start
 * while no purchase is held. It is hidden once ads_free_forever is among the purchases. With
 * purchases cleared and no active network, the banner fails to load and the container stays
 * hidden.
 */
package player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import com.valnemex.lullabies.AppHost;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerAdsTest extends AppHost {
  @Test
  public void bannerShowsWhileUnpaidOnlyWhenItLoaded() {
    FullScreenPlayerActivity activity = start(FullScreenPlayerActivity.class).get();
    y1.BillingDataSource billing = activity.billing.b.a;
    View container = activity.findViewById(2131427417);
    assertFalse(activity.bannerAd.failedToLoad);
    assertEquals(View.VISIBLE, container.getVisibility());
    billing.purchases.add("ads_free_forever");
    // The added purchase takes effect only after connect is called again; the same holds after the
    // purchases are cleared.
    billing.connect();
    assertEquals(View.GONE, container.getVisibility());
    billing.purchases.clear();
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    billing.connect();
    assertTrue(activity.bannerAd.failedToLoad);
    assertEquals(View.GONE, container.getVisibility());
  }
}
