/*
 * Robolectric tests of Home_Page. Each test launches it through Start.launch, so the product grid
 * and slider are filled from the server before it runs. The tests check the two-column grid and
 * the slider moving on, the slider Timer being cancelled on recreate, the menu image toggling the
 * drawer, and each drawer row starting its screen with the right extras. They also check the share
 * chooser and the screens started by tapping a product or a slide. tapAndSettle pairs a click with
 * enough stepped frames for the drawer to finish sliding.
 */
package com.dradevel.onlineshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private Home_Page home;
    private DrawerLayout drawer;
    private View drawerView;

    @Before
    public void launch() throws Exception {
        home = (Home_Page) Start.launch();
        drawer = (DrawerLayout) home.findViewById(R.id.drawerlayout);
        drawerView = home.findViewById(R.id.rlLeft);
    }

    @Test
    public void gridShowsProductsInTwoColumnsAndSliderMovesOn() throws Exception {
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The counts and the name at position 1 match the rows the server answers with for
        // products and slides.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Wrist Watch", Start.text(grid.getChildAt(1), R.id.title));
        final ViewPager slider = (ViewPager) home.findViewById(R.id.viewPager);
        assertEquals(3, slider.getAdapter().getCount());
        // The slider moves on by a timer, so the looper runs until page 1 is current. waitUntil
        // stops at its limit without failing, so the assert below is what reports a slider that
        // never moved.
        Start.waitUntil(() -> slider.getCurrentItem() == 1);
        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    public void sliderTimerStopsWhenScreenIsRecreated() {
        // The old screen's timer is read before recreate replaces the activity.
        Timer timer = home.timer;
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Timer.schedule throws IllegalStateException on a cancelled timer, so the throw shows
        // that the old screen stopped its timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void menuImageOpensAndClosesDrawer() throws Exception {
        tapAndSettle(R.id.image);
        assertTrue(drawer.isDrawerOpen(drawerView));
        tapAndSettle(R.id.image);
        assertFalse(drawer.isDrawerOpen(drawerView));
    }

    @Test
    public void drawerRowsStartTheirScreensAndCloseDrawer() throws Exception {
        // Each row holds the clicked view id, the expected activity class, and the expected url
        // and header extras. The extras are null where that screen gets none.
        Object[][] rows = {
                {R.id.Rl_privacy, webview.class, "http://shop.example/Terms.php", "Privacy Policy"},
                {R.id.Rl_contact_us, Contact_Us.class, null, null},
                {R.id.Rl_return, Return.class, null, null},
                {R.id.Rl_deal, webview.class, "http://shop.example/frame_deal.php", "Deal Of The Day"},
                {R.id.Rl_shopping_site, All_shoppning_store.class, null, null},
                {R.id.Rl_copons, webview.class, "http://shop.example/frame_coupon.php", "Offer And Coupons"}};
        for (Object[] row : rows) {
            // The drawer is reopened on every pass, because each row click is expected to close
            // it, which is checked at the end of the pass.
            tapAndSettle(R.id.image);
            assertTrue(drawer.isDrawerOpen(drawerView));
            tapAndSettle((Integer) row[0]);
            // getNextStartedActivity takes the oldest started intent not yet read, so each pass
            // reads the one its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getStringExtra("url"));
            assertEquals(row[3], started.getStringExtra("header"));
            assertFalse(drawer.isDrawerOpen(drawerView));
        }
    }

    @Test
    public void shareImageStartsChooserWithShareText() {
        home.findViewById(R.id.img_reffer).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the package id inside the share text is checked, so the rest of the message can
        // change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.dradevel.onlineshopping"));
    }

    @Test
    public void tapOnProductStartsUrlActivityWithItsIdAndName() {
        Start.tap((RecyclerView) home.findViewById(R.id.recycler_view), 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(URL_activity.class.getName(), started.getComponent().getClassName());
        // Position 1 is the second product, and its id extra is the string 2.
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("Wrist Watch", started.getStringExtra("name"));
    }

    @Test
    public void tapOnSlideStartsWebviewWithItsUrl() {
        ViewPager slider = (ViewPager) home.findViewById(R.id.viewPager);
        ((View) slider.getAdapter().instantiateItem(slider, 2)).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(webview.class.getName(), started.getComponent().getClassName());
        assertEquals("http://shop.example/brands.php", started.getStringExtra("url"));
    }

    private void tapAndSettle(int id) {
        home.findViewById(id).performClick();
        // Robolectric draws no frames: step the drawer's slide as each frame's draw would.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
