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

/**
 * View holding a stack of bitmap stickers that TouchController moves, scales and rotates. Stickers
 * are drawn in list order, so the last one added is on top.
 */
public class CollageViewMakerSticker extends View implements TouchController.Target<CollageViewMakerSticker.Sticker>
{
    Context context;

    public static float stickerWidth = 100F;
    public static float stickerHeight = 100F;

    /** The centre of the shown frame, set by the editors when a frame is laid out. */
    public static float centerX, centerY;

    private int          selectedIndex = -1;

    boolean redrawPending = false;

    private boolean showGuides = true;

    // bit 1 enables rotation, bit 2 enables separate x/y scaling
    private int mirrorFlags = 1;

    public ArrayList<Sticker> stickers = new ArrayList<Sticker>();

    @SuppressWarnings("unchecked")
    private TouchController<Sticker> touchHandler = new TouchController(this);

    private TouchController.PointInfo touchPoint = new TouchController.PointInfo();

    public CollageViewMakerSticker(Context paramContext) {
        this(paramContext, null);
    }

    public CollageViewMakerSticker(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public CollageViewMakerSticker(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    private void init(Context paramContext) {
        setBackgroundColor(Color.TRANSPARENT);
        context = paramContext;
    }

    private void drawGuides(Canvas canvas)
    {
        if (touchPoint.isDown());
    }

    public int addSticker(Context paramContext, Bitmap paramBitmap) {
        stickers.add(new Sticker(paramBitmap));
        int stk_size = stickers.size();
        Log.e("LoAD SIZE", ""+stk_size);

        for (int j = 0; j < stk_size; j++) {
            stickers.get(stk_size-1).layout(paramBitmap);
        }
        invalidate();
        return stk_size;
    }

    @Override
    public Sticker getObjectAt(TouchController.PointInfo paramb) {
        float f1 = paramb.getX();
        float f2 = paramb.getY();
        Sticker localSticker;
        // Scans from the end so the topmost sticker wins when several overlap. selectedIndex is
        // left at -1 when no sticker contains the point.
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            localSticker = this.stickers.get(i);
            if (localSticker.containsPoint(f1, f2)) {
                this.selectedIndex = i;
                return localSticker;
            }
            this.selectedIndex = -1;
        }
        return null;
    }

    @Override
    public void selectObject(Sticker paramSticker, TouchController.PointInfo paramb) {
        this.touchPoint.set(paramb);
        if (paramSticker != null)
            invalidate();
        else
            invalidate();
    }

    @Override
    public void getPositionAndScale(Sticker paramSticker, TouchController.PositionScale paramc) {
        float f1 = paramSticker.getCenterX();
        float f2 = paramSticker.getCenterY();
        boolean bool1 = (0x2 & this.mirrorFlags) == 0;
        float f3 = paramSticker.getScaleX() + paramSticker.getScaleY();
        // The single scale is the mean of both axes, so 1.2 and 0.8 give 1.0.
        float f4 = f3 / 2.0F;
        boolean bool2 = (0x2 & this.mirrorFlags) != 0;
        float f5 = paramSticker.getScaleX();
        float f6 = paramSticker.getScaleY();
        boolean bool3 = (0x1 & this.mirrorFlags) != 0;
        float f7 = paramSticker.getRotation();
        paramc.set(f1, f2, bool1, f4, bool2, f5, f6, bool3, f7);
    }

    @Override
    public boolean setPositionAndScale(Sticker paramSticker, TouchController.PositionScale paramc, TouchController.PointInfo paramb) {
        this.touchPoint.set(paramb);
        // A move that placeAt rejects leaves the sticker unchanged and skips the redraw.
        boolean bool = paramSticker.updateFromTouch(paramc);
        if (bool)
            invalidate();
        return bool;
    }

    public int getSize() {
        return this.stickers.size();
    }

    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        int size_stk = this.stickers.size();
        Log.e("SIZE", ""+size_stk);
        for (int i = 0; ; i++) {
            if (i >= size_stk) {

                if (this.showGuides)
                    drawGuides(paramCanvas);
                return;
            }
            this.stickers.get(i).draw(paramCanvas);
        }
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        return this.touchHandler.onTouchEvent(paramMotionEvent);
    }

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
         * Placement bounds in pixels. placeAt rejects any box that would keep less than 10 px
         * inside them.
         */
        private int          boundsWidth            = 800;
        private int          boundsHeight           = 1280;
        private Drawable     drawable;
        private boolean      initialPlacement       = true;

