package unnamed;

import android.net.Uri;

/** Stand-in for ExoPlayer's media item (obfuscated w51), built by w51.b from its uri b. */
public final class w51 {
    public final Uri uri;

    w51(Uri uri) {
        this.uri = uri;
    }

    public static final class b {
        public Uri b;

        public w51 a() {
            return new w51(b);
        }
    }
}
