package com.quadetix.treeframeseditor.PictureFrames;

import static org.robolectric.Shadows.shadowOf;

import com.quadetix.treeframeseditor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        FrameActivity a = Robolectric.buildActivity(FrameActivity.class).setup().get();
        Screens.idleUntil(() -> FrameActivity.frameViews != null);
        Screens.idle();
        System.out.println("slots " + FrameActivity.frameViews.size()+" canvas "+a.canvasWidth+"x"+a.canvasHeight+" prev "+a.previewImage.getWidth()+"x"+a.previewImage.getHeight()+" root "+a.getWindow().getDecorView().getWidth()+"x"+a.getWindow().getDecorView().getHeight()+" cl "+a.canvasLayout.getWidth()+"x"+a.canvasLayout.getHeight()+" bmp "+a.frameBitmap.getWidth()+"x"+a.frameBitmap.getHeight());
        for (int id : new int[]{com.quadetix.treeframeseditor.R.id.toolbar, com.quadetix.treeframeseditor.R.id.bottombar, com.quadetix.treeframeseditor.R.id.optionsList2, com.quadetix.treeframeseditor.R.id.banner, com.quadetix.treeframeseditor.R.id.editToolbar}) { android.view.View v = a.findViewById(id); System.out.println("view " + a.getResources().getResourceEntryName(id) + " " + v.getLeft()+","+v.getTop()+" "+v.getWidth()+"x"+v.getHeight()+" vis "+v.getVisibility()); }
        for (unnamed.FrameSlotView v : FrameActivity.frameViews) System.out.println(v.getLeft()+","+v.getTop()+" "+v.getWidth()+"x"+v.getHeight());
        Screens.screenshot(a, "frame");
        FrameQuotes q = Robolectric.buildActivity(FrameQuotes.class).setup().get();
        Screens.idleUntil(() -> FrameQuotes.frameViews != null);
        Screens.idle();
        Screens.screenshot(q, "quotes");
        FrameTrending t = Robolectric.buildActivity(FrameTrending.class).setup().get();
        Screens.idleUntil(() -> FrameTrending.frameViews != null);
        Screens.idle();
        Screens.screenshot(t, "trending");
        FrameActivityWithText w = Robolectric.buildActivity(FrameActivityWithText.class).setup().get();
        FrameActivity.frameViews = null;
        Screens.idleUntil(() -> FrameActivity.frameViews != null);
        Screens.idle();
        Screens.screenshot(w, "collage");
    }
}
