/*
 * Robolectric tests of the shop screen, opened with the home button's intent. They check which
 * page the WebView loads first: the opt-in page until either opt-in flag is set, the shop base URL
 * after that, an override URL when a ShopActivity preference asks for it, and a bundled asset when
 * offline. They also check how the toolbar buttons and the progress bar follow the WebView, and
 * which links end the opt-in or leave the app.
 */
package com.elneria.quitsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    /**
     * Robolectric gives each test a fresh application and fresh preferences, so flags set in one
     * test do not reach another.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * UiStrings.shopUrl is a mutable static. One test overrides it, so its value is saved here and
     * put back after each test.
     */
    private final String shopUrl = UiStrings.shopUrl;

    @After
    public void restoreShopUrl() {
        UiStrings.shopUrl = shopUrl;
    }

    private static ShopActivity openShop() {
        return Robolectric.buildActivity(ShopActivity.class, AppLauncher.click(R.id.home_shop))
            .setup().get();
    }

    private static WebView webView(ShopActivity shop) {
        return shop.findViewById(R.id.shop_screen_webView);
    }

    /**
     * Opens a new shop screen, so the screen reads the preferences as they stand now, and returns
     * the last URL its WebView loaded.
     */
    private static String startPage() {
        return shadowOf(webView(openShop())).getLastLoadedUrl();
    }

    @Test
    public void opensWithTitleAndTheOptInPageUntilAnswered() {
        ShopActivity shop = openShop();

        assertEquals(UiStrings.shopLabel, ((TextView) shop.findViewById(R.id.title_shop)).getText());
        assertEquals(UiStrings.optInUrl, shadowOf(webView(shop)).getLastLoadedUrl());
        AppUtils.setFlag(app, PreferenceKeys.optIn);
        // Setting optIn after the first screen opened only affects screens opened later, and
        // startPage builds a new one.
        assertEquals(UiStrings.shopBaseUrl, startPage());
    }

    @Test
    public void overridePreferenceLoadsShopUrlAndOfflineBeatsIt() throws Exception {
        // noThanks is set first, so the opt-in page is out of the way and the override decides the
        // start page.
        AppUtils.setFlag(app, PreferenceKeys.noThanks);
        UiStrings.shopUrl = "https://shop.calmmindstudio.example/override";
        // The override flag lives in the ShopActivity preferences file, not the shared
        // HomeActivity file. commit writes it at once, before the screen opens.
        app.getSharedPreferences("ShopActivity", Context.MODE_PRIVATE).edit()
            .putBoolean(PreferenceKeys.shopUrlOverride, true).commit();
        assertEquals(UiStrings.shopUrl, startPage());

        // A null active network makes AppUtils.isOnline false. The offline page then wins even
        // though the override is still set.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
            .setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/default_EN.html", startPage());
        // The WebView shadow only records the URL, so the asset file is opened directly to check
        // that it exists and has a first byte.
        try (InputStream page = app.getAssets().open("default_EN.html")) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void buttonsDriveTheWebViewAndCloseSlidesDown() {
        ShopActivity shop = openShop();
        ShadowWebView web = shadowOf(webView(shop));
        // Two history entries are pushed before clicking. The counts below show that each button
        // makes exactly one call on the WebView.
        web.pushEntryToHistory("https://a.example");
        web.pushEntryToHistory("https://b.example");

        shop.findViewById(R.id.shop_back).performClick();
        shop.findViewById(R.id.shop_forward).performClick();
        shop.findViewById(R.id.shop_refresh).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());

        shop.findViewById(R.id.shop_close).performClick();
        assertTrue(shop.isFinishing());
        assertEquals(R.anim.slide_down, shadowOf(shop).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void arrowsMatchHistoryAndProgressShowsWhileLoading() {
        ShopActivity shop = openShop();
        WebView webView = webView(shop);
        // The client's callbacks are called directly, in place of the WebView's own page events.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, "https://a.example", null);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.progress1).getVisibility());
        client.onPageFinished(webView, "https://a.example");
        assertEquals(View.GONE, shop.findViewById(R.id.progress1).getVisibility());
        // Each arrow is a pair of views, and exactly one of each pair is visible. With no history
        // both arrows show their disabled twin.
        assertEquals(View.GONE, shop.findViewById(R.id.shop_back).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_back_disabled).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shop_forward).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_forward_disabled).getVisibility());

        shadowOf(webView).pushEntryToHistory("https://a.example");
        shadowOf(webView).pushEntryToHistory("https://b.example");
        shadowOf(webView).pushEntryToHistory("https://c.example");
        // After three entries and one goBack the WebView sits on b, with a behind and c ahead, so
        // onPageFinished shows both live arrows.
        webView.goBack();
        client.onPageFinished(webView, "https://b.example");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_back).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shop_back_disabled).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_forward).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shop_forward_disabled).getVisibility());
    }

    @Test
    public void formSubmitAndNoThanksLinksEndTheOptInPage() {
        WebView webView = webView(openShop());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false lets the WebView go on loading the submit URL itself, while the screen
        // records that the opt-in was answered.
        assertFalse(client.shouldOverrideUrlLoading(webView, UiStrings.optInUrl + "?formsubmit=1"));
        assertFalse(AppUtils.shouldShowOptIn(app));
        assertEquals(UiStrings.shopBaseUrl, startPage());

        // Clearing the shared file resets optIn, so the nothanks link can be tested from a fresh
        // state on the same client.
        app.getSharedPreferences("HomeActivity", Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(AppUtils.shouldShowOptIn(app));
        assertFalse(client.shouldOverrideUrlLoading(webView, UiStrings.optInUrl + "?nothanks=1"));
        assertFalse(AppUtils.shouldShowOptIn(app));
    }

    @Test
    public void externalLinkOpensOutsideTheApp() {
        ShopActivity shop = openShop();
        WebView webView = webView(shop);
        String link = "https://calmmindstudio.example/app?ext=1";

        // For this link the client returns true, so the WebView does not load it, and the screen
        // starts an ACTION_VIEW intent carrying the exact URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent view = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }
}
