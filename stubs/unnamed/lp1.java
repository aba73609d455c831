/*
 * Thin class for Glide's RequestManagerRetriever (obfuscated lp1): hands on to the served Glide's
 * Glide.with. v stands in for its frame waiter, whose b() does nothing here.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

public class lp1 {
    public static class FrameWaiter {
        public void b() {
        }
    }

    public final FrameWaiter v = new FrameWaiter();
    private final Glide glide;

    public lp1(Glide glide) {
        this.glide = glide;
    }

    public jp1 b(Context context) {
        return new jp1(glide, Glide.with(context), context);
    }

    public jp1 f(Context context, FragmentManager fragmentManager, Fragment fragment, boolean visible) {
        return new jp1(glide, Glide.with(fragment), context);
    }
}
