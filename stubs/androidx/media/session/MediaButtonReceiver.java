// Stand-in for the media library's media-button receiver (MediaButtonReceiver): hands MEDIA_BUTTON intents to the app's media browser service.
package androidx.media.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.media.MediaBrowserService;

import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
        // Only media browser services are searched here, whereas the media library first looks for
        // a single service that handles MEDIA_BUTTON itself.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(MediaBrowserService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
        if (services.size() != 1) {
            throw new IllegalStateException("Expected 1 service that handles " + MediaBrowserService.SERVICE_INTERFACE + ", found " + services.size());
        }
        ComponentName service = new ComponentName(context, services.get(0).serviceInfo.name);
        context.startForegroundService(new Intent(intent).setComponent(service));
    }
}
