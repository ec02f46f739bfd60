// Stand-in for androidx.core's outcome receiver that resumes a continuation (ContinuationOutcomeReceiver).
package M;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> implements OutcomeReceiver<R, E> {
  private final Continuation continuation;
  private final AtomicBoolean resumed = new AtomicBoolean();

  public ContinuationOutcomeReceiver(Continuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onResult(R result) {
    if (resumed.compareAndSet(false, true)) continuation.resumeWith(result);
  }

  @Override
  public void onError(E error) {
    if (resumed.compareAndSet(false, true)) continuation.resumeWith(ResultKt.createFailure(error));
  }
}
