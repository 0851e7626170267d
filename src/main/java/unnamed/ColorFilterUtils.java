/*
 * Recolours bitmaps with a ColorMatrix filter: applyColorFilter draws the source, unchanged, onto
 * a new ARGB_8888 bitmap of the same size through a Paint carrying the filter from
 * createColorFilter, whose only case is hue rotation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorFilterUtils {
	/**
	 * Limits value to the range from -max to max.
	 */
	protected static float clamp(float value, float max) {
		return Math.min(max, Math.max(-max, value));
	}

	public static Bitmap applyColorFilter(Bitmap src, float param, int filterType) {
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		Paint paint = new Paint();
		paint.setColorFilter(createColorFilter(filterType, param));
		canvas.drawBitmap(src, 0, 0, paint);
		return dest;
	}

	public static ColorFilter createColorFilter(int filterType, float param) {
		ColorMatrix m = new ColorMatrix();
		// Any filterType other than 7 leaves m as the identity matrix, so the resulting filter
		// passes colours through unchanged.
		switch (filterType) {			
		case 7: // hue rotation
			setHueRotation(m, param);
			break;
		}
		return new ColorMatrixColorFilter(m);
	}

	private static void setHueRotation(ColorMatrix colorMatrix, float degrees) {
		// Values beyond ±180 are clamped, so 270 becomes 180, not -90; a zero angle skips the
		// multiplication and leaves the identity.
		degrees = clamp(degrees, 180F);
		float radians = degrees / 180F * 3.1415927F;
		if(radians != 0.0F) {
			float cosVal = (float) Math.cos(radians);
			float sinVal = (float) Math.sin(radians);
			float lumR = 0.213F;
			float lumG = 0.715F;
			float lumB = 0.072F;
			// Rows produce red, green, blue and alpha; offsets are zero and alpha passes through.
			// At 90 degrees cos is about 0 and sin 1, so the red row is roughly 0, 0, 1: output
			// red takes the input blue.
			float[] mat = new float[] {lumR + cosVal * (1.0F - lumR) + sinVal * -lumR, lumG + cosVal * -lumG + sinVal * -lumG,
					lumB + cosVal * -lumB + sinVal * (1.0F - lumB), 0.0F, 0.0F, lumR + cosVal * -lumR + sinVal * 0.143F,
					lumG + cosVal * (1.0F - lumG) + sinVal * 0.14F, lumB + cosVal * -lumB + sinVal * -0.283F, 0.0F, 0.0F,
					lumR + cosVal * -lumR + sinVal * -(1.0F - lumR), lumG + cosVal * -lumG + sinVal * lumG,
					lumB + cosVal * (1.0F - lumB) + sinVal * lumB, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };
			colorMatrix.postConcat(new ColorMatrix(mat));
		}
	}
}
