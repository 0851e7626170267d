package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Hands bitmaps from one step of an editor to the next.
 */
public class BitmapStore {
    private static Bitmap stored, current, original;

    /** The composed picture that a save hands to the share screen. */
    public static void store(Bitmap bitmap) {
        stored = bitmap;
    }

    public static Bitmap get() {
        return stored;
    }

    /** The photo just picked, for the selected slot. */
    public static void setCurrent(Bitmap bitmap) {
        current = bitmap;
    }

    public static Bitmap take() {
        return current;
    }

    /** The picked photo as it came, which a slot's refresh shows again. */
    public static void setOriginal(Bitmap bitmap) {
        original = bitmap;
    }

    public static Bitmap getOriginal() {
        return original;
    }

    public static boolean isOnline(Context context) {
        return AdPolicy.isNetworkAvailable(context);
    }
}
