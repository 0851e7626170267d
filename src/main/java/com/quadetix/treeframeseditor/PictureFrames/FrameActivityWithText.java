/*
 * Collage editor on FrameActivity: the frame list comes from CollageListLoader. For the selected
 * item it lays one FrameEditorView over each altCoordinates rect, with frame ids numbered from
 * zero.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.CollageListLoader;
import unnamed.FrameBounds;
import unnamed.FrameEditorView;
import unnamed.ImageItem;

/**
 * The collage editor: FrameActivity on the collages of CollageListLoader, with a caption box at
 * each of a collage's altCoordinates rects.
 */
public class FrameActivityWithText extends FrameActivity {

    @Override
    ArrayList<ImageItem> buildFrameItems() {
        return new CollageListLoader().buildItems(this);
    }

    @Override
    void placeCaptions(float widthRatio, float heightRatio) {
        // The selected item's altCoordinates are scaled by widthRatio and heightRatio into pixel
        // rects.
        ArrayList<FrameBounds> rects = parseCoordinates(widthRatio, heightRatio,
                getFrameItem(frameAdapter.selectedPosition).altCoordinates);
        for (int i = 0; i < rects.size(); i++) {
            FrameBounds rect = rects.get(i);
            FrameEditorView caption = new FrameEditorView(this, this);
            caption.setTransform(canvasWidth, canvasHeight, rect.left, rect.top, widthRatio);
            caption.setFrame_id(i);
            // Size is the rect's width and height truncated to int, and the left and top margins
            // put the view at the rect's corner; left 10.7 and right 110.2 give a 99-pixel width.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (rect.right - rect.left), (int) (rect.bottom - rect.top));
            params.setMargins((int) rect.left, (int) rect.top, 0, 0);
            caption.setLayoutParams(params);
            frameContainer.addView(caption);
        }
    }
}
