// Stand-in for the privacy-sandbox topics manager (androidx TopicsManager).
package J0;

import kotlin.coroutines.Continuation;

public abstract class f_2 {
  public abstract Object a(a_2 request, Continuation continuation);
}