        private Bitmap bitmap;

        public Sticker(Bitmap paramBitmap) {
            this.bitmap = paramBitmap;
        }

        /**
         * Arguments are center x, center y, scale x, scale y and rotation in radians. Half-sizes
         * use integer halves of the intrinsic size, so a 201×100 bitmap at scale 1.5 gives 150 by
         * 75. On rejection no field changes and false is returned.
         */
        private boolean placeAt(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5) {
            float f1 = paramFloat3 * (this.intrinsicWidth / 2);
            float f2 = paramFloat4 * (this.intrinsicHeight / 2);
            float f3 = paramFloat1 - f1;
            float f4 = paramFloat2 - f2;
            float f5 = f1 + paramFloat1;
            float f6 = f2 + paramFloat2;

            boolean bool = true;
            if ((f3 > this.boundsWidth - 10.0F) || (f5 < 10.0F) || (f4 > this.boundsHeight - 10.0F)
                    || (f6 < 10.0F)) {
                bool = false;
            } else {
                this.centerX = paramFloat1;
                this.centerY = paramFloat2;
                this.scaleX = paramFloat3;
                this.scaleY = paramFloat4;
                this.rotation = paramFloat5;
                this.left = f3;
                this.top = f4;
                this.right = f5;
                this.bottom = f6;
            }
            return bool;
        }

        public float getCenterX()
        {
            return this.centerX;
        }

        public void layout(Bitmap paramBitmap) {
            this.drawable = new BitmapDrawable(getResources(), bitmap);
            this.intrinsicWidth = this.drawable.getIntrinsicWidth();
            this.intrinsicHeight = this.drawable.getIntrinsicHeight();
            if (this.initialPlacement) {
                float f = (float) ((float) Math.max(this.boundsWidth, this.boundsHeight) / Math.max(
                        this.intrinsicWidth, this.intrinsicHeight) * Math.random() * 0.3 + 0.2);
                this.initialPlacement = false;
                placeAt(this.boundsWidth / 2, this.boundsHeight / 4, f, f, 0.0F);
            } else {
                float f1 = this.centerX;
                float f2 = this.centerY;
                float f3 = this.scaleX;
                float f4 = this.scaleY;

                if ((this.right >= 10.0F) && (this.left > this.boundsWidth - 10.0F))
                    f1 = this.boundsWidth - 10.0F;
                if ((this.bottom >= 10.0F) && (this.top > this.boundsHeight - 10.0F))
                    f2 = this.boundsHeight - 10.0F;
                placeAt(f1, f2, f3, f4, this.rotation);
            }
        }

        public void draw(Canvas paramCanvas) {
            paramCanvas.save();
            float f1 = (this.right + this.left) / 2.0F;
            float f2 = (this.bottom + this.top) / 2.0F;
            this.drawable.setBounds((int) this.left, (int) this.top, (int) this.right,
                    (int) this.bottom);
            paramCanvas.translate(f1, f2);
            // Rotation is stored in radians and Canvas wants degrees, so π/2 becomes 90. The turn
            // is about the box center, and save/restore keeps it from reaching the next sticker.
            paramCanvas.rotate(180.0F * this.rotation / 3.1415927F);
            paramCanvas.translate(-f1, -f2);
            this.drawable.draw(paramCanvas);
            paramCanvas.restore();
        }

        /**
         * Hit test against the unrotated box, edges included.
         */
        public boolean containsPoint(float paramFloat1, float paramFloat2) {
            if ((paramFloat1 >= this.left) && (paramFloat1 <= this.right)) {
                if ((paramFloat2 < this.top) || (paramFloat2 > this.bottom))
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

        public boolean updateFromTouch(TouchController.PositionScale paramc) {
            float f1 = paramc.getX();
            float f2 = paramc.getY();
            boolean bool1 = (0x2 & mirrorFlags) != 0;
            // With bit 2 of mirrorFlags set, each axis takes its own scale. Otherwise both take
            // the single uniform scale.
            float f3 = bool1 ? paramc.getScaleX() : paramc.getScale();
            boolean bool2 = (0x2 & mirrorFlags) != 0;
            float f4 = bool2 ? paramc.getScaleY() : paramc.getScale();
            float f5 = paramc.getAngle();
            boolean bool3 = placeAt(f1, f2, f3, f4, f5);

            return bool3;
        }
    }
}
