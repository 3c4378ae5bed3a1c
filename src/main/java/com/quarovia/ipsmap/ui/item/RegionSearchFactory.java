/*
 * Fills search result rows for LocationRegionData with a building and floor label, the region
 * name, a distance and a navigate control. Two listeners reach a holder: the factory's
 * clickListener for the row, and navListener, set through setNavListener(), for the nav area.
 * onContextReady() reads both only once, when the holder is created, so they must be set before
 * the list builds its holders. onBind() redraws every view on each call, so a recycled holder
 * shows nothing from its previous item.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.IpsMapSdk;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.util.AppUtils;
import com.fenrovia.engine.MapController;

public class RegionSearchFactory extends ItemFactory {

    Context context;
    MapController mapEngine;
    String goLabel;
    OnItemClickListener navListener;
    /**
     * These static strings are read from IpsMapSdk.context2 when the class is first loaded. That
     * field must already hold a context by then, or class initialization fails.
     */
    public static final String startGoText = IpsMapSdk.context2.getString(AppResources.StringRes.ipsmap_start_go);
    public static final String goThisText = IpsMapSdk.context2.getString(AppResources.StringRes.ipsmap_go_this);

    public RegionSearchFactory(Context context0, MapController mapEngine0, String labelGo) {
        this.context = context0;
        this.mapEngine = mapEngine0;
        // labelGo is the text that every row's go view shows.
        this.goLabel = labelGo;
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public void setNavListener(OnItemClickListener navListener) {
        this.navListener = navListener;
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof LocationRegionData;
    }

    public RegionSearchHolder newHolder(ViewGroup parent) {
        return new RegionSearchHolder(parent, this);
    }

    public class RegionSearchHolder extends ItemViewHolder<LocationRegionData, RegionSearchFactory> {
        private TextView floorNameView;
        private TextView regionNameView;
        private TextView distanceView;
        private TextView goView;
        private TextView lessDistanceView;
        private TextView sameFloorView;
        private LinearLayout navLayout;
        private RelativeLayout rootLayout;


        protected RegionSearchHolder(ViewGroup parent, RegionSearchFactory factory) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(AppResources.LayoutRes.ipsmap_item_region_search, parent, false),
                    factory);
        }
        @Override
        protected void bindViews(View v) {
            rootLayout = (RelativeLayout) v.findViewById(AppResources.IdRes.rl_root);
            floorNameView = (TextView)v.findViewById(AppResources.IdRes.tv_floor_name);
            regionNameView = (TextView) v.findViewById(AppResources.IdRes.tv_region_name);
            goView = (TextView) v.findViewById(AppResources.IdRes.tv_go);
            distanceView = (TextView) v.findViewById(AppResources.IdRes.tv_distance);
            lessDistanceView = (TextView) v.findViewById(AppResources.IdRes.tv_less_distance);
            sameFloorView = (TextView) v.findViewById(AppResources.IdRes.tv_is_same_floor);
            navLayout = (LinearLayout) v.findViewById(AppResources.IdRes.ll_nav);
        }
        @Override
        protected void onContextReady(Context ctx) {
            if (navListener != null) {
                navLayout.setOnClickListener(NavClickAdapter.create(this));
            }
            if (clickListener != null) {
                rootLayout.setOnClickListener(RowClickAdapter.create(this));
            }

        }
        @Override
        protected void onBind(int position, LocationRegionData item) {
            String floor = "";
            String buildingName = item.getBuildingName();
            // With a building name, the label reads building(floor), with the floor name first
            // mapped by AppUtils.lookupValue; for example, "B" and a lookup result of "F3" give
            // "B(F3)". Without a building name, the label is the map controller's floor title
            // alone.
            if (!TextUtils.isEmpty(buildingName)) {
                floor += buildingName;
                floor += "(" + AppUtils.lookupValue(mapEngine, item.getFloorName()) + ")";
            } else {
                floor += mapEngine.getFloorTitle(item.getFloorName());
            }
            // The closer-distance tag is set to GONE when off, which frees its space, whereas the
            // same-floor tag below goes INVISIBLE and keeps its space.
            if (item.isFirst()) {
                lessDistanceView.setVisibility(View.VISIBLE);
            } else {
                lessDistanceView.setVisibility(View.GONE);
            }
            if (item.isSameFloor()) {
                sameFloorView.setVisibility(View.VISIBLE);
            } else {
                sameFloorView.setVisibility(View.INVISIBLE);
            }
            floorNameView.setText(floor);
            regionNameView.setText(item.getName());
            goView.setText(goLabel);
            // Selected rows get a grey background and all others white, so the highlight follows
            // the data and never lingers on a reused holder.
            if (!item.isSelected()) {
                rootLayout.setBackgroundResource(AppResources.ColorRes.ipsmap_white);
            } else {
                rootLayout.setBackgroundResource(AppResources.ColorRes.ipsmap_tvGrey6);
            }
            // A zero or negative distance shows an empty label. A positive one is truncated to
            // whole metres, so 12.7 shows as "12m".
            if (item.getDistanceTemp() <= 0) {
                distanceView.setText("");
            } else {
                distanceView.setText(((int) item.getDistanceTemp()) + "m");
            }
        }
    }

}
