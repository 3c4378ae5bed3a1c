/*
 * Turns MapResource objects into list rows that show a name, a version and a creation time, with a
 * download button on each row. The adapter asks matches() whether an object belongs here, and
 * createHolder() then inflates a DownloadHolder. ItemViewHolder's constructor calls bindViews()
 * and then onContextReady(), and each later bind calls onBind(). The DownloadListener given to the
 * constructor is read once, when a holder is created, to decide whether the button gets a click
 * handler. After that it receives the bound resource on each tap.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.sdk.core.model.MapResource;
import com.quarovia.sdk.core.util.Logger;

public class DownloadItemFactory extends ItemFactory {

    DownloadListener listener;
    Context context;

    public DownloadItemFactory(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof MapResource;
    }



    public DownloadHolder newHolder(ViewGroup parent) {
        return new DownloadHolder(parent, this);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public class DownloadHolder extends ItemViewHolder<MapResource, DownloadItemFactory> {
        private TextView nameView;
        private TextView buildingIdView;
        private TextView createView;
        private TextView downloadView;
        /**
         * Holds the resource from the latest onBind. The button handler is installed once per
         * holder, so reading this at tap time reports whichever row the recycled holder currently
         * shows.
         */
        private MapResource item2;

        protected DownloadHolder(ViewGroup parent, DownloadItemFactory factory) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(AppResources.LayoutRes.ipsmap_item_androidlsr, parent, false),
                    factory);
        }
        @Override
        protected void bindViews(View v) {
            nameView = (TextView) v.findViewById(AppResources.IdRes.tv_name);
            buildingIdView = (TextView) v.findViewById(AppResources.IdRes.tv_building_id);
            downloadView = (TextView) v.findViewById(AppResources.IdRes.btn_download);
            createView = (TextView) v.findViewById(AppResources.IdRes.tv_create);
        }
        @Override
        protected void onContextReady(Context ctx) {
            if (listener != null) {
                downloadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDownload(item2);
                        Logger.logInfo("ddd", ctx.getString(AppResources.StringRes.ipsmap_start_down_load));
                    }
                });
            }
        }
        @Override
        protected void onBind(int position, MapResource item) {
            item2 = item;
            nameView.setText(item.getName());
            // The version string fills the view looked up as tv_building_id.
            buildingIdView.setText(item.getVersion());
            // getCreatedAt() must return non-null, because toString() is called on it directly.
            createView.setText(item.getCreatedAt().toString());
        }
    }

    public interface DownloadListener {
        public void onDownload(MapResource resource);
    }
}
