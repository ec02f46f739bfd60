package loading;

import app.session.BrowseResult;
import callback.LoadCallback;
import com.valnemex.lullabies.music_service.MusicService;

import java.util.ArrayList;

/**
 * Finishes a browse request once the catalogue has loaded. Kind 0: sends the parent's children
 * to the detached result, or an empty list when loading failed.
 */
public class ServiceRetrieveTask implements LoadCallback {
    public final MusicService service;
    public final BrowseResult result;
    public final String parentMediaId;
    public final int kind;

    public ServiceRetrieveTask(MusicService service, BrowseResult result, String parentMediaId, int kind) {
        this.service = service;
        this.result = result;
        this.parentMediaId = parentMediaId;
        this.kind = kind;
    }

    @Override
    public void onLoaded(boolean success) {
        if (kind == 0) {
            result.d(success ? service.musicProvider.getChildren(parentMediaId, service.getResources()) : new ArrayList<>());
        }
    }
}
