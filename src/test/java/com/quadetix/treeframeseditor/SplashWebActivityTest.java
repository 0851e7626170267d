/*
 * Starts SplashWebActivity under Robolectric and drives its WebViewClient by hand, reading the
 * results from shadows. The test checks the page request and JavaScript setting made during setup.
 * It then checks how mailto, https and unresolvable links are routed. Finally it checks that a
 * load error reaches a toast and that finishing the page closes the waiting dialog.
 */
package com.quadetix.treeframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdPolicy;

@RunWith(RobolectricTestRunner.class)
public class SplashWebActivityTest {
    @Test
    public void loadsThePageAndHandlesLinksErrorsAndTheEnd() {
        SplashWebActivity activity = Robolectric.setupActivity(SplashWebActivity.class);
        WebView web = activity.findViewById(R.id.webView);
        // setupActivity runs the whole start-up, so loadUrl must have been called with this URL by
        // the time it returns.
        assertEquals(AdPolicy.WEB_PAGE_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The latest dialog is taken as the waiting indicator, and it must be showing before the
        // page finishes.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the activity handles the link itself, here by starting an ACTION_VIEW intent
        // with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.com"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:someone@example.com", out.getDataString());
        // A plain https link returns false and starts nothing, leaving the WebView to load it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/next"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // a link that no installed app opens is still kept from the page
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric's startActivity throws when nothing resolves the
        // intent; true is still expected, so no exception may escape.
        assertTrue(client.shouldOverrideUrlLoading(web, "intent-only:nothing"));
        shadowOf(activity.getApplication()).checkActivities(false);

        // Only the description is expected to reach the toast.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", AdPolicy.WEB_PAGE_URL);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        client.onPageFinished(web, AdPolicy.WEB_PAGE_URL);
        assertFalse(wait.isShowing());
    }
}
