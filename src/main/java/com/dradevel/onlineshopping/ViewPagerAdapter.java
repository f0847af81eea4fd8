/*
 * Builds one ImageView per page on demand. instantiateItem creates it, loads the slide image with
 * Glide, adds it to the pager's container and returns the view itself as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. The list is stored
 * by reference, so getCount follows its current size.
 */
package com.dradevel.onlineshopping;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Slider pages, one image a slide. Tapping a page opens its slider_url in webview.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<Pojo> sliderList;

    public ViewPagerAdapter(Context context, ArrayList<Pojo> sliderList) {
        this.mContext = context;
        this.sliderList = sliderList;
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(sliderList.get(position).get_img_slider()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, webview.class);
                // position is final and captured per page, so each page opens its own slide's url.
                // No header extra is put, so webview's title gets whatever getStringExtra returns
                // for a missing key.
                i.putExtra("url", sliderList.get(position).get_url_slider());
                mContext.startActivity(i);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
