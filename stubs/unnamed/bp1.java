/*
 * Thin class for Glide's RequestBuilder (obfuscated bp1): the served RequestBuilder with the
 * called members under their obfuscated names.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public class bp1<T> extends RequestBuilder<T> {
    public bp1(Glide glide, jp1 requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    /** load(url) */
    public bp1<T> C(String url) {
        return (bp1<T>) load(url);
    }

    /** listener(listener) */
    public bp1<T> B(RequestListener<T> listener) {
        return (bp1<T>) listener(listener);
    }

    /** centerCrop() */
    public RequestBuilder<T> b() {
        return centerCrop();
    }

    /** into(view) */
    public ViewTarget<ImageView, T> A(ImageView view) {
        return into(view);
    }
}
