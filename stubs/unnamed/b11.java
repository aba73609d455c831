/*
 * Stand-in for the obfuscated name of androidx LocalBroadcastManager: hands on to it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class b11 {
    private final LocalBroadcastManager manager;

    private b11(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static b11 a(Context context) {
        return new b11(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
