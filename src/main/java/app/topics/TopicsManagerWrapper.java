/*
 * Picks a platform topics implementation from the ad services extension version and wraps it, or
 * yields null when the version is too low. The wrapper then serves topic requests by running a
 * coroutine on the main dispatcher and handing its result back as a Guava ListenableFuture, so
 * Java callers can wait on it without coroutines.
 */
package app.topics;


import J0.TopicsManagerImplCommon;
import J0.TopicsManagerCompat;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.guava.ListenableFutureKt;

public final class TopicsManagerWrapper {
   public final TopicsManagerCompat delegate;

   public TopicsManagerWrapper(TopicsManagerCompat delegate) {
      this.delegate = delegate;
   }

   /**
    * Returns a wrapper for the platform topics service when the ad services extension
    * version supports it, otherwise null.
    */
   public static final TopicsManagerWrapper from(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int sdkInt = Build.VERSION.SDK_INT;
      E0.AdServicesInfo adServicesInfo = E0.AdServicesInfo.a;
      int noExtension = 0;
      // The extension version is read only on API 30 and above; below that it counts as 0, which
      // no branch accepts.
      int extensionVersion = sdkInt >= 30 ? adServicesInfo.a() : 0;
      TopicsManagerWrapper unsupported = null;
      TopicsManagerImplCommon impl;
      // Version 5 or higher builds the implementation with flag 1; exactly 4 uses flag 0; for
      // example version 3, or any device under API 30, falls through to null.
      if (extensionVersion >= 5) {
         Object systemService = context.getSystemService(TopicsManager.class);
         Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
         TopicsManager manager = (TopicsManager) systemService;
         impl = new TopicsManagerImplCommon(manager, 1);
      } else if ((sdkInt >= 30 ? adServicesInfo.a() : noExtension) == 4) {
         Object systemService = context.getSystemService(TopicsManager.class);
         Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
         TopicsManager manager = (TopicsManager) systemService;
         impl = new TopicsManagerImplCommon(manager, 0);
      } else {
         impl = null;
      }
      // Callers get null rather than an exception when topics are unsupported, so they must check
      // the result.
      return impl != null ? new TopicsManagerWrapper(impl) : unsupported;
   }

   public ListenableFuture getTopics(J0.GetTopicsRequestCompat request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // Each call makes a fresh main-thread scope and starts GetTopicsCall at once; the returned
      // future completes with that coroutine's result.
      return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetTopicsCall(this, request, null)));
   }
}
