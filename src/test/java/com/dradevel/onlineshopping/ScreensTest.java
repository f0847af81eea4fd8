/*
 * Robolectric tests of the secondary screens, each started by Start.start with the shop server
 * answering. They cover webview's title, loaded url and back image, and the texts of Contact_Us
 * and Return. They also cover the site and product-link lists with their taps, the no-data toast,
 * and the null result of the HTTP helpers when nothing listens. The helper loaded waits until a
 * list has rows, and text reads a TextView by id from an activity's window.
 */
package com.dradevel.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webviewLoadsUrlUnderHeaderAndBackImageGoesBack() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://shop.example/Terms.php").putExtra("header", "Privacy Policy");
        webview page = Start.start(webview.class, intent);
        assertEquals("Privacy Policy", text(page, R.id.tv_title));
        // Robolectric loads no page, so the shadow's record of the last loadUrl argument stands
        // for the load.
        assertEquals("http://shop.example/Terms.php", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        // With nothing else handling it, onBackPressed finishes the activity, and isFinishing
        // shows that.
        assertTrue(page.isFinishing());
    }

    @Test
    public void contactUsAndReturnShowTheirTitleAndText() throws Exception {
        Activity contact = Start.start(Contact_Us.class, new Intent());
        assertEquals("Contact Us", text(contact, R.id.tv_title));
        assertTrue(text(contact, R.id.tv_text).contains("write to us"));
        // Return reuses the Contact_Us screen and differs only by the string ids its constructor
        // sets before onCreate reads them.
        Activity ret = Start.start(Return.class, new Intent());
        assertEquals("Return", text(ret, R.id.tv_title));
        assertTrue(text(ret, R.id.tv_text).contains("return policy"));
    }

    @Test
    public void shoppingSitesListShopsAndTapOpensOne() throws Exception {
        Activity sites = Start.start(All_shoppning_store.class, new Intent());
        RecyclerView list = loaded(sites);
        // The server answers with three shops. Row 1's name is checked, and its tap must carry the
        // same row's url and name.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Green Market", Start.text(list.getChildAt(1), R.id.tv_coupons_name));
        Start.tap(list, 1);
        Intent started = shadowOf(sites).getNextStartedActivity();
        assertEquals(webview.class.getName(), started.getComponent().getClassName());
        assertEquals("http://shop.example/green/", started.getStringExtra("url"));
        assertEquals("Green Market", started.getStringExtra("header"));
    }

    @Test
    public void productLinksListAndTapOpensOne() throws Exception {
        // URL_activity posts the id extra, and product 1 has two links.
        Activity links = Start.start(URL_activity.class, new Intent().putExtra("id", "1").putExtra("name", "Running Shoes"));
        assertEquals("Running Shoes", text(links, R.id.tv_title));
        RecyclerView list = loaded(links);
        assertEquals(2, list.getAdapter().getItemCount());
        // These rows use url_adapter_class, whose name view is R.id.title rather than the
        // tv_coupons_name of the site list.
        assertEquals("Running Shoes at Blue Mall", Start.text(list.getChildAt(1), R.id.title));
        Start.tap(list, 1);
        Intent started = shadowOf(links).getNextStartedActivity();
        assertEquals("http://shop.example/blue/shoes", started.getStringExtra("url"));
        assertEquals("Running Shoes at Blue Mall", started.getStringExtra("header"));
    }

    @Test
    public void productWithoutLinksShowsNoDataFound() throws Exception {
        // Product 3 has no links, so the answer has success 0 and the screen shows a toast instead
        // of a list.
        Start.start(URL_activity.class, new Intent().putExtra("id", "3").putExtra("name", "Desk Lamp"));
        // The answer arrives from a background task, so the test polls the looper until a toast
        // has been shown.
        Start.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpHelpersGiveNullWhenNothingAnswers() {
        // Nothing usually listens on port 9 of the loopback address, so both requests fail and
        // each helper returns null. The list screens show that null as a network error.
        assertNull(CustomHttpClient.executeHttpGet("http://127.0.0.1:9/API/slider.php"));
        assertNull(CustomHttpClient.executeHttpPost("http://127.0.0.1:9/API/product_url.php", new ArrayList<NameValuePair>()));
    }

    private static RecyclerView loaded(Activity activity) throws InterruptedException {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // A list gets children only after the background fetch finishes and the adapter is set, so
        // this polls until the first row appears.
        Start.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(Activity activity, int id) {
        return Start.text(activity.getWindow().getDecorView(), id);
    }
}
