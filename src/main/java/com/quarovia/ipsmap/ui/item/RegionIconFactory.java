/*
 * Lays out FloorInfo objects as square tiles with a code label and an image loaded by Glide. Tile
 * and icon sizes depend only on screen width, so onContextReady() computes them once per holder.
 * onBind() only sets the text and starts the image load, which uses the factory's context.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.model.FloorInfo;
import com.quarovia.sdk.core.util.DisplayUtil;

public class RegionIconFactory extends ItemFactory {

    Context context;

    public RegionIconFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof FloorInfo;
    }

    public RegionIconHolder newHolder(ViewGroup parent) {
        return new RegionIconHolder(parent, this);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public class RegionIconHolder extends ItemViewHolder<FloorInfo, RegionIconFactory> {
        private TextView nameView;
        private ImageView iconView;
        private LinearLayout rootLayout;

        protected RegionIconHolder(ViewGroup parent, RegionIconFactory factory) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(AppResources.LayoutRes.ipsmap_item_region_icon, parent, false),
                    factory);
        }

        @Override
        protected void bindViews(View v) {
            nameView = (TextView) v.findViewById(AppResources.IdRes.tv_name);
            iconView = (ImageView) v.findViewById(AppResources.IdRes.iv);
            rootLayout = (LinearLayout) v.findViewById(AppResources.IdRes.ll_root);
        }

        @Override
        protected void onContextReady(Context ctx) {
            // Fits four tiles across: the screen width minus 40 px, minus three 16 dp gaps,
            // divided by four. On a 1080 px screen where 16 dp is 48 px, w is 1040, innerWidth is
            // 896 and itemWidth is 224.
            int w = DisplayUtil.getScreenWidth(ctx) - 4 * 10;
            int innerWidth = w - DisplayUtil.dpToPx(ctx, 16.0F) * 3;
            int itemWidth = innerWidth / 4;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            lp.setMargins(20, 0, 20, 0);
            rootLayout.setLayoutParams(lp);

            // The icon is square and 32 dp narrower than its tile; with 32 dp as 96 px and a 224
            // px tile, that gives 128 px.
            int iconWidth = itemWidth - DisplayUtil.dpToPx(ctx, 32.0F);
            LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(iconWidth, iconWidth);
            iconView.setLayoutParams(lpIcon);

        }

        @Override
        protected void onBind(int position, FloorInfo item) {
            nameView.setText(item.getCode());
            // DiskCacheStrategy.DATA stores the fetched source data on disk, and the cross-fade
            // animates the image in when it arrives.
            Glide.with(context).load(item.getId())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iconView);
        }
    }

}
