/*
 * Robolectric tests of the home screen. Each test sets the online state, starts StartActivity,
 * drives its buttons, back key and options menu, and checks the screen, link or share intent
 * started, or the dialog or message shown instead. Started intents are read from the activity's
 * shadow.
 */
package com.quadetix.treeframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import com.quadetix.treeframeseditor.PictureFrames.FrameActivity;
import com.quadetix.treeframeseditor.PictureFrames.FrameActivityWithText;
import com.quadetix.treeframeseditor.PictureFrames.FrameQuotes;
import com.quadetix.treeframeseditor.PictureFrames.FrameTrending;
import com.quadetix.treeframeseditor.PictureFrames.StartActivity;
import com.quadetix.treeframeseditor.share.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdPolicy;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The app's store listing link, expected from the rate item and inside the share text.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.quadetix.treeframeseditor";

    /**
     * The online state is set before setup so it holds from onCreate on.
     */
    StartActivity home(boolean online) {
        Screens.setOnline(online);
        return Robolectric.setupActivity(StartActivity.class);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly. Returns
     * true when any such view is shown, meaning it and all its ancestors are visible and attached
     * to a window.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    String opened(StartActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void editorButtonsAndMyCreationsOpenTheirScreens() {
        StartActivity activity = home(true);
        String[] labels = {"Collage", "Borders", "Quotes", "Trending"};
        Class<?>[] screens = {FrameActivityWithText.class, FrameActivity.class, FrameQuotes.class, FrameTrending.class};
        for (int i = 0; i < labels.length; i++) {
            View root = activity.findViewById(R.id.root_layout);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches views whose text contains the label, ignoring case, so
            // get(0) takes the first match in tree order.
            root.findViewsWithText(found, labels[i], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            assertEquals(screens[i].getName(), opened(activity));
        }
        activity.findViewById(R.id.img_start_mycreations).performClick();
        assertEquals(MyCreationActivity.class.getName(), opened(activity));
    }

    @Test
    public void backOnlineAsksAndNoStays() {
        StartActivity activity = home(true);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_exitdialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOfflineWarnsThenASecondBackExits() {
        StartActivity activity = home(false);
        activity.onBackPressed();
        // The warning is searched for inside the activity's own window rather than among toasts;
        // idle lets posted work run first.
        Screens.idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Press Again To Exit"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOnline() {
        StartActivity activity = home(true);
        // This item id opens the store listing. Each click is checked before the next one, so
        // every intent read belongs to the click just made.
        shadowOf(activity).clickMenuItem(R.id.menu_item_take_photo);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text) + " Created By :" + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.menu_item_quiz);
        assertEquals(SplashWebActivity.class.getName(), opened(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_item_more_apps);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AdPolicy.MORE_APPS_URL, more.getDataString());
    }

    @Test
    public void rateWithNoAppForTheStoreLinkShowsAMessage() {
        StartActivity activity = home(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no app
        // resolves the intent, so the screen must answer with the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_item_take_photo);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOfflineShowsToasts() {
        StartActivity activity = home(false);
        shadowOf(activity).clickMenuItem(R.id.menu_item_take_photo);
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.menu_item_quiz);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // The quiz and more-apps messages are identical, so the toast log is cleared to prove the
        // next one comes from the more-apps click.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.menu_item_more_apps);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // None of the three offline clicks may start anything.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
