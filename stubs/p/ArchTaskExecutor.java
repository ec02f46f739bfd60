// Stand-in for the architecture components' task executor (ArchTaskExecutor with its DefaultTaskExecutor).
package p;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ArchTaskExecutor {
  private static final ArchTaskExecutor instance = new ArchTaskExecutor();
  public final Default g = new Default();

  public static ArchTaskExecutor H() {
    return instance;
  }

  public static final class Default {
    public final ExecutorService h = Executors.newFixedThreadPool(4);
  }
}
