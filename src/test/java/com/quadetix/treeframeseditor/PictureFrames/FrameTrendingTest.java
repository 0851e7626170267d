/*
 * Binds EditorJobsTest to the FrameTrending editor under Robolectric. The instance initializer
 * maps each inherited role field to this layout's view ids; folderString is not assigned, so it
 * keeps the base class's value. The methods supply the activity class, its static slot list, the
 * first of StickerListLoader.coordinates and the progress bar id. The rest reset or set
 * FrameTrending's statics and hand parsing to the running activity.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.app.Activity;

import com.quadetix.treeframeseditor.R;

import java.util.ArrayList;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FrameBounds;
import unnamed.StickerListLoader;
import unnamed.FrameSlotView;

@RunWith(RobolectricTestRunner.class)
public class FrameTrendingTest extends EditorJobsTest {
    {
        // Runs for each new test instance, after the superclass constructor and before any test
        // uses the fields.
        homeButton = "Trending";
        frameList = R.id.frame_listView;
        stickerList = R.id.sticker_listView;
        stickerTool = R.id.stickerButton;
        colourTool = R.id.filterButton;
        seekBar = R.id.filterSeekBar;
        apply = R.id.prTransLayout;
        done = R.id.rtLayout1;
        cancel = R.id.deleteImage;
        flipH = R.id.flipHorizontalButton;
        flipV = R.id.flipVerticalButton;
        rotate = R.id.rotateButton;
        canvas = R.id.canvasLayout;
        preview = R.id.previewImage;
        stickerView = R.id.sticker_view;
        lock = R.id.iconlock;
        camera = R.id.darkroom;
        gallery = R.id.galleryRoom;
        editBar = R.id.tbLayout;
        discardYes = R.id.yesdiscard;
        discardNo = R.id.nodiscard;
    }

    Class<? extends Activity> editor() {
        return FrameTrending.class;
    }

    ArrayList<FrameSlotView> slots() {
        return FrameTrending.frameViews;
    }

    String firstCoordinates() {
        return StickerListLoader.coordinates[0];
    }

    int progressBar() {
        return R.id.pBar1;
    }

    /**
     * These statics survive an activity's end, so each is set back explicitly: no slots or bitmap,
     * zero images, four free frames and -1 as the selected id.
     */
    void resetStatics() {
        FrameTrending.frameViews = null;
        FrameTrending.pickedBitmap = null;
        FrameTrending.loadedImageCount = 0;
        FrameTrending.freeFrameCount = 4;
        FrameTrending.selectedFrameId = -1;
    }

    void setPendingSticker(String path) {
        FrameTrending.pendingStickerPath = path;
    }

    void setPendingFrame(String frameUrl, String thumbUrl, String name, String coordinates) {
        FrameTrending.pendingFramePath = frameUrl;
        // frameUrl receives the same value as pendingFramePath.
        FrameTrending.frameUrl = frameUrl;
        FrameTrending.frameThumbUrl = thumbUrl;
        FrameTrending.frameName = name;
        FrameTrending.frameCoordinates = coordinates;
    }

    ArrayList<FrameBounds> parse(float widthRatio, float heightRatio, String coordinates) {
        // Only valid once activity holds a started FrameTrending; a null field gives a
        // NullPointerException at the call, another type a ClassCastException.
        return ((FrameTrending) activity).parseCoordinates(widthRatio, heightRatio, coordinates);
    }
}
