/*
 * Robolectric tests for the ad layer: where a banner is placed in its container and how it sizes
 * it, one-time SDK setup, what a failed load does, and how a loaded interstitial is stored and
 * shown. Each test builds its views on an activity opened through AppHost's open. The place helper
 * attaches the container to a parent before the banner is added, so the container has layout
 * params whose height the banner can set and the tests can read. Setup state lives in the
 * MobileAdsSetup singleton, so it is shared by every ad object.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adsclient.*;
import android.app.*;
import android.content.*;
import android.media.*;
import android.net.*;
import android.view.*;
import android.widget.*;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.valnemex.lullabies.AppHost;
import com.valnemex.lullabies.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppHost {
  /**
   * JUnit makes a new instance for each test, so each test gets a freshly opened activity to use
   * as the context for its views and ads.
   */
  private final Activity activity = open(Activity.class, null).get();

  /**
   * The container is added to its parent first so that container.getLayoutParams() is not null;
   * the height assertions read it after the banner has been added.
   */
  private BannerAdView place(ViewGroup container, ViewGroup parent) {
    parent.addView(container);
    var banner = new BannerAdView(activity, R.string.banner_ad_unit_id);
    banner.addToContainer(container);
    return banner;
  }

  @Test
  public void sdkIsSetUpOnce() {
    new BannerAdView(activity, R.string.banner_ad_unit_id);
    new InterstitialAdView(activity);
    // Two ad objects are built, but only one provider is registered, and the initialized flag is
    // set on the shared singleton.
    assertEquals(1, MobileAdsSetup.getInstance().settingManager.providers.size());
    assertTrue(MobileAdsSetup.getInstance().initialized);
  }

  @Test
  public void bannerSitsAtTheBottomAndSizesItsContainer() {
    var relative = new RelativeLayout(activity);
    assertFalse(place(relative, new RelativeLayout(activity)).failedToLoad);
    View view = relative.getChildAt(0);
    assertEquals(R.id.banner_ad_view, view.getId());
    // -1 is RelativeLayout.TRUE, so the bottom-alignment rule is set on the banner.
    assertEquals(-1, ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    // 50 dp converted to pixels and rounded: at density 2.0 the expected height would be 100 px.
    int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
    assertEquals(height, relative.getLayoutParams().height);
    var linear = new LinearLayout(activity);
    place(linear, new FrameLayout(activity));
    // Inside a LinearLayout the banner gets weight 0, so it does not stretch to take up leftover
    // space.
    assertEquals(0f, ((LinearLayout.LayoutParams) linear.getChildAt(0).getLayoutParams()).weight, 0f);
    assertEquals(height, linear.getLayoutParams().height);
  }

  @Test
  public void otherParentsAndLandscapeGetNoBanner() {
    var frame = new FrameLayout(activity);
    // A FrameLayout container is still stored as the banner's container, but no view is added to
    // it.
    assertSame(frame, place(frame, new FrameLayout(activity)).container);
    // The "+land" qualifier switches this test to landscape, and after that even a RelativeLayout
    // container gets no banner. Summing the two child counts checks that both containers stayed
    // empty.
    RuntimeEnvironment.setQualifiers("+land");
    var relative = new RelativeLayout(activity);
    place(relative, new RelativeLayout(activity));
    assertEquals(0, frame.getChildCount() + relative.getChildCount());
  }

  @Test
  public void failedLoadHidesTheContainer() {
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    // With no active network, the banner reports failedToLoad as soon as it is placed.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    var container = new RelativeLayout(activity);
    BannerAdView banner = place(container, new RelativeLayout(activity));
    assertTrue(banner.failedToLoad);
    assertEquals(View.GONE, container.getVisibility());
    // The original network info is put back so that the second addToContainer can load and clear
    // the failure flag.
    shadowOf(connectivity).setActiveNetworkInfo(network);
    banner.addToContainer(container);
    assertFalse(banner.failedToLoad);
  }

  @Test
  public void interstitialIsStoredWithItsCallbackAndShownOnlyInSilence() {
    var owner = new InterstitialAdView(activity);
    var callback = new InterstitialLoadCallback(owner, true);
    var remote = new RemoteInterstitial();
    var ad = new InterstitialAdImpl(remote);
    // With no music playing, a loaded ad is stored on its owner, its callback is linked through
    // the remote's nested callback, and it is shown in the activity right away.
    callback.onAdLoaded(ad);
    assertSame(ad, owner.interstitialAd);
    assertSame(callback, remote.callback.callback.loadCallback);
    assertSame(activity, ad.shownIn);
    // Once music is reported as active, a newly loaded ad is still stored but is not shown.
    shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
    var quiet = new InterstitialAdImpl(null);
    callback.onAdLoaded(quiet);
    assertSame(quiet, owner.interstitialAd);
    assertNull(quiet.shownIn);
    // A load failure clears the stored ad and leaves the owner with null.
    callback.onAdFailedToLoad(new adapi.AdError("3", "No fill"));
    assertNull(owner.interstitialAd);
  }
}
