package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's playlist timeline (obfuscated fi1): a snapshot of the holders; y is the window count. */
public final class fi1 extends i72 {
    public final int y;

    public fi1(List<?> holders, rx1 shuffleOrder) {
        super(new ArrayList<>(holders));
        y = holders.size();
    }

    /** The first window's index, or -1 when empty. */
    public int a(boolean shuffle) {
        return q() ? -1 : 0;
    }
}
