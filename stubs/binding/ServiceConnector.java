// Stand-in for Play Core's service connection manager: binds the review service once and runs waiting calls on its handler when connected.
package binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class ServiceConnector implements ServiceConnection {
    final Context context;
    final Intent intent;
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Runnable> waiting = new ArrayList<>();
    public IBinder service;
    boolean bound;

    public ServiceConnector(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public Handler getHandler() {
        return handler;
    }

    boolean run(Runnable call) {
        if (service != null) {
            return handler.post(call);
        }
        waiting.add(call);
        return bound || (bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        for (Runnable call : waiting) {
            handler.post(call);
        }
        waiting.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        bound = false;
    }
}
