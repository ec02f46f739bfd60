// Stand-in for the privacy-sandbox topics manager over the platform one (TopicsManagerImplCommon; mode 1 sends the observation flag).
package J0;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TopicsManagerImplCommon extends TopicsManagerCompat {
  public final TopicsManager manager;
  public final int mode;

  public TopicsManagerImplCommon(TopicsManager manager, int mode) {
    this.manager = manager;
    this.mode = mode;
  }

  @Override
  public Object a(GetTopicsRequestCompat request, Continuation continuation) {
    GetTopicsRequest.Builder builder = new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName);
    if (mode == 1) builder.setShouldRecordObservation(request.shouldRecordObservation);
    CancellableContinuationImpl result = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    result.initCancellability();
    manager.getTopics(builder.build(), Runnable::run, new M.ContinuationOutcomeReceiver(result));
    // Unlike androidx, which converts it into its own GetTopicsResponse, this stub resumes with
    // the platform response as is.
    return result.getResult();
  }
}
