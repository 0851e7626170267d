// Stand-in for a multi-touch controller library (not served): one finger drags the object under
// it, two fingers move, scale and rotate it.
package unnamed;

import android.view.MotionEvent;

public class TouchController<T> {

    public interface Target<T> {
        T getObjectAt(PointInfo touchPoint);

        void getPositionAndScale(T obj, PositionScale objPosScaleOut);

        boolean setPositionAndScale(T obj, PositionScale newObjPosScale, PointInfo touchPoint);

        void selectObject(T obj, PointInfo touchPoint);
    }

    /** Where the fingers are: the first finger, or the midpoint of two, with their span and angle. */
    public static class PointInfo {
        private float x, y, span, angle;
        private int count;
        private boolean down;

        public void set(PointInfo other) {
            x = other.x;
            y = other.y;
            span = other.span;
            angle = other.angle;
            count = other.count;
            down = other.down;
        }

        /**
         * Only the first two pointers are read, so a third finger changes nothing; the library's
         * own point info keeps every pointer's coordinates.
         */
        void set(MotionEvent event, boolean isDown) {
            count = Math.min(event.getPointerCount(), 2);
            down = isDown;
            x = event.getX(0);
            y = event.getY(0);
            if (count == 2) {
                float dx = event.getX(1) - x, dy = event.getY(1) - y;
                x += dx / 2;
                y += dy / 2;
                span = (float) Math.hypot(dx, dy);
                angle = (float) Math.atan2(dy, dx);
            }
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public boolean isDown() {
            return down;
        }
    }

    /** An object's centre, scale and rotation (radians). */
    public static class PositionScale {
        private float x, y, scale = 1, scaleX = 1, scaleY = 1, angle;

        public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
                        float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.x = x;
            this.y = y;
            this.scale = updateScale ? scale : 1;
            this.scaleX = updateScaleXY ? scaleX : 1;
            this.scaleY = updateScaleXY ? scaleY : 1;
            this.angle = updateAngle ? angle : 0;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getScale() {
            return scale;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        public float getAngle() {
            return angle;
        }
    }

    private final Target<T> target;
    private final PointInfo current = new PointInfo();
    private final PointInfo start = new PointInfo();
    private final PositionScale startPos = new PositionScale();
    private final PositionScale newPos = new PositionScale();
    private T selected;

    public TouchController(Target<T> target) {
        this.target = target;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        current.set(event, !up);
        if (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            // the finger that stays becomes the one that drags
            int stays = 1 - event.getActionIndex();
            current.x = event.getX(stays);
            current.y = event.getY(stays);
            current.count = 1;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            selected = target.getObjectAt(current);
            target.selectObject(selected, current);
            anchor();
        } else if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            anchor();
        } else if (action == MotionEvent.ACTION_MOVE && selected != null) {
            float scale = startPos.scale, angle = startPos.angle;
            // Here any positive span starts scaling and rotating, whereas the library's controller
            // waits until two fingers are a minimum distance apart before it pinches.
            if (current.count == 2 && start.count == 2 && start.span > 0) {
                scale *= current.span / start.span;
                angle += current.angle - start.angle;
            }
            float factor = scale / startPos.scale;
            newPos.set(startPos.x + current.x - start.x, startPos.y + current.y - start.y, true, scale,
                    true, startPos.scaleX * factor, startPos.scaleY * factor, true, angle);
            target.setPositionAndScale(selected, newPos, current);
        } else if (up) {
            selected = null;
            target.selectObject(null, current);
        }
        return true;
    }

    private void anchor() {
        start.set(current);
        if (selected != null) {
            target.getPositionAndScale(selected, startPos);
        }
    }
}
