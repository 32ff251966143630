/*
 * A full-screen in-app browser for the shop. onCreate picks one start URL, loads it in a
 * JavaScript-enabled WebView, and wires the close, back, forward and refresh buttons to that
 * WebView. A WebViewClient keeps the progress indicator and the active or greyed-out look of back
 * and forward in step with page loads. The same client watches link targets to record opt-in or
 * decline flags and to send marked links to another app.
 */
package com.elneria.quitsmoking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import util.AppUtils;

public class ShopActivity extends Activity
{
    private WebView webView;

    // The Shop screen was closed.
    private void onCloseClicked(View view) {
        AppUtils.logEvent(this,"shop_close_btn_click");
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    // The Shop web view was navigated back.
    private void onBackClicked(View view) {
        webView.goBack();
    }

    // The Shop web view was navigated forward.
    private void onForwardClicked(View view) {
        webView.goForward();
    }

    // The Shop web view was refreshed.
    private void onRefreshClicked(View view) {
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_shop);
        AppUtils.initActivity(this);

        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);

        webView = findViewById(R.id.shop_screen_webView);
        webView.getSettings().setJavaScriptEnabled(true);

        TextView titleView = findViewById(R.id.title_shop);
        titleView.setText(UiStrings.shopLabel);

        ImageButton closeButton = findViewById(R.id.shop_close);
        closeButton.setOnClickListener(v -> onCloseClicked(v));

        ImageButton backButton = findViewById(R.id.shop_back);
        backButton.setOnClickListener(v -> onBackClicked(v));

        ImageButton forwardButton = findViewById(R.id.shop_forward);
        forwardButton.setOnClickListener(v -> onForwardClicked(v));

        ImageButton refreshButton = findViewById(R.id.shop_refresh);
        refreshButton.setOnClickListener(v -> onRefreshClicked(v));

        // Later checks overwrite earlier ones, so the priority is: offline page, then override
        // URL, then opt-in URL, then base URL. For example, with the override flag set and no
        // connection, the bundled page still loads.
        String url = UiStrings.shopBaseUrl;

        if (AppUtils.shouldShowOptIn(getApplicationContext())) {
            url = UiStrings.optInUrl;
        }

        boolean override = sharedPreferences.getBoolean(
            PreferenceKeys.shopUrlOverride, false);

        if (override) {
            url = UiStrings.shopUrl;
        }

        // Offline: fall back to the bundled page.
        if (!AppUtils.isOnline(getApplicationContext())) {
            // With languageCode "EN" this resolves to the asset default_EN.html, so a bundled page
            // must exist for each language code in use.
            url = "file:///android_asset/default_" +
                UiStrings.languageCode + ".html";
        }

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                findViewById(R.id.progress1).setVisibility(View.GONE);
                // Each control has an active view and a greyed-out view. Exactly one of the pair
                // is visible, chosen from the WebView's history after every finished load.
                if (view.canGoBack()) {
                    findViewById(R.id.shop_back).setVisibility(View.VISIBLE);
                    findViewById(R.id.shop_back_disabled).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.shop_back).setVisibility(View.GONE);
                    findViewById(R.id.shop_back_disabled).setVisibility(View.VISIBLE);
                }
                if (view.canGoForward()) {
                    findViewById(R.id.shop_forward).setVisibility(View.VISIBLE);
                    findViewById(R.id.shop_forward_disabled).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.shop_forward).setVisibility(View.GONE);
                    findViewById(R.id.shop_forward_disabled).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at every page start and hidden again in onPageFinished, so it stays
                // visible while a page loads.
                findViewById(R.id.progress1).setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                WebView view, String url) {
                // Returning false lets the WebView load the URL itself. Only external links return
                // true, because they are handed to another app instead.
                boolean returnValue = false;

                // The checks run in order, so a URL containing both "formsubmit=1" and
                // "nothanks=1" sets only the opt-in flag. Pages that set a flag still load in the
                // WebView.
                if (url.contains("formsubmit=1")) {
                    AppUtils.setFlag(getApplicationContext(), PreferenceKeys.optIn);
                } else if (url.contains("nothanks=1")) {
                    AppUtils.setFlag(getApplicationContext(), PreferenceKeys.noThanks);
                } else if (url.contains("ext=1")) {
                    // Links marked as external open outside the app.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
                    returnValue = true;
                }

                return returnValue;
            }
        });
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
