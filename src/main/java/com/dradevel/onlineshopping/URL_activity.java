package com.dradevel.onlineshopping;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The sites that sell one product: posts the "id" extra to the server and lists its answer under
 * the "name" extra, on the screen of All_shoppning_store.
 */
public class URL_activity extends All_shoppning_store {

    @Override
    CharSequence getHeader() {
        return getIntent().getStringExtra("name");
    }

    @Override
    String fetchList() {
        ArrayList<NameValuePair> urlParameter = new ArrayList<NameValuePair>();
        urlParameter.add(new BasicNameValuePair("id", getIntent().getStringExtra("id")));
        return CustomHttpClient.executeHttpPost("http://shop.example/API/product_url.php", urlParameter);
    }

    @Override
    RecyclerView.Adapter makeAdapter(ArrayList<Pojo> list) {
        return new url_adapter_class(this, list);
    }
}
