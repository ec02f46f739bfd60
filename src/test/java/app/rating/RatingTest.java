/*
 * Checks the rating prompt on the main screen: how a stored counter under a preference key decides
 * whether the prompt appears after start, and what each dialog button writes back. The helpers
 * share one flow. start writes the counter and opens the screen through AppHost; show puts a
 * fragment up through the purchase manager; dialog and click idle the main looper so fragment
 * transactions and clicks settle before any assertion.
 */
package app.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.valnemex.lullabies.AppHost;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingTest extends AppHost {
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private final String key = RuntimeEnvironment.getApplication().getString(2132017624);

  private MusicPlayerActivity start(int stored) {
    prefs.edit().putInt(key, stored).commit();
    return start(MusicPlayerActivity.class).get();
  }

  private static Fragment dialog(MusicPlayerActivity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getFragmentManager().findFragmentByTag("dialog");
  }

  private static <T extends Fragment> T show(MusicPlayerActivity activity, T fragment) {
    activity.purchaseManager.showDialogFragment((k0.DialogFragment) fragment);
    assertSame(fragment, dialog(activity));
    return fragment;
  }

  private static void click(Fragment fragment, int id) {
    fragment.getView().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void mainScreenSchedulesThePromptAsTheStoredValueSays() throws InterruptedException {
    // Start moves a stored 0 to 1 without a prompt, shows the prompt for 2, and leaves -1
    // unchanged with no prompt.
    MusicPlayerActivity first = start(0);
    assertEquals(1, prefs.getInt(key, 0));
    MusicPlayerActivity due = start(2);
    MusicPlayerActivity declined = start(-1);
    assertEquals(-1, prefs.getInt(key, 0));
    // The prompt waits in real time, not looper time, and must appear within 2.6 seconds.
    Thread.sleep(2600);
    assertTrue(dialog(due) instanceof RatePromptFragment);
    assertNull(dialog(first));
    assertNull(dialog(declined));
  }

  @Test
  public void continueDeclinesForGoodAndCloseHandsTheStoreToTheFeedbackDialog() {
    MusicPlayerActivity activity = start(0);
    RatePromptStore store = (RatePromptStore) activity.purchaseManager.billingListener;
    var prompt = new RatePromptFragment();
    prompt.promptStore = store;
    // This button declines for good: the counter becomes -1 and the dialog closes.
    click(show(activity, prompt), 2131427963);
    assertEquals(-1, prefs.getInt(key, 0));
    assertNull(dialog(activity));
    // The counter is reset to 1 so the second path starts from a state that isn't declined.
    prefs.edit().putInt(key, 1).commit();
    prompt = new RatePromptFragment();
    prompt.promptStore = store;
    // This button swaps the prompt for the feedback dialog, which receives the same store.
    click(show(activity, prompt), 2131428213);
    RateFeedbackFragment feedback = (RateFeedbackFragment) dialog(activity);
    assertFalse(prompt.isAdded());
    assertSame(store, feedback.promptStore);
    click(feedback, 2131427959);
    assertNull(dialog(activity));
    // Closing the feedback dialog leaves the counter at 1.
    assertEquals(1, prefs.getInt(key, 0));
  }

  @Test
  public void rateLaunchesTheReviewAndWithoutTheStoreAppOpensTheStorePage() {
    MusicPlayerActivity activity = start(1);
    var feedback = new RateFeedbackFragment();
    feedback.promptStore = (RatePromptStore) activity.purchaseManager.billingListener;
    // Under Robolectric the review request fails and logs error -1. The app then shows a toast and
    // starts the store page, and the counter becomes -1.
    click(show(activity, feedback), 2131427971);
    assertEquals(-1, prefs.getInt(key, 0));
    assertNull(dialog(activity));
    assertTrue(ShadowLog.getLogsForTag(InAppReviewHelper.TAG).get(0).msg.contains("Review Error(-1): "));
    assertEquals(activity.getString(2132017622), ShadowToast.getTextOfLatestToast());
    assertEquals("https://play.google.com/store/apps/details?id=com.valnemex.lullabies",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
