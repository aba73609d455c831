package unnamed;

/**
 * Stand-in for the player's event sent when its release does not finish (obfuscated le0): it
 * tells each listener of a playback error.
 */
public final class le0 implements ye0.Listeners.Event {
    @Override
    public void a(zh1.c listener) {
        listener.Z(new vd0());
    }
}
