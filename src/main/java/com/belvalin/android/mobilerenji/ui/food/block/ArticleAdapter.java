/*
 * Shows article entries in a list: each row gets the title, note and update date as text, and the
 * title image is loaded with Glide. Tapping a row opens BrowserActivity with that row's article
 * attached.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.ui.browser.BrowserActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerAdapter<EntityPortalArticle.ItemsBean> {

    public ArticleAdapter(Context context) {
        // The list starts empty and rows appear once data is handed to the base adapter, as the
        // other adapters here do through setData.
        super(context, R.layout.item_article, new ArrayList<>());

    }

    @Override
    protected void convert(ViewHolder holder, EntityPortalArticle.ItemsBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDetail, item.getNote())
                .setText(R.id.tvTime, item.getUpdateDate());

        ImageView iv = (ImageView) holder.getView(R.id.iv);
        com.bumptech.glide.Glide.with(iv).load(item.getTitleImage()).into(iv);

        // A new listener is set on every bind and captures this row's item, so a recycled row
        // opens the article it now shows, not the one it showed before.
        holder.getConvertView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(ArticleAdapter.this.context, BrowserActivity.class);
                Bundle arg = new Bundle();
                arg.putString("title", "健康宣教");
                // Putting the item as a Parcelable needs ItemsBean to be Parcelable; the activity
                // gets it under the key article, beside the fixed title under the key title.
                arg.putParcelable("article", item);
                intent.putExtras(arg);
                ArticleAdapter.this.context.startActivity(intent);
            }
        });

    }
}
