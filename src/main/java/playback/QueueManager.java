package playback;

import android.content.res.Resources;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;

import app.image.QueueHelper;
import app.music.MusicProvider;
import com.valnemex.lullabies.R;
import handlers.ContextHolder;
import media.MediaIdHelper;
import player.listener.PlaybackController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The playing queue and its current position. ordered keeps the catalogue order; with shuffle on,
 * queue is a shuffled copy that starts with the item that was current. Changes reach listener
 * (the session's queue and metadata).
 */
public class QueueManager implements PlaybackController {
    public final MusicProvider musicProvider;
    public final Resources resources;
    public final ContextHolder listener;
    public List<MediaSessionCompat$QueueItem> ordered = new ArrayList<>();
    public List<MediaSessionCompat$QueueItem> queue = ordered;
    public String title;
    public int index;
    public boolean shuffle;

    public QueueManager(MusicProvider musicProvider, Resources resources, ContextHolder listener) {
        this.musicProvider = musicProvider;
        this.resources = resources;
        this.listener = listener;
    }

    public MediaSessionCompat$QueueItem current() {
        return index < queue.size() ? queue.get(index) : null;
    }

    /** Going back stops at the first item; going past the last fails. */
    @Override
    public boolean canAdvance(int amount) {
        int next = Math.max(0, index + amount);
        if (next >= queue.size()) return false;
        index = next;
        return true;
    }

    @Override
    public void advance() {
        MediaSessionCompat$QueueItem item = current();
        if (item != null) {
            listener.onMetadataChanged(musicProvider.getMusic(MediaIdHelper.extractMusicId(item.mDescription.mMediaId)));
        }
    }

    public void setCurrentQueueItem(long id) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).mId == id) index = i;
        }
        advance();
    }

    /**
     * The queue of the media id's category (or search), starting at its track. An id that gives no
     * queue keeps the current one and returns false.
     */
    public boolean setQueueFromMusic(String mediaId) {
        List<MediaSessionCompat$QueueItem> items = QueueHelper.createPlayingQueue(mediaId, musicProvider);
        if (items == null || items.isEmpty()) return false;
        setQueue(MediaIdHelper.getTitle(mediaId), items, mediaId);
        return true;
    }

    public void setRandomQueue() {
        setQueue(resources.getString(R.string.random_queue_title), QueueHelper.createRandomQueue(musicProvider), null);
    }

    public void toggleShuffle() {
        shuffle = !shuffle;
        arrange(current());
        listener.onQueueUpdated(title, queue);
    }

    void setQueue(String title, List<MediaSessionCompat$QueueItem> items, String mediaId) {
        this.title = title;
        ordered = items;
        int start = mediaId == null ? 0 : Math.max(0, QueueHelper.indexOfMediaId(mediaId, items));
        arrange(start < items.size() ? items.get(start) : null);
        listener.onQueueUpdated(title, queue);
        advance();
    }

    void arrange(MediaSessionCompat$QueueItem item) {
        queue = new ArrayList<>(ordered);
        if (shuffle) {
            Collections.shuffle(queue);
            if (queue.remove(item)) queue.add(0, item);
        }
        index = Math.max(0, queue.indexOf(item));
    }
}
