/*
 * Executor whose mode picks where tasks run: 0 runs each one inline on the caller's thread, and
 * any other value hands it to another executor.
 */
package measurement;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
  public final int mode;

  public ModeExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (mode) {
      case 0 -> runnable.run();
      default -> {
        p.ArchTaskExecutor.H().g.h.execute(runnable);
      }
    }
  }
}
