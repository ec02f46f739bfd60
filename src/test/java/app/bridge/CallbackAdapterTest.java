/*
 * Robolectric tests for CallbackAdapter, whose constructors take a target plus an integer kind or
 * some other argument shape, and whose methods act according to that kind. The tests cover
 * RecyclerView update dispatch and holder bookkeeping, child bounds, content-info building,
 * provider queries, accessibility node providers, latches, trace conversion, session events, task
 * results, binder calls, view hiding and focus requests. The RecyclerView fixtures share one view,
 * a test LayoutManager and an adapter of kind 0. The helpers holders, state and layOut build
 * holders, print their state as compact strings and lay the view out at a known size.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.api.*;
import com.google.firebase.perf.metrics.Trace;
import com.valnemex.lullabies.AppHost;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import recycler.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest extends AppHost {
  private final Context ctx = RuntimeEnvironment.getApplication();
  private final RecyclerView rv = new RecyclerView(ctx);
  private final LayoutManager lm = new LayoutManager();
  /**
   * Kind 0 bound to the shared RecyclerView; the update, range and offset tests drive it.
   */
  private final CallbackAdapter list = new CallbackAdapter(rv, 0);

  // an attached and a cached holder at each position
  private List<ViewHolder> holders(int from, int to) {
    List<ViewHolder> all = new ArrayList<>();
    for (int p = from; p <= to; p++) {
      // Each position adds two holders to the list, so list indexes 2k and 2k+1 both hold position
      // from+k. For example, holders(2, 5) gives eight holders, and indexes 2 and 3 are at
      // position 3.
      all.addAll(List.of(new ViewHolder(new View(ctx), p), new ViewHolder(new View(ctx), p)));
      // The first holder of each pair is attached as a child view; the second goes into the view's
      // cache.
      rv.addView(all.get(all.size() - 2).itemView);
      rv.C.cachedViews.add(all.get(all.size() - 1));
    }
    return all;
  }

  private static String state(List<ViewHolder> holders) {
    String s = "";
    // A holder prints as its position, followed by "/flags[payloads]" when its flags are not zero;
    // for example, a holder at position 4 with flag 2 and payload "p" prints "4/2[p] ".
    for (ViewHolder h : holders) s += h.position + (h.flags == 0 ? " " : "/" + h.flags + h.payloads + " ");
    return s;
  }

  private void layOut() {
    rv.setLayoutManager(lm);
    // Exact specs of 100 by 500 give a fixed size, which the bounds test relies on.
    rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 100, 500);
  }

  private static Task failed(int code) {
    // Builds a task that has failed with an ApiException whose status code is code; the
    // task-result tests pass these in.
    return taskutil.TaskFactory.forException(new ApiException(new Status(code, null, null, null)));
  }

  @Test
  public void dispatchUpdate() {
    rv.setLayoutManager(lm);
    // Every op starts at 3 with a count of 2. The expected string has entries only for commands 1,
    // 2, 4 and 8, so command 16 never reaches the layout manager.
    for (int cmd : new int[]{1, 2, 4, 8, 16}) list.dispatchUpdate(new UpdateOp(cmd, 3, 2));
    String got = "";
    for (UpdateOp op : lm.updates) got += op.cmd + "" + op.positionStart + op.itemCount + " ";
    assertEquals("132 232 432 832 ", got);
  }

  @Test
  public void rangeUpdateMarksTheHalfOpenRangeAndRecyclesTheCacheFromTheEnd() {
    List<ViewHolder> all = holders(2, 5);
    layOut();
    // Index 2 is the attached holder at position 3; it carries flag 128 before the update.
    all.get(2).addFlags(128);
    // Start 3 and count 2 cover positions 3 and 4 only. The holder flagged 128 gets no flag and no
    // payload, the other holders in range get flag 2, and only the attached holder at position 4
    // gets the payload "p". The cached holders in range move to the pool starting from the end of
    // the cache, which is why position 4 comes before position 3.
    list.onItemRangeUpdated(3, 2, "p");
    assertEquals("2 2 3/128[] 3/2[] 4/2[p] 4/2[] 5 5 ", state(all));
    assertEquals("4/2[] 3/2[] ", state(rv.C.pool));
    // Child index 2 is the attached holder at position 4. It is the only child whose insets are
    // marked dirty; the flagged holder at position 3 is not.
    for (int i = 0; i < 4; i++) assertEquals(i == 2, ((LayoutParams) rv.getChildAt(i).getLayoutParams()).insetsDirty);
    assertTrue(rv.M0_3);
  }

  @Test
  public void offsetAndMoveShiftPositions() {
    List<ViewHolder> all = holders(1, 4);
    // Index 4 is the attached holder at position 3; flag 128 keeps it out of every shift below.
    all.get(4).addFlags(128);
    // Positions from 2 upward move up by 2: 2 becomes 4, 3 becomes 5 and 4 becomes 6, while the
    // flagged holder stays at 3.
    list.offsetPositions(2, 2);
    assertEquals("1 1 4 4 3/128[] 5 6 6 ", state(all));
    assertTrue(rv.I0.structureChanged && rv.L0_3);
    // Moving 4 to 6 sends 4 to 6 and shifts the items in between back by one, so 5 becomes 4 and 6
    // becomes 5. The reverse move below restores the earlier state.
    list.onItemMoved(4, 6);
    assertEquals("1 1 6 6 3/128[] 4 5 5 ", state(all));
    list.onItemMoved(6, 4);
    assertEquals("1 1 4 4 3/128[] 5 6 6 ", state(all));
  }

  @Test
  public void boundsSpanTheDecoratedChildWithMargins() {
    rv.setPadding(0, 7, 5, 9);
    View child = holders(0, 0).get(0).itemView;
    LayoutParams lp = (LayoutParams) child.getLayoutParams();
    lp.height = 20;
    lp.setMargins(0, 3, 0, 4);
    lp.decorInsets.set(0, 2, 0, 6);
    layOut();
    BoundsCallback b = new CallbackAdapter(lm, 0);
    // The expected bottom adds, from the top down, padding 7, top margin 3, top inset 2, height
    // 20, bottom inset 6 and bottom margin 4, for 42; the top with margin is 7, the top padding.
    assertArrayEquals(new int[]{491, 7, 7, 7 + 3 + 2 + 20 + 6 + 4}, new int[]{b.getFreeSpace(), b.getChildCount(),
        b.getDecoratedTopWithMargin(child), b.getDecoratedBottomWithMargin(child)});
    assertSame(child, b.findViewByPosition(0));
  }

  @Test
  public void kind20BuildsThePlatformContentInfo() {
    ClipData clip = ClipData.newPlainText("l", "t");
    var extras = new Bundle();
    Uri link = Uri.parse("https://a.org");
    var b = new CallbackAdapter(clip, ContentInfo.SOURCE_CLIPBOARD);
    b.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
    b.setExtras(extras);
    b.setLinkUri(link);
    // The expected source and flags are both 1, the platform values of SOURCE_CLIPBOARD and
    // FLAG_CONVERT_TO_PLAIN_TEXT.
    ContentInfo i = b.build().wrapper.info;
    assertEquals(List.of(clip, 1, 1, extras, link), List.of(i.getClip(), i.getSource(), i.getFlags(), i.getExtras(), i.getLinkUri()));
  }

  // answers with the selection and argument; an empty argument fails as a dead provider
  public static class Fonts extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      // DeadObjectException is checked and query cannot declare it, so sneak throws it unchecked.
      if (a[0].isEmpty()) CallbackAdapterTest.<RuntimeException>sneak(new DeadObjectException());
      var c = new MatrixCursor(p);
      // The single row is the selection joined to the first argument, which shows the test exactly
      // what selection the adapter sent.
      c.addRow(new Object[]{s + a[0]});
      return c;
    }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneak(Throwable t) throws T {
    throw (T) t;
  }

  @Test
  public void kind16QueriesTheProviderAndCloses() {
    Robolectric.setupContentProvider(Fonts.class, "fonts");
    Uri uri = Uri.parse("content://fonts/x");
    CallbackAdapter fonts = new CallbackAdapter(ctx, uri), none = new CallbackAdapter(ctx, Uri.parse("content://none/x"));
    Cursor cursor = fonts.query(uri, new String[]{"c"}, new String[]{"Lullaby"});
    assertTrue(cursor.moveToFirst());
    assertEquals("query = ?Lullaby", cursor.getString(0));
    // An empty argument makes the provider throw, and the adapter answers null instead of passing
    // the exception on.
    assertNull(fonts.query(uri, new String[]{"c"}, new String[]{""}));
    fonts.close();
    assertTrue(shadowOf((ContentProviderClient) fonts.target).isReleased());
    // No provider is registered for "none", so the query gives null, and close is still called on
    // that adapter.
    assertNull(none.query(uri, null, new String[]{"Lullaby"}));
    none.close();
  }

  @Test
  public void kinds22And23AndTheDefaultKind() {
    var node = new R.NodeInfoHolder(new android.view.accessibility.AccessibilityNodeInfo());
    var helper = new CallbackAdapter(22) {
      // The lookups answer node only for layout id 1 and for focus 2, so the provider's results
      // can be told apart.
      @Override public R.NodeInfoHolder getLayoutItem(int id) { return id == 1 ? node : null; }
      @Override public R.NodeInfoHolder getItemOrNull(int focus) { return focus == 2 ? node : null; }
      @Override public boolean performAccessibilityAction(int id, int action, Bundle b) { return id == 1; }
    };
    R.NodeProviderDelegate p = (R.ExtraDataNodeProvider) helper.target;
    // createAccessibilityNodeInfo and findFocus return the holder's info only for the matching id
    // and null otherwise; performAction returns whatever the overridden performAccessibilityAction
    // returns.
    assertEquals(Arrays.asList(true, null, true, null, true, false), Arrays.asList(p.createAccessibilityNodeInfo(1) == node.info,
        p.createAccessibilityNodeInfo(2), p.findFocus(2) == node.info, p.findFocus(1), p.performAction(1, 0, null), p.performAction(2, 0, null)));
    assertTrue(new CallbackAdapter(5).target instanceof core.Api24Impl);
    try {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
      // At SDK 25, kind 22 gives the plain NodeProviderDelegate rather than the
      // ExtraDataNodeProvider it gives at the current level; at 23, kind 5 gives the legacy
      // implementation.
      assertEquals(R.NodeProviderDelegate.class, new CallbackAdapter(22).target.getClass());
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
      assertTrue(new CallbackAdapter(5).target instanceof compat.LegacyImpl);
    } finally {
      // Runs even when an assertion fails, setting SDK_INT back to 35 before the next test.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
    CallbackAdapter a = new CallbackAdapter(23), b = new CallbackAdapter(23), c = new CallbackAdapter(23);
    a.onError(null);
    b.onResult(null);
    c.signal();
    // Kind 23 wraps a CountDownLatch, and each of onError, onResult and signal counts it down to
    // zero.
    for (CallbackAdapter x : List.of(a, b, c)) assertEquals(0, ((CountDownLatch) x.target).getCount());
  }

  @Test
  public void toTraceProtoCopiesTheTraceTree() {
    Trace root = new Trace("root"), sub = new Trace("sub");
    root.K = new Trace.Timer(100);
    // Root runs from 100 to 350 and sub from 300 to 350, so the expected durations are 250 and 50.
    root.L = sub.L = new Trace.Timer(350);
    sub.K = new Trace.Timer(300);
    root.H.add(sub);
    root.E.put("hits", new perfmetrics.TraceCounter("hits"));
    root.E.get("hits").count.set(3);
    root.putAttribute("k", "v");
    // The null record is left out, so the expected proto has one session; sub, which has no
    // records, has zero.
    root.G.addAll(Arrays.asList(new perfsession.SessionRecord("s1"), null));
    perfproto.TraceProto t = new CallbackAdapter(root, 12).toTraceProto(), s = t.subtraces.get(0);
    assertEquals(List.of("root", 100L, 250L, Map.of("hits", 3L), Map.of("k", "v"), 1, "s1", "sub", 50L, 0), List.of(t.name, t.startTime,
        t.duration, t.counters, t.attributes, t.sessions.size(), t.sessions.get(0).sessionId, s.name, s.duration, s.sessions.size()));
  }

  @Test
  public void sessionEventGoesOutAsJson() throws Exception {
    var impl = new transport.TransportProviderImpl();
    var event = new sessions.FirebaseEvent("SESSION_START", "s2", "s1", 1, 5L);
    // The lambda is cast to a raw Provider, which supplies the transport implementation.
    new CallbackAdapter((javax.inject.Provider) () -> impl, 7).sendSessionEvent(event);
    var sent = impl.transports.get(0);
    assertEquals(List.of("FIREBASE_APPQUALITY_SESSION", "json", event), List.of(sent.name, sent.encoding.name, sent.events.get(0).payload));
    // The event sent is the payload itself, and its encoded form parses back as JSON that carries
    // the session id.
    assertEquals("s2", new org.json.JSONObject(sent.sent.get(0)).getString("sessionId"));
  }

  @Test
  public void appSetIdFailuresRetryOrBecomeReadable() {
    var kj = new com.google.android.gms.internal.ads.ClientHolder(null);
    var client = new appset.AppSetClient();
    kj.C = client;
    var a = new CallbackAdapter(kj, 0);
    // For codes 43001, 43002, 43003 and 17, the failed task is replaced by one that succeeds with
    // the client's id.
    for (int code : new int[]{43001, 43002, 43003, 17}) assertEquals(client.id, ((Task) a.handleTaskResult(failed(code))).getResult());
    assertTrue(((Task) a.handleTaskResult(failed(43000))).getException().getMessage().contains("internal error"));
    assertTrue(((Task) a.handleTaskResult(failed(15))).getException().getMessage().contains("timed out"));
    Task other = failed(8);
    // Any other code is passed through as the same task instance.
    assertSame(other, a.handleTaskResult(other));
  }

  @Test
  public void onCompleteReportsTheLaunchOrSettlesThePendingResult() {
    var session = new castsession.CastSession(null);
    // Kind 4 records the failure's status code under "launchApplication" on the session.
    new CallbackAdapter(new castsession.SessionHandler(session), 4).onComplete(failed(2005));
    assertEquals(2005, (int) session.results.get("launchApplication"));
    CompleteCallback ok = new CompleteCallback(), bad = new CompleteCallback();
    ok.setResult("r");
    bad.setException(new IllegalStateException("boom"));
    var canceled = new Task();
    // bad.task is marked cancelled as well as failed, yet its continuation gets the exception, so
    // the test expects an exception to win over the cancelled flag.
    canceled.complete = canceled.canceled = bad.task.canceled = true;
    var caller = new kotlin.coroutines.Continuation<Object>() {
      @Override public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
      @Override public void resumeWith(Object r) { }
    };
    Task[] tasks = {ok.task, bad.task, canceled};
    CancellableContinuationImpl<?>[] pending = new CancellableContinuationImpl[3];
    // Each continuation is settled from one task: a result, an exception, or a cancellation.
    for (int i = 0; i < 3; i++) new CallbackAdapter(pending[i] = new CancellableContinuationImpl<>(caller, 1), 0).onComplete(tasks[i]);
    assertEquals("r", pending[0].getResult());
    assertEquals("boom", assertThrows(IllegalStateException.class, pending[1]::getResult).getMessage());
    assertTrue(pending[2].isCancelled());
  }

  @Test
  public void copySnapshotsTheParentState() {
    snapshot.SourceState parent = new snapshot.SourceState(null), child = new snapshot.SourceState(parent);
    parent.values.put("k", 1);
    child.values.put("k", 2);
    // Copying the child gives a snapshot of its parent, whose source is the parent and whose
    // values are the parent's.
    var copy = (snapshot.Snapshot) new CallbackAdapter(child, 0).copy();
    assertTrue(copy.source == parent && copy.values.equals(Map.of("k", 1)));
  }

  @Test
  public void acceptWritesTokenFlagAndHolderThenCompletes() {
    List<String> got = new ArrayList<>();
    CompleteCallback[] done = {new CompleteCallback()};
    var binder = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("svc");
        // The int is a presence marker; when it is 1, the holder's parcelable follows. The
        // completion flag is recorded to show whether the callback had already finished during the
        // transaction.
        got.add(code + " " + flags + " " + done[0].task.complete + " " + (data.readInt() == 1 ? data.readParcelable(null) : "-"));
        return true;
      }
    };
    // During the call the task is not yet complete, and afterwards it has succeeded, so the binder
    // call comes before completion.
    new CallbackAdapter(new apiclient.ParcelableHolder(Uri.parse("a:b")), 0).accept(new remoteservice.ServiceClient(binder, "svc"), done[0]);
    assertTrue(done[0].task.isSuccessful());
    new CallbackAdapter((Object) null, 0).accept(new remoteservice.ServiceClient(binder, "svc"), done[0] = new CompleteCallback());
    // Both calls use code 1 with flags 1, which is IBinder.FLAG_ONEWAY; the null holder writes
    // marker 0.
    assertEquals(List.of("1 1 false a:b", "1 1 false -"), got);
  }

  @Test
  public void hideViewAndMessages() {
    var state = new views.ViewStateHolder();
    View attached = new View(ctx), loose = new View(ctx);
    new FrameLayout(ctx).addView(attached);
    for (View view : List.of(attached, loose)) {
      state.state = 3;
      new CallbackAdapter(state, 0).hideView(view);
      // hideView resets the state to 0 for attached and loose views alike, but only the attached
      // view becomes GONE.
      assertEquals(0, state.state);
    }
    assertTrue(attached.getVisibility() == View.GONE && loose.getVisibility() == View.VISIBLE);
    var event = new messaging.MessageEvent("/sleep", new byte[0]);
    // The received list is static and outlives a single test, so it is cleared first.
    handlers.MessageHandler.received.clear();
    new CallbackAdapter(new handlers.MessageHandler(), 0).onMessageReceived(event);
    assertEquals(List.of(event), handlers.MessageHandler.received);
  }

  @Test
  public void requestFocusSafelyPostsTheKeyboardOnlyWithWindowFocus() {
    var controller = open(Activity.class, null);
    Activity activity = controller.get();
    var keyboard = shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class));
    List<View> posted = new ArrayList<>();
    // Rec records each view that posts a runnable and then posts it as usual. A negative input
    // type makes the view unfocusable, with input type 0.
    class Rec extends TextView {
      Rec(int inputType) {
        super(activity);
        setFocusable(inputType >= 0);
        setInputType(Math.max(inputType, 0));
      }
      @Override public boolean post(Runnable r) { return posted.add(this) && super.post(r); }
    }
    Rec plain = new Rec(-1), focused = new Rec(0), editor = new Rec(1);
    var root = new LinearLayout(activity);
    root.addView(plain);
    activity.setContentView(root);
    new CallbackAdapter(plain, 0).requestFocusSafely();
    // Idling the main looper runs any posted work, so a pending request to show the keyboard would
    // already have run.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(keyboard.isSoftInputVisible());
    controller.windowFocusChanged(true);
    new CallbackAdapter(plain, 0).requestFocusSafely();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(keyboard.isSoftInputVisible());
    root.addView(focused);
    root.addView(editor);
    focused.requestFocus();
    new CallbackAdapter(plain, 0).requestFocusSafely();
    new CallbackAdapter(editor, 0).requestFocusSafely();
    assertTrue(editor.isFocused());
    // Only focused and editor posted; plain never posted, even across all three calls.
    assertEquals(List.of(focused, editor), posted);
  }
}
