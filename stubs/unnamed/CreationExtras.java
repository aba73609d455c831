/*
 * Stand-in for androidx lifecycle's CreationExtras (the usable lifecycle versions lack it): only
 * the empty instance that the code returns.
 */
package unnamed;

public abstract class CreationExtras {
    /**
     * Has no get; androidx's Empty gives null for every key.
     */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
