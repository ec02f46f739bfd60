package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import I0.a_2;
import I0.b_2;
import I0.e_2;
import I0.f_2;

import g6.i_2;

import i6.d_2;

import r6.g_2;

public final class MeasurementApi {
  public final MeasurementManager manager;

  public MeasurementApi(Context context) {
    g_2.e("context", context);
    Object systemService = context.getSystemService(MeasurementManager.class);
    g_2.d("context.getSystemService\u2026:class.java\n            )", systemService);
    MeasurementManager measurementManager = (MeasurementManager) systemService;
    g_2.e("mMeasurementManager", measurementManager);
    this.manager = measurementManager;
  }

  public Object deleteRegistrations(a_2 request, d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    // Each call parks its caller on a continuation that the outcome receiver later resumes.
    cancellableContinuation.t();
    b_2.m();
    throw null;
  }

  public Object getStatus(d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    cancellableContinuation.t();
    // With ModeExecutor(0), the receiver runs on whatever thread the manager calls back on, with
    // no extra dispatch.
    manager.getMeasurementApiStatus(new ModeExecutor(0), new M.e_2(cancellableContinuation));
    // The status value, or the suspension marker, is returned as is.
    return cancellableContinuation.s();
  }

  public Object registerSource(Uri uri, InputEvent inputEvent, d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    cancellableContinuation.t();
    manager.registerSource(uri, inputEvent, new ModeExecutor(0), new M.e_2(cancellableContinuation));
    Object result = cancellableContinuation.s();
    // While the call is still pending, the suspension marker is passed up so the caller suspends.
    // Once it completes, i_2.a is returned whatever the manager delivered.
    if (result == j6.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return i_2.a;
  }

  public Object registerTrigger(Uri attributionSource, d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    cancellableContinuation.t();
    manager.registerTrigger(attributionSource,  new ModeExecutor(0), new M.e_2(cancellableContinuation));
    Object result = cancellableContinuation.s();
    if (result == j6.a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return i_2.a;
  }

  public Object registerWebSource(e_2 request, d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    cancellableContinuation.t();
    b_2.t();
    throw null;
  }

  public Object registerWebTrigger(f_2 request, d_2 continuation) {
    A6.f_2 cancellableContinuation =
        new A6.f_2(1, S4.b_2.A(continuation));
    cancellableContinuation.t();
    b_2.u();
    throw null;
  }
}
