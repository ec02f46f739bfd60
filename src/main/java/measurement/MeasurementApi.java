/*
 * Adapts the platform MeasurementManager to suspend-style calls that take a Continuation. Each
 * method wraps the intercepted continuation in a cancellable one. getStatus, registerSource and
 * registerTrigger then pass the manager an inline ModeExecutor and a ContinuationOutcomeReceiver
 * built on that continuation, and return its getResult(), which is either the suspension marker or
 * the finished value. The manager is looked up once in the constructor and shared by every call.
 * The deletion and web registration methods call MeasurementRequests helpers instead of the
 * manager.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import I0.DeletionRequest;
import I0.MeasurementRequests;
import I0.WebSourceRegistrationRequest;
import I0.WebTriggerRegistrationRequest;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class MeasurementApi {
  /**
   * Set once in the constructor; every platform-backed call below goes through this instance.
   */
  public final MeasurementManager manager;

  public MeasurementApi(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The service is looked up by class. The Kotlin null checks that follow throw at construction
    // if no such service is available, so a built instance always holds a non-null manager.
    Object systemService = context.getSystemService(MeasurementManager.class);
    Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
    MeasurementManager measurementManager = (MeasurementManager) systemService;
    Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
    this.manager = measurementManager;
  }

  public Object deleteRegistrations(DeletionRequest request, Continuation continuation) {
    // Resume mode 1 makes the continuation cancellable; it wraps the intercepted form of the
    // caller's continuation.
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    // Runs before the continuation is handed to anything that could resume it, so that
    // cancellation of the calling job can reach it.
    cancellableContinuation.initCancellability();
    MeasurementRequests.m();
    throw null;
  }

  public Object getStatus(Continuation continuation) {
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();
    // ModeExecutor(0) runs the receiver's callback inline on the delivering thread; the receiver
    // is built around the cancellable continuation created above.
    manager.getMeasurementApiStatus(new ModeExecutor(0), new M.ContinuationOutcomeReceiver(cancellableContinuation));
    // Returns the suspension marker while the status is pending; otherwise it returns the status
    // value, which reaches the caller unchanged.
    return cancellableContinuation.getResult();
  }

  public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();
    manager.registerSource(uri, inputEvent, new ModeExecutor(0), new M.ContinuationOutcomeReceiver(cancellableContinuation));
    Object result = cancellableContinuation.getResult();
    // While the call is still pending, the suspension marker is passed up so the caller suspends.
    // Once it completes, Unit.INSTANCE is returned whatever the manager delivered.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object registerTrigger(Uri attributionSource, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();
    // Same hand-off as registerSource: the caller gets the suspension marker while pending and
    // Unit once complete.
    manager.registerTrigger(attributionSource,  new ModeExecutor(0), new M.ContinuationOutcomeReceiver(cancellableContinuation));
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object registerWebSource(WebSourceRegistrationRequest request, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();
    MeasurementRequests.t();
    throw null;
  }

  public Object registerWebTrigger(WebTriggerRegistrationRequest request, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuation =
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();
    MeasurementRequests.u();
    throw null;
  }
}
