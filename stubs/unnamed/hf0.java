package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's internal player (obfuscated hf0): it keeps the playlist that the
 * player's messages (through x) set; release (z) empties it.
 */
public final class hf0 {
    private final ArrayList<Object> playlist = new ArrayList<>();
    public final Queue x = new Queue();

    /** The first period after uid in the old timeline that the new one still has, or null. */
    public static Object J(i72.c window, i72.b period, int repeatMode, boolean shuffle, Object uid,
            i72 oldTimeline, i72 newTimeline) {
        for (int i = oldTimeline.b(uid) + 1; i < oldTimeline.uids.size(); i++) {
            if (newTimeline.b(oldTimeline.uids.get(i)) != -1) {
                return oldTimeline.uids.get(i);
            }
        }
        return null;
    }

    /** Releases; true when done. */
    public boolean z() {
        playlist.clear();
        return true;
    }

    /** The playlist message: its holders. */
    public static final class a {
        final List<?> holders;

        public a(List<?> holders, rx1 shuffleOrder, int windowIndex, long positionUs) {
            this.holders = holders;
        }
    }

    /** A message; a() sends it. */
    public interface Message {
        void a();
    }

    /** The message queue: k sets the playlist, h inserts into it. */
    public final class Queue {
        public Message k(int what, a message) {
            return () -> {
                playlist.clear();
                playlist.addAll(message.holders);
            };
        }

        public Message h(a message, int index) {
            return () -> playlist.addAll(index, message.holders);
        }
    }
}
