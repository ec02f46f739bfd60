// Stand-in for the billing data source's launch-billing-flow coroutine, run in the data source's scope.
package y1;

import android.app.Activity;
import com.google.android.gms.internal.ads.BillingFlowParamsBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchBillingFlowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final BillingDataSource client;
    final Activity activity;
    final BillingFlowParamsBuilder params;
    final String[] upgradeSkus;

    public LaunchBillingFlowTask(BillingDataSource client, Activity activity, BillingFlowParamsBuilder params, String[] upgradeSkus, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.upgradeSkus = upgradeSkus;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LaunchBillingFlowTask(client, activity, params, upgradeSkus, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchBillingFlowTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Ignores upgradeSkus and launches at once, whereas the billing data source it imitates first
     * looks up held subscriptions for those ids to set up an upgrade.
     */
    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        client.launchBillingFlow(activity, params);
        return Unit.INSTANCE;
    }
}
