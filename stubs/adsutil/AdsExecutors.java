// Stand-in for the ads SDK's executors.
package adsutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdsExecutors {
  public static final ExecutorService background = Executors.newSingleThreadExecutor();
  public static final ExecutorService secondary = Executors.newSingleThreadExecutor();
}
