// Stand-in for the privacy-sandbox topics manager over the platform one (TopicsManagerImplCommon; mode 1 sends the observation flag).
package J0;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class d_2 extends f_2 {
  public final TopicsManager manager;
  public final int mode;

  public d_2(TopicsManager manager, int mode) {
    this.manager = manager;
    this.mode = mode;
  }

  @Override
  public Object a(a_2 request, Continuation continuation) {
    GetTopicsRequest.Builder builder = new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName);
    if (mode == 1) builder.setShouldRecordObservation(request.shouldRecordObservation);
    CancellableContinuationImpl result = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    result.initCancellability();
    manager.getTopics(builder.build(), Runnable::run, new M.e_2(result));
    return result.getResult();
  }
}
