/*
 * Shows each RegionGroup as a titled row with a type icon and a tag cloud of its regions' names.
 * onBind() builds the tag list from getRegions() in order, so a tag's position is also the index
 * of its region. The tag click handler is installed once in onContextReady() when a listener was
 * given. It maps a tag position back through getItem(), which returns the group that
 * ItemViewHolder.bind() stored before onBind() ran.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.widget.TagContainerLayout;
import com.quarovia.ipsmap.ui.widget.TagView;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionGroup;

import java.util.ArrayList;
import java.util.List;

public class RegionTagFactory extends ItemFactory {

    Context context;
    RegionTagListener listener;

    public RegionTagFactory(Context context, RegionTagListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof RegionGroup;
    }

    public RegionTagHolder newHolder(ViewGroup parent) {
        return new RegionTagHolder(parent, this);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public class RegionTagHolder extends ItemViewHolder<RegionGroup, RegionTagFactory> {
        private ImageView typeIcon;
        private TextView typeView;
        private TagContainerLayout tagContainer;

        protected RegionTagHolder(ViewGroup parent, RegionTagFactory factory) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(AppResources.LayoutRes.ipsmap_item_region_tag, parent, false),
                    factory);
        }
        @Override
        protected void bindViews(View v) {
            typeView = (TextView) v.findViewById(AppResources.IdRes.tv_type);
            typeIcon = (ImageView) v.findViewById(AppResources.IdRes.iv_type);
            tagContainer = (TagContainerLayout) v.findViewById(AppResources.IdRes.tagcontainerLayout);
        }
        @Override
        protected void onContextReady(Context ctx) {
            // The listener is checked only when the holder is created; without one, the tags get
            // no click handler at all.
            if (listener != null) {
                tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position, String text) {
                        // This lookup assumes the group's region list has not changed since bind;
                        // if the list shrank, get(position) throws IndexOutOfBoundsException.
                        LocationRegionData data = getItem().getRegions().get(position);
                        listener.onRegionSelected(data);

                    }
                    @Override
                    public void onTagLongClick(int position, String text) {
                        // A long press selects the region just as a tap does.
                        LocationRegionData data = getItem().getRegions().get(position);
                        listener.onRegionSelected(data);
                    }
                    @Override
                    public void onTagCrossClick(int position) {

                    }
                });
            }
        }
        @Override
        protected void onBind(int position, RegionGroup item) {
            typeView.setText(item.getTitle());
            // getLabel() is passed to Glide as the image source for the type icon, which
            // cross-fades in when loaded. Unlike RegionIconFactory, this call sets no disk cache
            // strategy, so Glide's default applies.
            Glide.with(context).load(item.getLabel())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(typeIcon);

            // Adds one name per region, in list order; an empty group yields no tags.
            List<String> tags = new ArrayList<>();
            for (LocationRegionData it : item.getRegions()) {
                tags.add(it.getName());
            }

            tagContainer.setTags(tags);
        }
    }

    public interface RegionTagListener {
        public void onRegionSelected(LocationRegionData region);
    }

}
