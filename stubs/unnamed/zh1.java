package unnamed;

import java.util.List;

/**
 * Stand-in for ExoPlayer's player interface (obfuscated zh1): its listener c and the types the
 * listener's callbacks take.
 */
public interface zh1 {

    /** A player listener; each callback does nothing unless overridden. L(state) tells the playback state. */
    interface c {
        default void H(boolean z) {}

        default void J(int i, boolean z) {}

        default void L(int state) {}

        default void P(boolean z) {}

        default void U(u82 videoSize) {}

        default void V(int reason, d oldPosition, d newPosition) {}

        default void W(int i) {}

        default void X(y51 metadata) {}

        default void Z(vd0 error) {}

        default void a0(int i) {}

        default void b(qf2 info) {}

        default void c0(vd0 error) {}

        default void d0(List list) {}

        default void e0(int i, boolean z) {}

        default void g0(xh1 parameters) {}

        default void h0(a commands) {}

        default void i(av cues) {}

        default void i0(w51 item, int reason) {}

        default void j0(int width, int height) {}

        default void l() {}

        default void l0(boolean z) {}

        default void m() {}

        default void n(boolean z) {}

        default void r() {}

        default void t(o81 metadata) {}

        default void w(int i) {}

        default void x(b events) {}
    }

    /** A playback position. */
    final class d {
    }

    /** The commands a player offers. */
    final class a {
    }

    /** A set of events. */
    final class b {
    }
}
