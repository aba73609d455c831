package unnamed;

import android.util.Pair;
import java.util.List;

/**
 * Stand-in for ExoPlayer's timeline (obfuscated i72): one window of one period per playlist
 * holder, the holder being the period's uid. Positions are not tracked.
 */
public class i72 {
    final List<?> uids;

    i72(List<?> uids) {
        this.uids = uids;
    }

    /** Whether it is empty. */
    public boolean q() {
        return uids.isEmpty();
    }

    /** The index of the period with this uid, or -1. */
    public int b(Object uid) {
        return uids.indexOf(uid);
    }

    /** Fills period with the one of this uid. */
    public b h(Object uid, b period) {
        period.s = b(uid);
        return period;
    }

    /** Fills window with the one at this index. */
    public c n(int index, c window) {
        // Only the default position is set, and always to 0, unlike ExoPlayer, which fills every
        // window field.
        window.C = 0;
        return window;
    }

    /** The period uid and position of a position in a window. */
    public Pair<Object, Long> j(c window, b period, int windowIndex, long positionUs) {
        return Pair.create(uids.get(windowIndex), positionUs);
    }

    /** A period: s is its window's index. */
    public static final class b {
        public int s;
    }

    /** A window: C is its default position. */
    public static final class c {
        public long C;
    }
}
