package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's player (obfuscated ye0), with the members that
 * WallpaperDetailsFragment.initializePlayer and releasePlayer use. It decodes nothing: it keeps
 * the playlist (o), play-when-ready, the repeat mode (E) and the playback info (f0). Prepared
 * (b()) with play-when-ready (p0(true)), it tells the listeners added through l the states 2
 * (buffering) then 3 (ready) on the main thread. Release, the caller's sequence, leaves it idle
 * with no listeners and an empty internal playlist.
 */
public final class ye0 implements zh1 {
    private static final Object NO_PERIOD = new Object();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;

    public final Sources q = new Sources();
    public final ArrayList<Object> o = new ArrayList<>();
    public final hf0 k = new hf0();
    public final Listeners l = new Listeners();
    public final i72.b n = new i72.b();
    public final i72.c a_4 = new i72.c();
    public final r9 A = new r9();
    /** Parts with nothing to do here (track selection, bandwidth, analytics, locks...). */
    public final Part h = new Part(), i = new Part(), r = new Part(), t = new Part(), z = new Part();
    public wh1 f0 = new wh1(new fi1(new ArrayList<>(), new rx1()), new wh1.PeriodId(NO_PERIOD), 1);
    public rx1 L = new rx1();
    /** The window index while the timeline is empty; -1: the default. */
    public int g0 = -1;
    public int G;
    public int E;
    public boolean F;
    public int V;
    public AudioTrack O;
    public Surface Q;
    public av a0 = av.s;

    public ye0(ce0 builder) {
    }

    /** Checks the calling thread; there is none to check against. */
    public void v0() {
    }

    public int h0(wh1 info) {
        return info.a.q() ? g0 : info.a.b(info.b.a);
    }

    /** The position (ms): nothing plays, so 0. */
    public long S() {
        return 0;
    }

    public long f0(wh1 info) {
        return 0;
    }

    public long g0(wh1 info) {
        return 0;
    }

    /** Inserts the sources' holders into the playlist at index; gives them back. */
    public ArrayList<Object> a0(List<?> sources, int index) {
        o.addAll(index, sources);
        return new ArrayList<>(sources);
    }

    public Pair<Object, Long> k0(i72 timeline, int window, long positionMs) {
        boolean none = window < 0 || window >= timeline.uids.size();
        return Pair.create(none ? NO_PERIOD : timeline.uids.get(window), positionMs);
    }

    public wh1 j0(wh1 info, i72 timeline, Pair<?, ?> period) {
        return new wh1(timeline, new wh1.PeriodId(period.first), info.e);
    }

    public void t0(wh1 info, int i1, int i2, boolean b1, int i3, long l1, int i4, boolean b2) {
        // Only stores the info and tells no listener, unlike ExoPlayer, which reports each change
        // it makes.
        f0 = info;
    }

    /** Prepares: buffering with an item, ended without. */
    public void b() {
        if (f0.e == 1) {
            f0 = f0.f(f0.a.q() ? 4 : 2);
            start();
        }
    }

    public void p0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        start();
    }

    public void D(int repeatMode) {
        E = repeatMode;
    }

    /** Stops: idle, the playlist kept. */
    public void g() {
        f0 = f0.f(1);
    }

    /** A message to the renderers; there are none. */
    public void n0(int trackType, int what, Object payload) {
    }

    /** Drops the surface callbacks; there are none. */
    public void m0() {
    }

    private void start() {
        // Buffering and ready are told only with play-when-ready set, unlike ExoPlayer, which
        // reports both after prepare either way.
        if (!playWhenReady || f0.e != 2) {
            return;
        }
        main.post(() -> {
            if (f0.e == 2) {
                l.e(0, listener -> listener.L(2));
                f0 = f0.f(3);
                l.e(0, listener -> listener.L(3));
            }
        });
    }

    /** Makes a source of a media item: the item itself. */
    public static final class Sources {
        public Object b(w51 item) {
            return item;
        }
    }

    /** The listeners: a adds, e tells each, d removes all. */
    public static final class Listeners {
        private final List<zh1.c> listeners = new CopyOnWriteArrayList<>();

        public void a(zh1.c listener) {
            listeners.add(listener);
        }

        public void e(int event, Event tell) {
            for (zh1.c listener : listeners) {
                tell.a(listener);
            }
        }

        public void d() {
            listeners.clear();
        }

        public interface Event {
            void a(zh1.c listener);
        }
    }

    /** A part with nothing to do here; its calls do nothing. */
    public static final class Part {
        public void a() {
        }

        public void c() {
        }

        public void f() {
        }

        public void f(Part other) {
        }
    }
}
