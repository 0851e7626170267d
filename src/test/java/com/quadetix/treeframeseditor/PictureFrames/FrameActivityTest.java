/*
 * Binds the shared editor checks in EditorJobsTest to the frame editor. An instance initializer
 * fills the inherited view id fields, and small methods hand over the activity class, its static
 * slot list, the first border layout string and coordinate parsing. FrameActivity keeps its
 * working state in static fields, so resetStatics restores their start values and the setPending
 * methods write into them directly. checkShareScreen opens the share screen from the saved image's
 * intent and checks both the picture it shows and what it sends.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.share.ImageShareActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BorderListLoader;
import unnamed.FrameBounds;
import unnamed.FrameSlotView;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest extends EditorJobsTest {
    {
        // The instance initializer runs before the constructor body, so every inherited id field
        // is set before any test method reads it.
        homeButton = "Borders";
        frameList = R.id.optionsList2;
        stickerList = R.id.sticker_list;
        stickerTool = R.id.stickerTool;
        colourTool = R.id.brightnessTool;
        seekBar = R.id.brightnessSeekBar;
        apply = R.id.applyTool;
        done = R.id.donebutton;
        cancel = R.id.cancelbutton;
        flipH = R.id.flipHorizontal;
        flipV = R.id.flipVertical;
        rotate = R.id.rotateTool;
        canvas = R.id.canvasWrapper;
        preview = R.id.mainPhoto;
        stickerView = R.id.stickerView;
        lock = R.id.iconlock;
        camera = R.id.cameraOption;
        gallery = R.id.galleryOption;
        editBar = R.id.editToolbar;
        discardYes = R.id.yesbutton;
        discardNo = R.id.nobutton;
    }

    Class<? extends Activity> editor() {
        return FrameActivity.class;
    }

    ArrayList<FrameSlotView> slots() {
        return FrameActivity.frameViews;
    }

    String firstCoordinates() {
        return BorderListLoader.coordinates[0];
    }

    int progressBar() {
        return R.id.progressBar;
    }

    void resetStatics() {
        // Static fields outlive each activity instance, so without this reset one test's slots,
        // picked bitmap and counters would carry into the next test.
        FrameActivity.frameViews = null;
        FrameActivity.pickedBitmap = null;
        FrameActivity.loadedCount = 0;
        FrameActivity.freeFrameCount = 4;
        FrameActivity.selectedFrameId = -1;
    }

    void setPendingSticker(String path) {
        FrameActivity.pendingStickerPath = path;
    }

    void setPendingFrame(String frameUrl, String thumbUrl, String name, String coordinates) {
        FrameActivity.pendingFramePath = frameUrl;
        // The same URL goes into both pendingFramePath and framePath, so the pending frame and the
        // current frame agree.
        FrameActivity.framePath = frameUrl;
        FrameActivity.thumbPath = thumbUrl;
        FrameActivity.frameName = name;
        FrameActivity.selectedCoordinates = coordinates;
    }

    @Override
    void checkShareScreen(Intent intent, Bitmap saved) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById runs.
        ImageShareActivity share = Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        // Only the widths are compared, so the shown bitmap need not be the same object as the
        // saved one.
        assertEquals(saved.getWidth(), shown.getWidth());
        share.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser, and the actual ACTION_SEND intent is nested in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The streamed file must carry the PhotoEditorShare prefix and be non-empty, which shows
        // the image was written out before it was shared.
        assertTrue(file.getName().startsWith("PhotoEditorShare") && file.length() > 0);
    }

    ArrayList<FrameBounds> parse(float widthRatio, float heightRatio, String coordinates) {
        // The cast is valid only while the inherited activity field holds a FrameActivity.
        return ((FrameActivity) activity).parseCoordinates(widthRatio, heightRatio, coordinates);
    }
}
