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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the links that the server has for one product, the "id" extra, under its "name". Tapping
 * one opens it in webview.
 */
public class URL_activity extends Activity {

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
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                mRecyclerView, new RecyclerTouchListener.OnTouchActionListener() {

            @Override
            public void onClick(View view, int position) {
                Intent i = new Intent(URL_activity.this, webview.class);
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
        new Load_urls().execute();
    }

    /**
     * Parses the JSON array of the answer into rows of name, image and url.
     */
    private ArrayList<Pojo> getList(String urls) {
        try {
            JSONArray jsonArray = new JSONArray(urls);
            alCustom = new ArrayList<Pojo>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Pojo pojo = new Pojo();
                pojo.set_name(jsonObject.optString("url_name"));
                pojo.set_img(jsonObject.optString("url_img"));
                pojo.set_url(jsonObject.optString("url_link"));
                alCustom.add(pojo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return alCustom;
    }

    private class Load_urls extends AsyncTask<Void, Void, Void> {

        private String response;
        private ArrayList<NameValuePair> urlParameter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            urlParameter = new ArrayList<NameValuePair>();
            urlParameter.add(new BasicNameValuePair("id", getIntent().getStringExtra("id")));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            response = CustomHttpClient.executeHttpPost("http://shop.example/API/product_url.php", urlParameter);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (response != null) {
                    JSONObject js_obj = new JSONObject(response);
                    if (js_obj.getInt("success") == 1) {
                        mRecyclerView.setAdapter(new url_adapter_class(URL_activity.this, getList(js_obj.optString("Url_details"))));
                    } else {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(URL_activity.this, "Network error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
