/*
 * Robolectric tests of CollageViewMakerSticker. A drag moves a sticker only when it starts on that
 * sticker, and a bitmap larger than the view is added at a reduced, uniform scale.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageViewMakerStickerTest {
    static void touch(CollageViewMakerSticker view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time and meta state is 0. The event goes straight to
        // onTouchEvent, bypassing dispatch and any touch listener.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragMovesTheStickerUnderTheFingerOnly() {
        CollageViewMakerSticker view = new CollageViewMakerSticker(RuntimeEnvironment.getApplication());
        view.addSticker(view.getContext(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        CollageViewMakerSticker.Sticker sticker = view.stickers.get(0);
        float x = sticker.getCenterX(), y = sticker.getCenterY();

        // A drag that starts at (10,10), off the sticker, must leave the sticker's centre where it
        // was.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 60, 80);
        touch(view, MotionEvent.ACTION_UP, 60, 80);
        assertEquals(x, sticker.getCenterX(), 0);
        assertEquals(y, sticker.getCenterY(), 0);

        // Starting at the sticker's centre, the centre follows the finger: a move of -30, +40 puts
        // it 30 left and 40 lower, within 0.01.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x - 30, y + 40);
        touch(view, MotionEvent.ACTION_UP, x - 30, y + 40);
        assertEquals(x - 30, sticker.getCenterX(), 0.01);
        assertEquals(y + 40, sticker.getCenterY(), 0.01);
    }

    @Test
    public void aStickerLargerThanTheViewIsScaledDown() {
        CollageViewMakerSticker view = new CollageViewMakerSticker(RuntimeEnvironment.getApplication());
        view.addSticker(view.getContext(), Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888));
        CollageViewMakerSticker.Sticker sticker = view.stickers.get(0);
        // 0.2 plus up to 0.3 of the longer placement side over the longer bitmap side, 1280 / 2000
        assertTrue(sticker.getScaleX() >= 0.2f && sticker.getScaleX() <= 0.2f + 0.3f * 1280 / 2000);
        assertEquals(sticker.getScaleX(), sticker.getScaleY(), 0);
    }
}
