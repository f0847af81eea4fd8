/*
 * Fetches a list of shopping sites from the server and opens a tapped one in webview, passing its
 * url and name as extras. onCreate sets up the back image, the title and the
 * RecyclerTouchListener, then starts Load_sites. Load_sites calls fetchList in the background,
 * then on the main thread parses the answer through getList and sets the adapter built by
 * makeAdapter. URL_activity overrides getHeader, fetchList and makeAdapter to reuse this screen
 * for one product's links. The tap handler and getList share alCustom, so taps always index the
 * list parsed last.
 */
package com.dradevel.onlineshopping;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the shopping sites that the server names. Tapping one opens it in webview, with its name as
 * the header. URL_activity lists the sites of one product through the same screen.
 */
public class All_shoppning_store extends Activity {

    /**
     * getList replaces this list and returns that same object to makeAdapter, so a row's adapter
     * position matches its index here.
     */
    private ArrayList<Pojo> alCustom = new ArrayList<>();
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getHeader());
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only taps act here; swipes reach the listener but do nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                mRecyclerView, new RecyclerTouchListener.OnTouchActionListener() {

            @Override
            public void onClick(View view, int position) {
                Intent i = new Intent(All_shoppning_store.this, webview.class);
                i.putExtra("url", alCustom.get(position).get_url());
                i.putExtra("header", alCustom.get(position).get_name());
                startActivity(i);
            }

            @Override
            public void onRightSwipe(View view, int position) {
            }

            @Override
            public void onLeftSwipe(View view, int position) {
            }
        }));
        // Started last because onPostExecute sets the adapter on mRecyclerView, which must already
        // be assigned.
        new Load_sites().execute();
    }

    CharSequence getHeader() {
        return getString(R.string.shopping_sites);
    }

    /**
     * Asks the server for the list, off the main thread.
     */
    String fetchList() {
        return CustomHttpClient.executeHttpGet("http://shop.example/API/shopping_sites.php");
    }

    RecyclerView.Adapter makeAdapter(ArrayList<Pojo> list) {
        return new shoping_sites_adapter(this, list);
    }

    /**
     * Parses the JSON array of the answer into rows of name, image and url.
     */
    private ArrayList<Pojo> getList(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            // If the JSONArray constructor throws, this line is skipped and the previous list is
            // returned unchanged.
            alCustom = new ArrayList<Pojo>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Pojo pojo = new Pojo();
                // optString gives an empty string for a missing key, so a row without a field
                // shows blank text instead of failing the parse.
                pojo.set_name(jsonObject.optString("site_name"));
                pojo.set_img(jsonObject.optString("site_img"));
                pojo.set_url(jsonObject.optString("site_url"));
                alCustom.add(pojo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return alCustom;
    }

    private class Load_sites extends AsyncTask<Void, Void, Void> {

        private String response;

        @Override
        protected Void doInBackground(Void... voids) {
            // The answer is only stored here; AsyncTask runs onPostExecute on the main thread
            // after this returns, and that is where the views are touched.
            response = fetchList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (response != null) {
                    JSONObject js_obj = new JSONObject(response);
                    // getInt throws when success is missing or not a number, and the catch below
                    // swallows it with no toast. optString turns the Site_details array back into
                    // text, which getList parses again.
                    if (js_obj.getInt("success") == 1) {
                        mRecyclerView.setAdapter(makeAdapter(getList(js_obj.optString("Site_details"))));
                    } else {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(All_shoppning_store.this, "Network error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
