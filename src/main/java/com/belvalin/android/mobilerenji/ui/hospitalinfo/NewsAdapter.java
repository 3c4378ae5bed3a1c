/*
 * Shows each news article's title, update date and cover image in a row, and opens the article in
 * BrowserActivity when the row is tapped. Unlike the other two adapters it exposes no click
 * stream: the listener builds and starts the intent itself through the adapter's context.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.Transformation;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.ui.browser.BrowserActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerAdapter<EntityPortalArticle.ItemsBean> {
    public NewsAdapter(Context context) {
        super(context, R.layout.item_news_hos_info, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, EntityPortalArticle.ItemsBean article, int position) {
        holder.setText(R.id.tvTitle, article.getTitle())
              .setText(R.id.tvTime, article.getUpdateDate());
        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and then its corners are rounded with a 3-pixel radius; in the other order the rounded
        // corners could be cropped away.
        Glide.with(imageView)
           .load(article.getTitleImage())
           .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(3)})
           .into(imageView);
        holder.getItemView()
              .setOnClickListener(new DebouncedClickListener() {
                  @Override
                  public void onSafeClick(View v) {
                      // The listener is replaced on every bind, so it always sends the article the
                      // row shows now, packed as a Parcelable under "article" together with a
                      // fixed page title.
                      Intent intent = new Intent(NewsAdapter.this.context, BrowserActivity.class);
                      Bundle bundle = new Bundle();
                      bundle.putString("title", "健康资讯");
                      bundle.putParcelable("article", article);
                      intent.putExtras(bundle);
                      NewsAdapter.this.context.startActivity(intent);
                  }
              });
    }
}
