/*
 * RecyclerView adapter for Home_Page's product grid. Each tile, inflated from R.layout.list_item,
 * shows a Pojo's name rendered through Html.fromHtml and its image fetched by Glide from get_img.
 * The holder caches the title and icon views per inflated tile, and binding refills them on reuse.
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

public class item_type_list_adapter extends
        RecyclerView.Adapter<item_type_list_adapter.CustomViewHolder> {
    private List<Pojo> feedItemList;

    private Context mContext;

    public item_type_list_adapter(Context context, List<Pojo> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.title.setText(Html.fromHtml(feedItemList.get(i).get_name()));
        // Glide loads asynchronously and ties the request's lifetime to mContext. Loading into a
        // reused ImageView replaces any earlier request for it, so a recycled tile does not later
        // show the previous item's image.
        Glide.with(mContext).load(feedItemList.get(i).get_img()).into(customViewHolder.icon);

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        ImageView icon;

        public CustomViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.icon = (ImageView) view.findViewById(R.id.icon);

        }
    }


}
