/*
 * Stand-in for PRDownloader's download queue: the requests by id and the sequence counter.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class h70 {
    private static final h70 INSTANCE = new h70();

    public final Map<Integer, d70> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static h70 a() {
        return INSTANCE;
    }
}
