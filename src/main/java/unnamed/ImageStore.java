/*
 * Shared image state kept in public static fields: one drawable, three bitmaps and three image
 * views, readable and writable from any class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageStore {

    public static Drawable drawable;
    public static Bitmap placeholderBitmap;
    public static Bitmap cachedBitmap;
    public static ImageView imageView;
    public static ImageView previewImageView;
    public static ImageViewTouch touchImageView;
}
