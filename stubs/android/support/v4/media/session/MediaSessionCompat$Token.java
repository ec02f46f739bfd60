// Stand-in for the media library's session token (MediaSessionCompat.Token): the platform token and the in-process session it leads to.
package android.support.v4.media.session;

import java.util.HashMap;

public final class MediaSessionCompat$Token {
    static final HashMap<Object, MediaSessionCompat$Token> TOKENS = new HashMap<>();
    public final Object a;
    public final MediaSessionCompat session;

    MediaSessionCompat$Token(Object token, MediaSessionCompat session) {
        a = token;
        this.session = session;
        TOKENS.put(token, this);
    }

    public static MediaSessionCompat$Token fromToken(Object token) {
        return TOKENS.get(token);
    }
}
