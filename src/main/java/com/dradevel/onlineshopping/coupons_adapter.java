/*
 * RecyclerView adapter that renders coupon Pojos as rows inflated from R.layout.coupons, showing
 * name, detail and expiry date. CustomViewHolder looks up the three TextViews once per inflated
 * row, and onBindViewHolder refills them whenever a row is bound or reused. The list is kept by
 * reference, so later changes to it appear only after the adapter is notified.
 */
package com.dradevel.onlineshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class coupons_adapter extends RecyclerView.Adapter<coupons_adapter.CustomViewHolder> {
    private List<Pojo> feedItemList;

    private Context mContext;

    public coupons_adapter(Context context, List<Pojo> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coupons, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.tv_coupons_name.setText(Html.fromHtml(feedItemList.get(i).get_name()));
        customViewHolder.tv_description.setText(Html.fromHtml(feedItemList.get(i).get_detail()));
        // The prefix goes through Html.fromHtml as well, so tags or entities in the date are
        // rendered; for example, &amp; shows as &.
        customViewHolder.tv_date.setText(Html.fromHtml("Expiars On : " + feedItemList.get(i).get_date()));

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_coupons_name, tv_description, tv_date;

        public CustomViewHolder(View view) {
            super(view);
            this.tv_coupons_name = (TextView) view.findViewById(R.id.tv_coupons_name);
            this.tv_description = (TextView) view.findViewById(R.id.tv_description);
            this.tv_date = (TextView) view.findViewById(R.id.tv_date);


        }
    }


}
