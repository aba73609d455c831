/*
 * Stand-in for the obfuscated name of androidx LocalBroadcastManager: the same as
 * LocalBroadcaster, under the names the details screen calls.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class b11 extends LocalBroadcaster {
    private b11(Context context) {
        super(context);
    }

    public static b11 a(Context context) {
        return new b11(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }
}
