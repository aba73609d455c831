/*
 * Thin class for Glide's RequestManager (obfuscated jp1): wraps the served RequestManager with the
 * Glide (c) and context (r) that a request (unnamed.bp1) is built from.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class jp1 {
    public final Glide c;
    public final RequestManager manager;
    public final Context r;

    public jp1(Glide glide, RequestManager manager, Context context) {
        this.c = glide;
        this.manager = manager;
        this.r = context;
    }
}
