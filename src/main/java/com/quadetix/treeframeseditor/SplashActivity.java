/*
 * Splash screen that fills a tinted progress bar on a background thread and then opens the start
 * screen. The worker thread and the UI thread share the progress field: the worker raises it, and
 * each posted ProgressUpdater copies it into the bar.
 */
package com.quadetix.treeframeseditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.quadetix.treeframeseditor.PictureFrames.StartActivity;

public class SplashActivity extends Activity
{
	private Handler       handler     = new Handler();
	private int           progress    = 0 ;
	ProgressBar           progressBar ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		progressBar = findViewById(R.id.progressBar);
		progressBar.setProgress(0);
		progressBar.setSecondaryProgress(100);

		int drawableColor = getResources().getColor(R.color.splash_bar);
		progressBar.getIndeterminateDrawable().setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN);
		progressBar.getProgressDrawable().setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN);

		progress =0;

		// Runs the count on its own thread so the one-second sleeps do not block the UI thread.
		Thread t = new Thread(new ProgressRunnable());
		t.start();
	}
	class ProgressRunnable implements Runnable {

		@Override
		public void run() {

			// advance the progress bar in steps, then open the start screen
			while (progress < 100) {
				// Five steps of 20 take progress from 0 to 100, about one second apart, so the
				// start screen opens after roughly 5.1 seconds.
				progress += 20;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The bar is updated through the handler because views may only be changed on the
				// UI thread that created the handler.
				handler.post(new ProgressUpdater());
			}
			if(progress >=100)
			{
				try {
					Thread.sleep(100);
					// Back already closed the splash, so the start screen is not opened behind it.
					if (!isFinishing()) {
						startActivity(new Intent(getBaseContext(), StartActivity.class));
						SplashActivity.this.finish();
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		class ProgressUpdater implements Runnable {

			public void run() {
				progressBar.setProgress(progress);
			}

		}
	}

}
