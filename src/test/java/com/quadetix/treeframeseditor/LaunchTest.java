/*
 * Tests of the start-up path. The launcher intent opens PermissionActivity, which with permissions
 * granted moves on to SplashActivity, and the splash fills its progress bar before starting
 * StartActivity. Each screen is built from the intent the previous one started. Other tests check
 * that back on the splash leaves nothing started later, and that refused permissions are asked for
 * again.
 */
package com.quadetix.treeframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ProgressBar;

import com.quadetix.treeframeseditor.PictureFrames.PermissionActivity;
import com.quadetix.treeframeseditor.PictureFrames.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start: `mvn -B test -Dtest=LaunchTest` runs the manifest's launcher and writes a PNG
 * of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component by reflection. T is inferred from the
        // caller's variable, so a screen other than the expected one fails at that assignment with
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherGoesThroughSplashToHome() throws Exception {
        // Granted up front so the permission screen has nothing to ask and starts the next screen.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quadetix.treeframeseditor");
        Activity permission = start(launch);
        assertEquals(PermissionActivity.class, permission.getClass());
        Screens.screenshot(permission, "1-permission");

        final SplashActivity splash = start(shadowOf(permission).getNextStartedActivity());
        Screens.screenshot(splash, "2-splash");
        long begin = System.currentTimeMillis();
        // Runs the app until the splash has started its next screen, peeking so the intent stays
        // queued for later. At least 4000 ms of real time must have passed by then, and the bar
        // must read 100.
        Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Screens.idle();
        assertTrue(System.currentTimeMillis() - begin >= 4000);
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());

        Activity home = start(shadowOf(splash).getNextStartedActivity());
        assertEquals(StartActivity.class, home.getClass());
        Screens.screenshot(home, "3-home");
    }

    @Test
    public void backOnTheSplashOpensNoStartScreenLater() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        long begin = System.currentTimeMillis();
        // Keeps the app running past 5.5 s of real time, so any delayed start still pending would
        // have fired.
        Screens.idleUntil(() -> System.currentTimeMillis() - begin > 5500);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsAreAskedForAgain() {
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        // Without granted permissions, onCreate asks with request code 123, which the shadow
        // records as a started ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // the framework ends the pending request before it reports the refusal
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A refusal shows the message and asks again with the same code; the final null read shows
        // exactly one new request was started.
        assertEquals("Camera and storage permissions are needed", ShadowToast.getTextOfLatestToast());
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
