/*
 * Drives the main screen's purchase flow against the in-process billing data source. It covers
 * which product ids are kept, the offer dialog's prices and buttons, and the snackbars shown
 * instead of the offer when no product is known or no network is active. Screen subclasses the
 * main activity only to record the last billing-unavailable value, which stays null until the
 * activity reports one. Fields start the activity first, then read its purchase manager and the
 * manager's billing source, so each test begins from a started screen.
 */
package player;

import com.valnemex.lullabies.AppHost;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.SkuDetails;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import r1.ProductDetails;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppHost {
  public static class Screen extends MusicPlayerActivity {
    Boolean unavailable;

    @Override
    public void setBillingUnavailable(boolean value) {
      unavailable = value;
      super.setBillingUnavailable(value);
    }
  }

  private final Screen activity = start(Screen.class).get();
  private final PurchaseManager manager = activity.purchaseManager;
  private final y1.BillingDataSource billing = manager.billing.b.a;

  /**
   * Runs the main looper so the dialog fragment gets added, then returns the fragment tagged
   * dialog, or null when none was added.
   */
  private SubscriptionDialogFragment offer() {
    manager.showPurchaseOptions();
    shadowOf(Looper.getMainLooper()).idle();
    return (SubscriptionDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
  }

  private String text(SubscriptionDialogFragment dialog, int id) {
    return ((TextView) dialog.getView().findViewById(id)).getText().toString();
  }

  /**
   * Searches the whole window for any view showing the string, so a snackbar still attached counts
   * as shown.
   */
  private boolean snackbar(int res) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(res), View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty();
  }

  @Test
  public void mainScreenLearnsBillingSupportAndKeepsTheAdFreeProducts() {
    assertEquals(Set.of("ads_free_forever", "ads_free_subscription", "ads_free_subscription_yearly"), manager.skuRows.keySet());
    assertEquals(Boolean.FALSE, activity.unavailable);
    // Reconnecting with billing unsupported makes the activity report true.
    billing.supported = false;
    billing.connect();
    assertEquals(Boolean.TRUE, activity.unavailable);
  }

  @Test
  public void productListKeepsOnlyAdFreeIdsTheLatestRowWinsAndEmptyIsLogged() {
    var newer = new ProductDetails("ads_free_forever", "inapp", List.of());
    // The coins row is dropped as not ad-free, and the new forever row replaces the earlier object
    // under the same id.
    billing.products.setValue(List.of(new ProductDetails("coins", "inapp", List.of()), newer));
    assertSame(newer, manager.skuRows.get("ads_free_forever"));
    assertFalse(manager.skuRows.containsKey("coins"));
    // An empty list leaves the three existing rows in place and is only logged.
    billing.products.setValue(List.of());
    assertEquals(3, manager.skuRows.size());
    assertTrue(ShadowLog.getLogsForTag(PurchaseManager.LOG_TAG).stream().anyMatch(l -> l.msg.equals("empty In App Billing SKU list size")));
  }

  @Test
  public void offerShowsPricesAndEachButtonStartsTheFlowForItsProduct() {
    String[] ids = {"ads_free_subscription", "ads_free_subscription_yearly"};
    int[] buttons = {2131428021, 2131428023};
    // Each pass opens a fresh dialog and clicks one button, so flows.get(i) is the flow started by
    // click i. The price views are the buttons themselves.
    for (int i = 0; i < 2; i++) {
      SubscriptionDialogFragment dialog = offer();
      assertEquals("$1.99", text(dialog, 2131428021));
      assertEquals("$14.99", text(dialog, 2131428023));
      // The third text gives the yearly price per month: 14.99 / 12 = 1.249..., formatted by %.2f
      // as 1.25, with currency code USD.
      assertEquals(activity.getString(2132017592, "USD", String.format("%.2f", 14.99 / 12)), text(dialog, 2131428022));
      dialog.getView().findViewById(buttons[i]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // A click dismisses the dialog before the flow is checked.
      assertFalse(dialog.isAdded());
      assertEquals(ids[i], ((SkuDetails) billing.flows.get(i).B.get(0)).sku);
    }
    // Starting purchase flows does not by itself grant ad-free.
    assertEquals(Boolean.FALSE, billing.adFree.getValue());
  }

  @Test
  public void snackbarsReplaceTheOfferAndBrazilGetsNoPrices() {
    TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    // With a Brazilian SIM both prices read N/A and view 2131427456 is shown.
    shadowOf(phone).setSimCountryIso("br");
    SubscriptionDialogFragment dialog = offer();
    assertEquals("N/A", text(dialog, 2131428021));
    assertEquals("N/A", text(dialog, 2131428023));
    assertEquals(View.VISIBLE, dialog.getView().findViewById(2131427456).getVisibility());
    dialog.dismiss();
    // With no product rows, no dialog appears and snackbar 2132017595 is shown instead.
    manager.skuRows.clear();
    assertNull(offer());
    assertTrue(snackbar(2132017595));
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // The network loss alone shows no snackbar; it appears only when purchase options are asked
    // for again.
    assertFalse(snackbar(2132017561));
    manager.showPurchaseOptions();
    assertTrue(snackbar(2132017561));
  }
}
