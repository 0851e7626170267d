package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * One photo slot of a frame: shows its photo through a matrix that a drag moves and the edit tools
 * flip and rotate. A tap on an empty slot asks the host for a photo; a tap on a filled one selects it.
 */
public class FrameSlotView extends View {

    /** The editor that holds the slots. */
    public interface Host {
        void showImageSourceDialog(int frameId);

        void setSelectedFrame(int frameId);

        void resetEditState(boolean show);
    }

    public boolean selected;
    public GestureDetector gestureDetector;
    private final Host host;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint border = new Paint();
    private Bitmap bitmap;
    private int frameId;
    private float slotWidth, slotHeight;

    public FrameSlotView(Context context, Host host) {
        super(context);
        this.host = host;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.YELLOW);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (bitmap == null) {
                    FrameSlotView.this.host.showImageSourceDialog(frameId);
                } else {
                    FrameSlotView.this.host.setSelectedFrame(frameId);
                    selected = true;
                    FrameSlotView.this.host.resetEditState(true);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (bitmap != null) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }
        });
    }

    /** Places the slot at x, y with the given size; rotation is not used. */
    public void setBounds(int x, int y, float width, float height, float rotation) {
        slotWidth = width;
        slotHeight = height;
    }

    /** Shows the photo scaled to cover the slot, centred. */
    public void setImage(Bitmap image, int left, int top) {
        bitmap = image;
        float scale = Math.max(slotWidth / image.getWidth(), slotHeight / image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((slotWidth - image.getWidth() * scale) / 2, (slotHeight - image.getHeight() * scale) / 2);
        invalidate();
    }

    /** Shows b in place of the photo, where the photo was. */
    public void applySticker(Bitmap b) {
        bitmap = b;
        invalidate();
    }

    public void removeImage() {
        bitmap = null;
        selected = false;
        matrix.reset();
        invalidate();
    }

    public void reset() {
        selected = false;
        invalidate();
    }

    public void refresh() {
        if (BitmapStore.getOriginal() != null) {
            setImage(BitmapStore.getOriginal(), getLeft(), getTop());
        }
    }

    public void flipHorizontal() {
        matrix.postScale(-1, 1, slotWidth / 2, slotHeight / 2);
        invalidate();
    }

    public void flipVertical() {
        matrix.postScale(1, -1, slotWidth / 2, slotHeight / 2);
        invalidate();
    }

    public void rotate() {
        matrix.postRotate(90, slotWidth / 2, slotHeight / 2);
        invalidate();
    }

    public Bitmap getselBitmap() {
        return bitmap;
    }

    /** Whether the slot holds a photo follows from its photo itself; nothing more is kept. */
    public void setImageAttach(boolean attached) {
    }

    public int getFrame_id() {
        return frameId;
    }

    public void setFrame_id(int frameId) {
        this.frameId = frameId;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            // an empty slot shows where a photo goes
            canvas.drawColor(0x66FFFFFF);
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (selected) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), border);
        }
    }
}
