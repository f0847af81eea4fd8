/*
 * Robolectric tests for the coupon screens. One starts Coupons_Description with all five extras,
 * checks each text behind its label, and checks that tapping tv_web opens a dialog that shows the
 * code. The other lays out a RecyclerView with coupons_adapter and a single Pojo and reads the
 * row's texts.
 */
package com.dradevel.onlineshopping;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void descriptionShowsExtrasBehindLabelsAndCodeDialog() {
        Intent intent = new Intent().putExtra("name", "Winter Sale").putExtra("code", "WIN10")
                .putExtra("date", "31-12-2026").putExtra("detail", "10% off").putExtra("description", "On all shoes");
        Coupons_Description coupon = Robolectric.buildActivity(Coupons_Description.class, intent).setup().get();
        View screen = coupon.getWindow().getDecorView();
        assertEquals("Winter Sale", Start.text(screen, R.id.tv_name));
        assertEquals("Coupon code : WIN10", Start.text(screen, R.id.tv_code));
        // The expected labels copy the screen's spelling exactly, so a label changed in the app
        // has to be changed here too.
        assertEquals("Expairs on : 31-12-2026", Start.text(screen, R.id.tv_date));
        assertEquals("Details : 10% off", Start.text(screen, R.id.tv_detail));
        assertEquals("Description : On all shoes", Start.text(screen, R.id.tv_description));
        coupon.findViewById(R.id.tv_web).performClick();
        // getLatestDialog returns the dialog shown most recently, which is the one the tv_web
        // click just opened.
        assertEquals("Coupon code : WIN10", Start.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_c));
    }

    @Test
    public void adapterBindsNameDetailAndExpiryIntoRows() {
        Pojo coupon = new Pojo();
        coupon.set_name("Winter Sale");
        coupon.set_detail("10% off");
        coupon.set_date("31-12-2026");
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new coupons_adapter(context, Arrays.asList(coupon)));
        // Robolectric runs no layout pass by itself. Measuring with unspecified specs and laying
        // out at 480 by 800 makes the adapter create and bind row 0, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Winter Sale", Start.text(row, R.id.tv_coupons_name));
        assertEquals("10% off", Start.text(row, R.id.tv_description));
        assertEquals("Expiars On : 31-12-2026", Start.text(row, R.id.tv_date));
    }
}
