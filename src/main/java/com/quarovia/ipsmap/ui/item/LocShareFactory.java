/*
 * Builds rows for shared locations, where each LocationRegionData shows a name and a floor badge.
 * matches() routes those objects here, createHolder() inflates a LocShareHolder, and onBind()
 * fills the row. It uses the MapController from the constructor to turn a floor name into the text
 * shown. The holder adds no click wiring of its own, so taps reach the row only through the
 * factory click listener that ItemViewHolder attaches.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.util.AppUtils;
import com.fenrovia.engine.MapController;

public class LocShareFactory extends ItemFactory {

    Context context;
    MapController mapEngine;

    public LocShareFactory(Context context, MapController mapEngine) {
        this.context = context;
        this.mapEngine = mapEngine;
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof LocationRegionData;
    }

    public LocShareHolder newHolder(ViewGroup parent) {
        return new LocShareHolder(parent, this);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public class LocShareHolder extends ItemViewHolder<LocationRegionData, LocShareFactory> {
        private TextView nameView;
        private TextView floorView;

        protected LocShareHolder(ViewGroup parent, LocShareFactory factory) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(AppResources.LayoutRes.ipsmap_item_loc_share, parent, false),
                    factory);
        }
        @Override
        protected void bindViews(View v) {
            nameView = (TextView) v.findViewById(AppResources.IdRes.tv_name);
            floorView = (TextView) v.findViewById(AppResources.IdRes.tv_floor);
        }
        @Override
        protected void onBind(int position, LocationRegionData item) {
            nameView.setText(item.getName());
            // An empty or null floor name shows "??". Any other name is passed with the map
            // controller through AppUtils.lookupValue, and the result is shown.
            String floorTitle = item.getFloorName();
            if (TextUtils.isEmpty(floorTitle)) {
                floorTitle = "??";
            } else {
                floorTitle = AppUtils.lookupValue(mapEngine, floorTitle);
            }
            floorView.setText(floorTitle);
            // The first row always gets the blue badge, whatever its state. Later rows are yellow
            // when active and grey otherwise, so an inactive item at position 3 is grey. Every
            // branch sets a background, so a recycled holder keeps no earlier colour.
            if (position == 0) {
                floorView.setBackgroundResource(AppResources.DrawableRes.ipsmap_loc_share_circle_blue);
            } else {
                if (item.isActive()) {
                    floorView.setBackgroundResource(AppResources.DrawableRes.ipsmap_loc_share_circle_yellow);
                } else {
                    floorView.setBackgroundResource(AppResources.DrawableRes.ipsmap_loc_share_circle_grey);
                }
            }
        }
        @Override
        protected void onContextReady(Context ctx) {

        }
    }

}
