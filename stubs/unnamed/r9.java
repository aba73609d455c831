package unnamed;

/**
 * Stand-in for ExoPlayer's audio focus manager (obfuscated r9): c is the listener it tells, a()
 * gives focus up. The stand-in never asks for focus, so there is nothing to give up.
 */
public final class r9 {
    public Object c;

    public void a() {
    }
}
