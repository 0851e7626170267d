/*
 * Shows a stack of bitmap stickers that the user can pick, drag, scale and rotate by touch. Touch
 * events go to a TouchController built with this view as its target, and the controller works
 * through the four Target callbacks: getObjectAt picks the topmost sticker under the finger,
 * getPositionAndScale reports its current state, and setPositionAndScale applies the new state.
 * Each Sticker keeps its own centre, scale, rotation and bounding box, and changes them only
 * through placeAt. That method refuses any placement that would push the sticker almost fully out
 * of its fixed bounds. Drawing runs in list order, so later stickers sit on top.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.TouchController;

public class CollageViewMakerSticker extends View implements TouchController.Target<CollageViewMakerSticker.Sticker>
{
    Context context;

    public static float stickerWidth = 100F;
    public static float stickerHeight = 100F;

    /** The centre of the shown frame, set by the editors when a frame is laid out. */
    public static float centerX, centerY;

    /**
     * Holds the index of the sticker that getObjectAt last hit, or -1 when the last search found
     * none.
     */
    private int          selectedIndex = -1;

    boolean redrawPending = false;

    private boolean showGuides = true;

    // bit 1 enables rotation, bit 2 enables separate x/y scaling
    private int touchModeFlags = 1;

    /**
     * List order is both the drawing order and the reverse of the hit-test order, so the last
     * element is the one drawn on top and the first one found under a touch.
     */
    public ArrayList<Sticker> stickers = new ArrayList<Sticker>();

    @SuppressWarnings("unchecked")
    private TouchController<Sticker> touchHandler = new TouchController(this);

    private TouchController.PointInfo touchPoint = new TouchController.PointInfo();

    public CollageViewMakerSticker(Context context) {
        this(context, null);
    }

    public CollageViewMakerSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageViewMakerSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        this.context = context;
    }

    private void drawGuides(Canvas canvas)
    {
        if (touchPoint.isDown());
    }

    /**
     * Wraps the bitmap in a new Sticker, appends it, and lays out the sticker at the end of the
     * list, which is the one just added, so it takes its random first placement. Returns the new
     * sticker count, for example 3 after the third call.
     */
    public int addSticker(Context context, Bitmap bitmap) {
        stickers.add(new Sticker(bitmap));
        int stickerCount = stickers.size();
        Log.e("LoAD SIZE", ""+stickerCount);

        for (int j = 0; j < stickerCount; j++) {
            stickers.get(stickerCount-1).layout(bitmap);
        }
        invalidate();
        return stickerCount;
    }

    /**
     * Searches from the end of the list so that the topmost drawn sticker wins when several
     * overlap the touch point. selectedIndex is reset to -1 after each miss and is left at the hit
     * index when a match returns.
     */
    @Override
    public Sticker getObjectAt(TouchController.PointInfo point) {
        float x = point.getX();
        float y = point.getY();
        Sticker sticker;
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            sticker = this.stickers.get(i);
            if (sticker.containsPoint(x, y)) {
                this.selectedIndex = i;
                return sticker;
            }
            this.selectedIndex = -1;
        }
        return null;
    }

    @Override
    public void selectObject(Sticker sticker, TouchController.PointInfo point) {
        this.touchPoint.set(point);
        invalidate();
    }

    /**
     * Bit 2 of touchModeFlags picks between one uniform scale and separate x/y scales, and bit 1
     * enables rotation. With the default flags of 1, the controller gets the uniform scale plus
     * the angle. That uniform scale is the mean of the two axis scales, for example (1.2 + 0.8) /
     * 2 = 1.0.
     */
    @Override
    public void getPositionAndScale(Sticker sticker, TouchController.PositionScale positionScale) {
        boolean updateScale = (0x2 & this.touchModeFlags) == 0;
        float scale = (sticker.getScaleX() + sticker.getScaleY()) / 2.0F;
        boolean updateScaleXY = (0x2 & this.touchModeFlags) != 0;
        boolean updateAngle = (0x1 & this.touchModeFlags) != 0;
        positionScale.set(sticker.getCenterX(), sticker.getCenterY(), updateScale, scale, updateScaleXY,
                sticker.getScaleX(), sticker.getScaleY(), updateAngle, sticker.getRotation());
    }

    /**
     * The result is whatever placeAt returned, so a move rejected for leaving the bounds returns
     * false, leaves the sticker unchanged and skips the redraw.
     */
    @Override
    public boolean setPositionAndScale(Sticker sticker, TouchController.PositionScale positionScale, TouchController.PointInfo point) {
        this.touchPoint.set(point);
        boolean moved = sticker.updateFromTouch(positionScale);
        if (moved)
            invalidate();
        return moved;
    }

    public int getSize() {
        return this.stickers.size();
    }

    /**
     * Draws each sticker in list order and then, when showGuides is set, calls drawGuides once
     * after the last one.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int stickerCount = this.stickers.size();
        Log.e("SIZE", ""+stickerCount);
        for (int i = 0; ; i++) {
            if (i >= stickerCount) {

                if (this.showGuides)
                    drawGuides(canvas);
                return;
            }
            this.stickers.get(i).draw(canvas);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return this.touchHandler.onTouchEvent(event);
    }

    /**
     * Its position is kept both as a centre and as an axis-aligned box (left, top, right, bottom),
     * and placeAt updates both together so they stay consistent.
     */
    class Sticker {

        private float   centerX;
        private float   centerY;
        private float   left;
        private float   top;
        private float   right;
        private float   bottom;
        private float   scaleX;
        private float   scaleY;
        private float   rotation;
        private int          intrinsicWidth;
        private int          intrinsicHeight;
        /**
         * Placement and the off-screen check use these fixed bounds of 800 by 1280 rather than the
         * view's measured size.
         */
        private int          boundsWidth            = 800;
        private int          boundsHeight           = 1280;
        private Drawable     drawable;
        /**
         * Set to true so that only the first layout call gives the sticker its random starting
         * scale. Later calls keep the current scale and rotation.
         */
        private boolean      initialPlacement       = true;

        private Bitmap bitmap;

        public Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Works out the box from the centre and the scaled half extents, and commits all nine
         * fields only when the box still overlaps the bounds by at least 10 px on each axis. When
         * it does not, no field changes and false is returned.
         */
        private boolean placeAt(float centerX, float centerY, float scaleX, float scaleY, float rotation) {
            // intrinsicWidth / 2 is integer division, so an odd width loses half a pixel before
            // scaling. For example, 101 gives 50, not 50.5.
            float halfWidth = scaleX * (this.intrinsicWidth / 2);
            float halfHeight = scaleY * (this.intrinsicHeight / 2);
            float left = centerX - halfWidth;
            float top = centerY - halfHeight;
            float right = halfWidth + centerX;
            float bottom = halfHeight + centerY;

            boolean placed = true;
            // Example with an intrinsic width of 200 and a scale of 1: a centre x of -85 gives
            // right = 15, which is accepted, while -95 gives right = 5, which is below 10 and
            // rejected.
            if ((left > this.boundsWidth - 10.0F) || (right < 10.0F) || (top > this.boundsHeight - 10.0F)
                    || (bottom < 10.0F)) {
                placed = false;
            } else {
                this.centerX = centerX;
                this.centerY = centerY;
                this.scaleX = scaleX;
                this.scaleY = scaleY;
                this.rotation = rotation;
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
            return placed;
        }

        public float getCenterX()
        {
            return this.centerX;
        }

        public void layout(Bitmap bitmap) {
            this.drawable = new BitmapDrawable(getResources(), bitmap);
            this.intrinsicWidth = this.drawable.getIntrinsicWidth();
            this.intrinsicHeight = this.drawable.getIntrinsicHeight();
            if (this.initialPlacement) {
                // Precedence makes this (1280 / larger intrinsic side) * random * 0.3 + 0.2. A
                // 640×640 bitmap gets 2 * r * 0.3 + 0.2, so a scale between 0.2 and 0.8.
                float scale = (float) ((float) Math.max(this.boundsWidth, this.boundsHeight) / Math.max(
                        this.intrinsicWidth, this.intrinsicHeight) * Math.random() * 0.3 + 0.2);
                this.initialPlacement = false;
                // The first centre is (400, 320): horizontally centred and a quarter of the way
                // down the 800×1280 bounds.
                placeAt(this.boundsWidth / 2, this.boundsHeight / 4, scale, scale, 0.0F);
            } else {
                float x = this.centerX;
                float y = this.centerY;

                // On a relayout, the centre is pulled back to 10 px inside the right or bottom
                // edge only when the stored box starts past that edge. Scale and rotation are then
                // reapplied to the new intrinsic size.
                if ((this.right >= 10.0F) && (this.left > this.boundsWidth - 10.0F))
                    x = this.boundsWidth - 10.0F;
                if ((this.bottom >= 10.0F) && (this.top > this.boundsHeight - 10.0F))
                    y = this.boundsHeight - 10.0F;
                placeAt(x, y, this.scaleX, this.scaleY, this.rotation);
            }
        }

        /**
         * Sets the drawable's bounds to the stored box, truncated to int, and rotates the canvas
         * about the box centre. The save/restore pair keeps that rotation from affecting the
         * stickers drawn after this one.
         */
        public void draw(Canvas canvas) {
            canvas.save();
            float midX = (this.right + this.left) / 2.0F;
            float midY = (this.bottom + this.top) / 2.0F;
            this.drawable.setBounds((int) this.left, (int) this.top, (int) this.right,
                    (int) this.bottom);
            canvas.translate(midX, midY);
            // rotation is held in radians and Canvas.rotate takes degrees, so for example π/2
            // becomes 90.
            canvas.rotate(180.0F * this.rotation / 3.1415927F);
            canvas.translate(-midX, -midY);
            this.drawable.draw(canvas);
            canvas.restore();
        }

        /**
         * Tests against the unrotated box, so a rotated sticker is hit anywhere inside its upright
         * bounding rectangle. Points on the edges count as inside.
         */
        public boolean containsPoint(float x, float y) {
            if ((x >= this.left) && (x <= this.right)) {
                if ((y < this.top) || (y > this.bottom))
                    return false;
                return true;
            }
            return false;
        }

        public float getCenterY() {
            return this.centerY;
        }

        public float getScaleX() {
            return this.scaleX;
        }

        public float getScaleY() {
            return this.scaleY;
        }

        public float getRotation() {
            return this.rotation;
        }

        public boolean updateFromTouch(TouchController.PositionScale positionScale) {
            boolean separateScales = (0x2 & touchModeFlags) != 0;
            // With bit 2 of touchModeFlags set, each axis takes its own scale. Otherwise both take
            // the single uniform scale.
            float scaleX = separateScales ? positionScale.getScaleX() : positionScale.getScale();
            float scaleY = separateScales ? positionScale.getScaleY() : positionScale.getScale();
            return placeAt(positionScale.getX(), positionScale.getY(), scaleX, scaleY, positionScale.getAngle());
        }
    }
}
