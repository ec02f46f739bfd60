/*
 * One drawer listener shared by two targets, with kind choosing the behaviour. With kind 0 the
 * target is the player activity, and callback a refreshes one navigation menu item's visibility.
 * With kind 1 the target is a NavigationView: b and c act only for that view, driving its back
 * helper, and c can reset Q_3 and call g again. Any other pairing does nothing.
 */
package player;

import android.view.KeyEvent;
import android.view.View;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import k3.MaterialBackOrchestrator;

public final class MultiListener implements f0.DrawerListener {
  public final int kind;
  public final KeyEvent.Callback target;

  public MultiListener(KeyEvent.Callback callback, int kind) {
    this.kind = kind;
    this.target = callback;
  }

  @Override
  public void a() {
    switch (kind) {
      case 0 -> {
        MusicPlayerActivity musicPlayerActivity = (MusicPlayerActivity) this.target;
        // The item is visible only while itemStore.b holds at least one entry, so an empty store
        // hides it.
        musicPlayerActivity.navigationView.getMenu().findItem(2131427954).setVisible(musicPlayerActivity.itemStore.b.size() > 0);
      }
      default -> {
      }
    }
  }

  @Override
  public void b(View view) {
    switch (this.kind) {
      case 1 -> {
        NavigationView navigationView = (NavigationView) this.target;
        // Callbacks for any other view are ignored; only the NavigationView itself triggers the
        // helper.
        if (view == navigationView) {
          MaterialBackOrchestrator backHelper = navigationView.V;
          Objects.requireNonNull(backHelper);
          // Posted to the view's message queue instead of being run inline, so the task runs after
          // the current callback returns.
          view.post(new B0.ViewTask(backHelper, 27));
        }
      }
      default -> {
      }
    }
  }

  @Override
  public void c(View view) {
    switch (this.kind) {
      case 1 -> {
        NavigationView navigationView = (NavigationView) this.target;
        if (view == navigationView) {
          MaterialBackOrchestrator backHelper = navigationView.V;
          x4.BackCallbackDelegate callback = (x4.BackCallbackDelegate) backHelper.A;
          if (callback != null) {
            callback.c((View) backHelper.C);
          }
          // Q_3 is reset to 0 only when R is set and Q_3 is non-zero, and g is then called with
          // the current width and height; otherwise nothing more happens.
          if (navigationView.R && navigationView.Q_3 != 0) {
            navigationView.Q_3 = 0;
            navigationView.g(navigationView.getWidth(), navigationView.getHeight());
          }
        }
      }
      default -> {
      }
    }
  }

  public final void d(View view) {
  }

  public final void e(View view) {
  }

  public final void f() {
  }
}
