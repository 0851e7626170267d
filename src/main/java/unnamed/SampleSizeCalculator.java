package unnamed;

import android.graphics.BitmapFactory;

public class SampleSizeCalculator {
    /**
     * The largest power of two that keeps the decoded size (options.outWidth x outHeight) at least
     * reqWidth x reqHeight.
     */
    public static int calculate(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
