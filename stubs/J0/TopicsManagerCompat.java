// Stand-in for the privacy-sandbox topics manager (androidx TopicsManager).
package J0;

import kotlin.coroutines.Continuation;

public abstract class TopicsManagerCompat {
  public abstract Object a(GetTopicsRequestCompat request, Continuation continuation);
}
