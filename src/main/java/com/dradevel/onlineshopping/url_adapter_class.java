/*
 * Binds a list of Pojo items to RecyclerView rows, each inflated from the url layout and showing
 * the item's name as HTML-styled text plus an image that Glide loads from the item's image value.
 * The list and context come from the constructor, and the view holder caches the title and icon
 * views so each bind only sets content.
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

public class url_adapter_class extends RecyclerView.Adapter<url_adapter_class.CustomViewHolder> {

  private List<Pojo> feedItemList;
    private Context mContext;

    public url_adapter_class(Context context, List<Pojo> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no binding is ever requested.
        return (feedItemList!= null ? feedItemList.size() : 0);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.url, viewGroup, false);

        CustomViewHolder viewHolder = new CustomViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // Markup in the name is rendered, so "<b>Shoes</b>" shows a bold "Shoes".
        customViewHolder.title.setText(Html.fromHtml(feedItemList.get(i).get_name()));
        // Glide loads asynchronously into the recycled icon view and replaces any earlier request
        // on that view.
        Glide.with(mContext).load(feedItemList.get(i).get_img())
                       .into(customViewHolder.icon);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        protected TextView title;

        public CustomViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused each time the row is rebound.
            this.title = (TextView) view.findViewById(R.id.title);
            this.icon = (ImageView) view.findViewById(R.id.icon);
        }
    }
}
