/*
 * Binds EditorJobsTest to the FrameQuotes editor under Robolectric. An instance initializer fills
 * the inherited fields with this editor's home button label, a resource-name string and the view
 * ids for each role. The methods give the activity class, the static slot list, the first entry of
 * FrameListLoader.coordinates and the progress bar id. The remaining methods reset FrameQuotes'
 * statics, write its pending frame and sticker statics, and forward coordinate parsing to the
 * running activity.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.app.Activity;

import com.quadetix.treeframeseditor.R;

import java.util.ArrayList;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FrameBounds;
import unnamed.FrameListLoader;
import unnamed.FrameSlotView;

@RunWith(RobolectricTestRunner.class)
public class FrameQuotesTest extends EditorJobsTest {
    {
        // Runs when each instance is built, after the superclass constructor, so every test
        // instance starts with the same ids.
        homeButton = "Quotes";
        folderString = "gallery_folder_name";
        frameList = R.id.frame_horizontal_list;
        stickerList = R.id.sticker_horizontal_list;
        stickerTool = R.id.flip_container;
        colourTool = R.id.rotate_container;
        seekBar = R.id.rotation_seekbar;
        apply = R.id.tool_panel;
        done = R.id.main_toolbar;
        cancel = R.id.close_button;
        flipH = R.id.layer_up_container;
        flipV = R.id.layer_down_container;
        rotate = R.id.delete_container;
        canvas = R.id.frame_picture_container;
        preview = R.id.selected_frame;
        stickerView = R.id.sticker_view;
        lock = R.id.frame_item_lock;
        camera = R.id.camera_container;
        gallery = R.id.gallery_container;
        editBar = R.id.edit_buttons_view;
        discardYes = R.id.yes;
        discardNo = R.id.no;
    }

    Class<? extends Activity> editor() {
        return FrameQuotes.class;
    }

    ArrayList<FrameSlotView> slots() {
        return FrameQuotes.frameViews;
    }

    String firstCoordinates() {
        return FrameListLoader.coordinates[0];
    }

    int progressBar() {
        return R.id.progress_loading;
    }

    /**
     * Statics are not cleared when an activity finishes, so without this they keep whatever the
     * last writer left: slots, bitmap, counts and selection.
     */
    void resetStatics() {
        FrameQuotes.frameViews = null;
        FrameQuotes.sourceBitmap = null;
        FrameQuotes.photoCount = 0;
        FrameQuotes.unlockedFrameCount = 4;
        FrameQuotes.selectedFrameIndex = -1;
    }

    void setPendingSticker(String path) {
        FrameQuotes.pendingStickerPath = path;
    }

    void setPendingFrame(String frameUrl, String thumbUrl, String name, String coordinates) {
        FrameQuotes.pendingFramePath = frameUrl;
        // The one URL goes to both pendingFramePath and framePath.
        FrameQuotes.framePath = frameUrl;
        FrameQuotes.thumbPath = thumbUrl;
        FrameQuotes.frameFileName = name;
        FrameQuotes.selectedCoordinates = coordinates;
    }

    ArrayList<FrameBounds> parse(float widthRatio, float heightRatio, String coordinates) {
        // Casts the inherited activity field, so this needs a started FrameQuotes there; a null
        // field ends in a NullPointerException on the call, another activity type in a
        // ClassCastException.
        return ((FrameQuotes) activity).parseFrameCoordinates(widthRatio, heightRatio, coordinates);
    }
}
