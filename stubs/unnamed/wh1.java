package unnamed;

/**
 * Stand-in for ExoPlayer's playback info (obfuscated wh1): timeline a, playing period b, state e
 * (1 idle, 2 buffering, 3 ready, 4 ended), positions p, q, r, flag o.
 */
public final class wh1 {
    public final i72 a;
    public final PeriodId b;
    public final int e;
    public boolean o;
    public long p;
    public long q;
    public long r;

    wh1(i72 a, PeriodId b, int e) {
        this.a = a;
        this.b = b;
        this.e = e;
    }

    /** A copy in this state. */
    public wh1 f(int state) {
        return new wh1(a, b, state);
    }

    /** A copy at this period, from its start. */
    public wh1 b(PeriodId period) {
        return new wh1(a, period, e);
    }

    /** A copy without the flag o. */
    public wh1 a() {
        return new wh1(a, b, e);
    }

    /** A period by its uid a. */
    public static final class PeriodId {
        public final Object a;

        public PeriodId(Object a) {
            this.a = a;
        }
    }
}
