/*
 * Stand-in for PRDownloader's core: a().a.a is the executor that runs the downloads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class is {
    private static final is INSTANCE = new is();

    public final ExecutorSupplier a = new ExecutorSupplier();

    public static is a() {
        return INSTANCE;
    }

    public static final class ExecutorSupplier {
        /**
         * The pool is fixed at three daemon threads, whereas PRDownloader sizes its pool from the
         * processor count.
         */
        public final ExecutorService a = Executors.newFixedThreadPool(3, runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
