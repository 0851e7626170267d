/*
 * Shows the page at AdPolicy.WEB_PAGE_URL in a WebView with JavaScript enabled. A progress dialog
 * covers the screen until a page finishes loading. Links that are not http or https go to another
 * app, while web links load in place. Load errors appear as a toast.
 */
package com.quadetix.treeframeseditor;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AdPolicy;
import unnamed.BaseActivity;

public class SplashWebActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Closes the screen right away instead of going back through the WebView's page history.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_web);

        progressDialog =new ProgressDialog(this);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new PageWebViewClient());

        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        webView.loadUrl(AdPolicy.WEB_PAGE_URL);
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean urlLogic = false;

            // if url is not http or https
            if (!url.startsWith("http:")&&!url.startsWith("https:")) {

                Intent callIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                try {
                    startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                urlLogic = true;

            }

            return urlLogic;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String
                description, String failingUrl) {

            // Shows the WebView's error description as a toast. The progress dialog is not
            // dismissed here.
            Toast.makeText(SplashWebActivity.this, description,
                    Toast.LENGTH_SHORT).show();
        }

        public void onPageFinished(WebView view, String url) {

            // This callback can run for every page that loads, so the dialog is dismissed only
            // while it is still showing.
            if (progressDialog.isShowing()) {

                progressDialog.dismiss();

            }

        }


    }

}
