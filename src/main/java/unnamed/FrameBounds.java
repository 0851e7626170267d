package unnamed;

/**
 * One photo slot of a frame, in pixels.
 */
public class FrameBounds {
    public float left, top, right, bottom;
}
