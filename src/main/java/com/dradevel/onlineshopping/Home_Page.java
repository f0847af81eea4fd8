/*
 * Home screen that wires drawer rows to other screens, offers a share action, runs an
 * auto-advancing image slider and shows a two-column product grid. onCreate starts two AsyncTasks
 * that fetch JSON in the background. Back on the UI thread, each parses its JSON with getMatchList
 * or get_slider into Pojo lists for the adapters. Both parsers reassign the shared alCustom field,
 * and the grid click listener indexes that field by position, so it holds whichever list was
 * parsed last. A Timer thread posts to a main-thread Handler every few seconds to move the slider,
 * and onDestroy cancels the timer.
 */
package com.dradevel.onlineshopping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Page extends Activity {
    ViewPager viewPager;

    /**
     * Index of the slide the next timer tick will show; it is read and advanced only inside the
     * Update runnable on the main thread.
     */
    int currentPage = 0;

    /**
     * The first slide change happens 500 ms after onCreate, then every 3000 ms, until onDestroy.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000;// time in milliseconds between successive task executions.

    /**
     * Created in onCreate and cancelled in onDestroy; its thread only posts work and never touches
     * views itself.
     */
    Timer timer;

    ImageView img_reffer;

    //Layout
    RelativeLayout Rl_privacy, Rl_contact_us, Rl_return, Rl_store, Rl_special_feature, Rl_deal, Rl_shopping_site, Rl_copons;

    ImageView imageView;
    DrawerLayout drawerLayout;
    RelativeLayout relativeLayout;
    /**
     * Fixed slide count used for wrapping, independent of how many slider items the server
     * returns.
     */
    private int NUM_PAGES = 5;
    private String slider_data;
    int dotscount;
    ImageView[] dots;
    LinearLayout sliderDotspanel;
    /**
     * Holds the most recently parsed list; both parsers replace it, and the grid click handler
     * reads it by position.
     */
    private ArrayList<Pojo> alCustom = new ArrayList<>();
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        RelativeLayout rlMainview = (RelativeLayout) findViewById(R.id.r_main);
        Rl_privacy = (RelativeLayout) findViewById(R.id.Rl_privacy);
        Rl_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The webview screen receives the page address in the url extra and its title in
                // the header extra.
                Intent i = new Intent(Home_Page.this, webview.class);
                i.putExtra("url", "http://shop.example/Terms.php");
                i.putExtra("header", "Privacy Policy");
                startActivity(i);
                // drawerLayout is still unassigned at this point in onCreate but is set further
                // down, and clicks can only arrive after onCreate returns.
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        Rl_contact_us = (RelativeLayout) findViewById(R.id.Rl_contact_us);
        Rl_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Home_Page.this, Contact_Us.class);
                startActivity(i);
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        Rl_return = (RelativeLayout) findViewById(R.id.Rl_return);
        Rl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Home_Page.this, Return.class);
                startActivity(i);
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        Rl_deal = (RelativeLayout) findViewById(R.id.Rl_deal);
        Rl_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Home_Page.this, webview.class);
                i.putExtra("url", "http://shop.example/frame_deal.php");
                i.putExtra("header", "Deal Of The Day");
                startActivity(i);
                drawerLayout.closeDrawer(relativeLayout);
            }
        });

        Rl_shopping_site = (RelativeLayout) findViewById(R.id.Rl_shopping_site);
        Rl_shopping_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Home_Page.this, All_shoppning_store.class);
                startActivity(i);
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        Rl_copons = (RelativeLayout) findViewById(R.id.Rl_copons);
        Rl_copons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Home_Page.this, webview.class);
                i.putExtra("url", "http://shop.example/frame_coupon.php");
                i.putExtra("header", "Offer And Coupons");
                startActivity(i);
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rlLeft);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu image toggles the left drawer panel open or closed depending on its
                // current state.
                if (drawerLayout.isDrawerOpen(relativeLayout)) {
                    drawerLayout.closeDrawer(relativeLayout);
                } else {
                    drawerLayout.openDrawer(relativeLayout);
                }
            }
        });
        img_reffer = (ImageView) findViewById(R.id.img_reffer);
        img_reffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "Check out  Online shopping low price at PlayStore" + " " + "https://play.google.com/store/apps/details?id=com.dradevel.onlineshopping";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, title);
                // The chooser lets the user pick any app that accepts a plain-text ACTION_SEND,
                // with the store link inside the message.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                drawerLayout.closeDrawer(relativeLayout);
            }
        });
        // Registering even an empty listener makes the main view clickable, so taps on it are
        // consumed here instead of reaching views beneath it.
        rlMainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        Load_image_in_slider load_image_in_slider = new Load_image_in_slider();
        load_image_in_slider.execute();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // This linear layout manager is replaced two lines later by a two-column
        // GridLayoutManager, which is the one that takes effect.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        Load_products_in_grid load_products_in_grid = new Load_products_in_grid();
        load_products_in_grid.execute();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                mRecyclerView, new RecyclerTouchListener.OnTouchActionListener() {

            @Override
            public void onClick(View view, final int position) {
                // Opens the product screen for the tapped tile, passing the id and name read from
                // alCustom at the same position.
                Intent intent = new Intent(Home_Page.this, URL_activity.class);
                intent.putExtra("id", alCustom.get(position).get_id());
                intent.putExtra("name", alCustom.get(position).get_name());
                startActivity(intent);
            }

            // Swipe gestures are ignored; only taps act.
            @Override
            public void onRightSwipe(View view, int position) {
            }

            @Override
            public void onLeftSwipe(View view, int position) {
            }
        }));


        // Auto-advance the slider, wrapping back to the first page
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // With NUM_PAGES 5, ticks show pages 0, 1, 2 and 3 and leave currentPage at 4. The
                // next tick resets it to 0 before showing, so page index 4 is never selected.
                if (currentPage == NUM_PAGES - 1) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // The Handler was created on the main thread, so posting Update through it moves each tick
        // from the timer thread to the thread allowed to change views.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

    }

    @Override
    protected void onDestroy() {
        // Without the cancel, the timer thread would keep posting slide changes after the activity
        // is gone.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Parses a JSON array of products into Pojos using product_id, product_img and product_name;
     * optString turns each missing key into an empty string. The result also replaces alCustom. If
     * the JSONArray constructor throws, alCustom is left untouched and the previous list is
     * returned.
     */
    private ArrayList<Pojo> getMatchList(String json) {

        try {
            System.out.print("username=" + json);
            JSONArray jsonArray = new JSONArray(json);
            alCustom = new ArrayList<Pojo>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Pojo pojo = new Pojo();
                pojo.set_id(jsonObject.optString("product_id"));
                pojo.set_img(jsonObject.optString("product_img"));
                pojo.set_name(jsonObject.optString("product_name"));
                Log.v("zzzzzzz", "" + pojo);
                alCustom.add(pojo);
            }
        } catch (JSONException e) {
            Log.v("yyyyy", e.toString());
            e.printStackTrace();

        }
        return alCustom;
    }

    /**
     * Same pattern as getMatchList, but for slider entries, keeping only slider_img and
     * slider_url. It too replaces alCustom with its new list.
     */
    private ArrayList<Pojo> get_slider(String json) {

        try {
            System.out.print("username=" + json);
            JSONArray jsonArray = new JSONArray(json);
            alCustom = new ArrayList<Pojo>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Pojo pojo = new Pojo();
                pojo.set_img_slider(jsonObject.optString("slider_img"));
                pojo.set_url_slider(jsonObject.optString("slider_url"));
                alCustom.add(pojo);
                Log.v("zzzzzzz", "" + pojo);
            }
        } catch (JSONException e) {
            Log.v("yyyyy", e.toString());
            e.printStackTrace();

        }
        return alCustom;
    }


    /**
     * Fetches the product list. The GET runs in doInBackground on a worker thread, and
     * onPostExecute then parses the response and installs the grid adapter on the UI thread.
     */
    private class Load_products_in_grid extends AsyncTask<Void, Void, Void> {

        private String response;
        private JSONObject jsObject;
        private ProgressDialog progressDialog;
        private ArrayList<NameValuePair> urlParameter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            urlParameter = new ArrayList<NameValuePair>();
            Log.v("urlParameter", "" + urlParameter);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            String url = "http://shop.example/API/all_details.php";
            response = CustomHttpClient.executeHttpGet(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // A null response means CustomHttpClient hit an exception, so it is reported as a
                // network error.
                if (response != null) {
                    JSONObject js_obj = new JSONObject(response);
                    // The expected shape is an object with an integer success field and a
                    // Product_details array. optString returns that array as JSON text, which
                    // getMatchList parses again. A missing success field throws and lands in the
                    // catch below with no toast.
                    if (js_obj.getInt("success") == 1) {
                        item_type_list_adapter adapter = new item_type_list_adapter(Home_Page.this, getMatchList(js_obj.optString("Product_details")));
                        mRecyclerView.setAdapter(adapter);

                    } else {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Home_Page.this, "Network error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches slider entries the same way and installs the ViewPager adapter. The response must
     * hold success equal to 1 and a slider_details array, which getString reads back as JSON text.
     */
    private class Load_image_in_slider extends AsyncTask<Void, Void, Void> {

        private String response;
        private JSONObject jsObject;
        private ProgressDialog progressDialog;
        private ArrayList<NameValuePair> urlParameter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            urlParameter = new ArrayList<NameValuePair>();
            Log.v("urlParameter", "" + urlParameter);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            String url = "http://shop.example/API/slider.php";
            response = CustomHttpClient.executeHttpGet(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (response != null) {
                    JSONObject js_obj = new JSONObject(response);
                    Log.v("sdafas", "" + js_obj);
                    if (js_obj.getInt("success") == 1) {
                        slider_data = js_obj.getString("slider_details");
                        // dots is sized from this fixed count of 4, not from the number of slider
                        // entries.
                        dotscount = 4;
                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(Home_Page.this, get_slider(slider_data));
                        viewPager.setAdapter(viewPagerAdapter);

                        dots = new ImageView[dotscount];
                    } else {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Home_Page.this, "Network error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
