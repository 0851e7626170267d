/*
 * Home screen that routes to the frame editors, the user's saved creations, a web page and the
 * app's sharing and store links. Opening any of those screens is followed by a shared interstitial
 * ad, but only when one is already loaded, and the interstitial reloads itself after each close.
 * Ads load only when AdPolicy reports a network. Back behaves in one of two ways: offline it needs
 * a double press to exit, and online it opens an exit dialog that also hosts a native ad. The
 * native ad and the rectangle banner are released in onDestroy.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.SplashWebActivity;
import com.quadetix.treeframeseditor.share.MyCreationActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPolicy;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.BannerAdView;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;

public class StartActivity extends BaseActivity {

    RelativeLayout rootLayout;

    private AdView bannerAd;
    private LinearLayout bannerAdContainer;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adChoicesContainer;
    private ProgressBar adProgress;
    private LinearLayout nativeAdView;

    SharedPreferences prefs;
    boolean firstTime;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AlertDialog exitDialog = null;

    /**
     * Inflates the exit layout and starts a native ad load into it before the dialog is built. The
     * dialog cannot be cancelled, so only its two buttons close it. Yes dismisses the dialog and
     * ends the process, while no only dismisses it. Any exception raised while building the dialog
     * is caught and dropped, so no dialog appears.
     */
    public void showExitDialog() {
        try {
            final View view = View.inflate(StartActivity.this, R.layout.dialog_exit, null);
            showHomeScreenFacebookAds(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
            builder.setView(view);

            ((TextView) view.findViewById(R.id.tv_exitdialog_yes)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // exitDialog is read only when a button is clicked. By then it has
                            // been assigned, because the assignment comes before show().
                            exitDialog.dismiss();
                            System.exit(0);
                        }
                    });

            ((TextView) view.findViewById(R.id.tv_exitdialog_no)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    });
            // The field has to be set before show(), because both click listeners dismiss through
            // it rather than through a local variable.
            exitDialog = builder.create();
            exitDialog.setCancelable(false);
            exitDialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Opens the target screen first, then shows the interstitial only when isLoaded() reports true.
     * gotoNext, gotoQuotes, gotoTrending and the my-creations button follow the same order.
     */
    public void gotoMove(View v) {
        startActivity(new Intent(getApplicationContext(), FrameActivityWithText.class));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void gotoNext(View v) {
        startActivity(new Intent(getApplicationContext(), FrameActivity.class));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void gotoQuotes(View v) {
        startActivity(new Intent(getApplicationContext(), FrameQuotes.class));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void gotoTrending(View v) {
        startActivity(new Intent(getApplicationContext(), FrameTrending.class));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Offline, the process only exits when a second press comes within 2000 ms of the one
        // before it. For example, presses at t and t + 1500 exit, while a press at t + 2500 just
        // shows the snackbar again. The time is recorded on every press, so each press restarts
        // the window.
        if (!AdPolicy.isNetworkAvailable(this)) {
            if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Snackbar.make(this.rootLayout, "Press Again To Exit", Snackbar.LENGTH_SHORT).show();
            }
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start);

        this.rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        // The rectangle banner is created whether or not the device is online. That is why
        // onDestroy always finds it set, even though it is only added to a layout and loaded when
        // online.
        this.bannerAd = new AdView(this, getString(R.string.banner_placement_id), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        this.bannerAdContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Online, two banners load: a BannerAdView added straight to the root layout, and the
        // 250-high rectangle placed in its own container.
        if (AdPolicy.isNetworkAvailable(this)) {
            BannerAdView bannerView = new BannerAdView(this);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(getString(R.string.banner_unit_id));
            rootLayout.addView(bannerView);
            bannerView.loadAd(new AdRequest.Builder().build());
            this.bannerAdContainer.addView(this.bannerAd);
            this.bannerAd.loadAd();
        }

        // The interstitial is always created, so the navigation methods can call isLoaded()
        // without a null check. It only loads when online, so offline isLoaded() returns false and
        // no ad is shown.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        this.adRequest = new AdRequest.Builder().build();

        if (AdPolicy.isNetworkAvailable(this))
            this.interstitialAd.loadAd(this.adRequest);

        // After the first load, the listener's onAdClosed handles every later load, reusing the
        // same adRequest.
        this.interstitialAd.setAdListener(new InterstitialReloadListener());


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        firstTime = prefs.getBoolean("FirsTime_Hair", true);

        // Follows the same order as the goto methods: start the screen, then show the interstitial
        // if one is loaded.
        ImageView myCreationsButton = (ImageView) findViewById(R.id.img_start_mycreations);
        myCreationsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent myIntent = new Intent(
                        getApplicationContext(),
                        MyCreationActivity.class);
                startActivity(myIntent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_start, menu);
        return true;
    }

    /**
     * The native ad is set only after the exit dialog has been opened at least once, so it needs
     * the null check.
     */
    protected void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every item returns true, so the menu event is always consumed. Offline, the network items
     * show a short toast instead.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Whatever its id suggests, online this item opens the store listing page built from
            // this app's package name. The toast covers the case where no activity can open that
            // link.
            case R.id.menu_item_take_photo:
                if (AdPolicy.isNetworkAvailable(this)) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }

                    break;
                } else
                    Toast.makeText(getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_item_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + " Created By :https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App"));
                break;
            // Opens SplashWebActivity only when online. Otherwise it shows a toast and the break
            // skips the launch.
            case R.id.menu_item_quiz:
                if (!AdPolicy.isNetworkAvailable(this)) {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    break;
                }
                startActivity(new Intent(getApplicationContext(), SplashWebActivity.class));
                break;
            case R.id.menu_item_more_apps:
                if (AdPolicy.isNetworkAvailable(this)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPolicy.MORE_APPS_URL)));
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }


    /**
     * Destroys any earlier native ad before creating a new one, so only the ad made by the latest
     * call is kept. The progress bar stays visible until the ad loads, fails, is clicked or logs
     * an impression. Exceptions thrown while setting up or loading are swallowed.
     */
    public void showHomeScreenFacebookAds(View view) {
        try {
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_placement_id));
            this.adProgress = (ProgressBar) view.findViewById(R.id.exit_ad_progress);
            this.nativeAdContainer = (LinearLayout) view.findViewById(R.id.exit_ad_container);
            this.adProgress.setVisibility(View.VISIBLE);
            // The listener fills the exit dialog's container. The containers and the progress bar
            // are fields, so later callbacks refer to the views from the most recent call.
            this.nativeAd.setAdListener(new AdListener() {
                public void onError(Ad ad, AdError adError) {
                    StartActivity.this.nativeAdContainer.setVisibility(View.INVISIBLE);
                    StartActivity.this.adProgress.setVisibility(View.INVISIBLE);
                }

                public void onAdLoaded(Ad ad) {
                    try {
                        if (StartActivity.this.nativeAd != null) {
                            // Unregisters the views from the earlier registration before the
                            // container is cleared and the ad view is inflated again.
                            StartActivity.this.nativeAd.unregisterView();
                            StartActivity.this.nativeAdView = (LinearLayout) LayoutInflater.from(StartActivity.this).inflate(R.layout.native_save, StartActivity.this.nativeAdContainer, false);
                            StartActivity.this.nativeAdContainer.removeAllViews();
                            StartActivity.this.nativeAdContainer.addView(StartActivity.this.nativeAdView);
                            StartActivity.this.adChoicesContainer = (LinearLayout) StartActivity.this.nativeAdView.findViewById(R.id.ad_choices_container);
                            ImageView nativeAdIcon = (ImageView) StartActivity.this.nativeAdView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) StartActivity.this.nativeAdView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) StartActivity.this.nativeAdView.findViewById(R.id.native_ad_media);
                            TextView nativeAdBody = (TextView) StartActivity.this.nativeAdView.findViewById(R.id.native_ad_body);
                            Button nativeAdCallToAction = (Button) StartActivity.this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
                            nativeAdTitle.setText(StartActivity.this.nativeAd.getAdTitle());
                            nativeAdBody.setText(StartActivity.this.nativeAd.getAdBody());
                            nativeAdCallToAction.setText(StartActivity.this.nativeAd.getAdCallToAction());
                            NativeAd.downloadAndDisplayImage(StartActivity.this.nativeAd.getAdIcon(), nativeAdIcon);
                            nativeAdMedia.setNativeAd(StartActivity.this.nativeAd);
                            StartActivity.this.adChoicesContainer.addView(new AdChoicesView(StartActivity.this, StartActivity.this.nativeAd, true));
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            // The whole container is registered, but only the title and
                            // call-to-action are listed as clickable views.
                            StartActivity.this.nativeAd.registerViewForInteraction(StartActivity.this.nativeAdContainer, clickableViews);
                            StartActivity.this.adProgress.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Hides the container when binding fails, but the progress bar stays at
                        // its last visibility.
                        StartActivity.this.nativeAdContainer.setVisibility(View.INVISIBLE);
                    }
                }

                public void onAdClicked(Ad ad) {
                    StartActivity.this.adProgress.setVisibility(View.GONE);
                }

                public void onLoggingImpression(Ad ad) {
                    StartActivity.this.adProgress.setVisibility(View.GONE);
                }
            });
            this.nativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the interstitial as soon as one is closed so the next navigation can show another. A
     * failed load is ignored, so after a failure nothing is loaded until an ad is next closed.
     */
    class InterstitialReloadListener extends InterstitialListener {

        @Override
        public void onAdClosed() {
            StartActivity.this.interstitialAd.loadAd(StartActivity.this.adRequest);
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }
    }
}
