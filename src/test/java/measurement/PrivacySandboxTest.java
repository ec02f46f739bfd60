/*
 * Checks the measurement and topics wrappers under Robolectric, where no ad services run. The ad
 * services extension version is set through a private static field of SdkExtensions, and reset
 * puts 0 back after each test so one test's version does not leak into the next. caller is a
 * continuation that ignores its result, so each assertion sees only what a suspend call returns or
 * throws at once.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import android.os.ext.SdkExtensions;
import app.topics.TopicsManagerWrapper;
import com.android.adservices.shared.common.exception.ServiceUnavailableException;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrivacySandboxTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * resumeWith discards the result, so a call that suspended would never be observed here.
   */
  private final Continuation<Object> caller = new Continuation<>() {
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    public void resumeWith(Object result) { }
  };

  private void extension(int version) {
    // Tests that depend on the version write it first, since reset leaves it at 0.
    ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", version);
  }

  @After
  public void reset() {
    extension(0);
  }

  @Test
  public void getStatusReturnsThePlatformAnswer() {
    // Ad services are off under Robolectric; the platform answers at once, so nothing suspends.
    assertEquals(0, new MeasurementApi(context).getStatus(caller));
  }

  @Test
  public void registrationsSurfaceThePlatformError() {
    var api = new MeasurementApi(context);
    Uri uri = Uri.parse("https://example.test/r");
    // Both registrations throw at once instead of suspending.
    assertThrows(IllegalStateException.class, () -> api.registerSource(uri, null, caller));
    assertThrows(IllegalStateException.class, () -> api.registerTrigger(uri, caller));
  }

  /**
   * Mode 0 must run the task on the calling thread, and mode 1 on another one. task.get waits for
   * that thread, so ran[1] is set before the asserts.
   */
  @Test
  public void modeZeroRunsInlineOthersOnThePool() throws Exception {
    Thread[] ran = new Thread[2];
    new ModeExecutor(0).execute(() -> ran[0] = Thread.currentThread());
    FutureTask<Void> task = new FutureTask<>(() -> ran[1] = Thread.currentThread(), null);
    new ModeExecutor(1).execute(task);
    task.get();
    assertSame(Thread.currentThread(), ran[0]);
    assertNotSame(Thread.currentThread(), ran[1]);
  }

  @Test
  public void fromChoosesByExtensionVersion() {
    // Traced: version 3 gives no wrapper, 4 selects mode 0, and 5 selects mode 1.
    extension(3);
    assertNull(TopicsManagerWrapper.from(context));
    extension(4);
    assertEquals(0, ((J0.TopicsManagerImplCommon) TopicsManagerWrapper.from(context).delegate).mode);
    extension(5);
    assertEquals(1, ((J0.TopicsManagerImplCommon) TopicsManagerWrapper.from(context).delegate).mode);
  }

  @Test
  public void getTopicsFutureCarriesThePlatformOutcome() {
    extension(5);
    var future = TopicsManagerWrapper.from(context).getTopics(new J0.GetTopicsRequestCompat("sdk", true));
    // Runs pending main-looper work so the future has completed before get is called.
    shadowOf(Looper.getMainLooper()).idle();
    // No topics service runs under Robolectric: its error completes the future.
    ExecutionException e = assertThrows(ExecutionException.class, future::get);
    assertTrue(e.getCause() instanceof ServiceUnavailableException);
  }
}
