package app.topics;

import J0.GetTopicsRequestCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine body of TopicsManagerWrapper.getTopics: one suspending call to the delegate. */
public final class GetTopicsCall extends SuspendLambda implements Function2<Object, Object, Object> {
  public final TopicsManagerWrapper owner;
  public final GetTopicsRequestCompat request;
  private int label;

  public GetTopicsCall(TopicsManagerWrapper owner, GetTopicsRequestCompat request, Continuation completion) {
    super(2, completion);
    this.owner = owner;
    this.request = request;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation) new GetTopicsCall(owner, request, completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return new GetTopicsCall(owner, request, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The first run calls the delegate; a resumed run returns the value it delivered.
    return label++ == 0 ? owner.delegate.a(request, this) : result;
  }
}
