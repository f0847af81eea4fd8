/*
 * RecyclerView adapter that shows shopping-site Pojos as rows from R.layout.shopping_sites. Each
 * row has a name in tv_coupons_name and an image loaded by Glide into img_shopping from get_img.
 * The holder finds both views once per inflated row, and onBindViewHolder refills them when rows
 * are reused.
 */
package com.dradevel.onlineshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class shoping_sites_adapter extends RecyclerView.Adapter<shoping_sites_adapter.CustomViewHolder> {
    private Context mContext;
    private List<Pojo> feedItemList;

    public shoping_sites_adapter(Context context, List<Pojo> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        // Returns zero rather than failing when no list was given.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shopping_sites, viewGroup, false);

        CustomViewHolder viewHolder = new CustomViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.tv_coupons_name.setText(Html.fromHtml(feedItemList.get(i).get_name()));
        // Glide fetches in the background and cancels any earlier load on the same ImageView, so
        // each recycled row ends up with its own image.
        Glide.with(mContext).load(feedItemList.get(i).get_img()).into(customViewHolder.icon);

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_coupons_name;
        ImageView icon;

        public CustomViewHolder(View view) {
            super(view);
            this.tv_coupons_name = (TextView) view.findViewById(R.id.tv_coupons_name);
            this.icon = (ImageView) view.findViewById(R.id.img_shopping);
        }
    }
}
