// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR decodes GIFs in native
// code that cannot load here. Only the members this app calls, written from its callers.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示 GifDrawable 的 ImageView
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * The src attribute does not become a GifDrawable here, unlike the library.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
