// Stand-in for the architecture components' task executor (ArchTaskExecutor with its DefaultTaskExecutor).
package p;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
  private static final a_2 instance = new a_2();
  public final Default g = new Default();

  public static a_2 H() {
    return instance;
  }

  public static final class Default {
    public final ExecutorService h = Executors.newFixedThreadPool(4);
  }
}
