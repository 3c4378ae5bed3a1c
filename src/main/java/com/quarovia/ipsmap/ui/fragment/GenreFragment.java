/*
 * Shows a grid of genre icons followed by full-width groups of places, filled by a
 * MappingPresenter that gets this fragment as its ResultCallback once the view exists.
 * onAnswersLoaded supplies the genres and onRecordsReady the groups. Each one rebuilds the shared
 * items list, genres first, and the adapter, the span lookup and the click listener all read that
 * list. Tapping a genre asks the presenter for its places. A non-empty answer in onItemsLoaded,
 * like tapping a single place, finishes the activity with an OK result holding a content text, the
 * place list and the type given at creation.
 */
package com.quarovia.ipsmap.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarovia.ipsmap.callback.ResultCallback;
import com.quarovia.ipsmap.query.MappingPresenter;
import com.quarovia.ipsmap.ui.adapter.ItemCallback;
import com.quarovia.ipsmap.ui.item.OnItemClickListener;
import com.quarovia.ipsmap.ui.item.RegionIconFactory;
import com.quarovia.ipsmap.ui.item.RegionTagFactory;
import com.quarovia.sdk.core.model.FloorInfo;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionCache;
import com.quarovia.sdk.core.model.RegionGroup;
import com.quarovia.sdk.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page before anything is typed: the genre icons of the map and its places grouped
 * by genre. Tapping a genre lists its places as the search result; tapping a place picks it.
 */
public class GenreFragment extends Fragment implements ResultCallback {

    /**
     * Grid width in cells: a genre icon takes one cell, and any other item takes the whole row.
     */
    private static final int COLUMNS = 4;

    private String projectId;
    private String type;
    private final MappingPresenter presenter = new MappingPresenter();
    /**
     * The same list object is given to the adapter and read by the span lookup and the click
     * listener, so it is refilled in place by rebuild and never replaced.
     */
    private final List<Object> items = new ArrayList<>();
    private final List<FloorInfo> genres = new ArrayList<>();
    private final List<RegionGroup> groups = new ArrayList<>();
    private ItemCallback adapter;

    public static GenreFragment newInstance(String projectId, String type) {
        GenreFragment fragment = new GenreFragment();
        Bundle args = new Bundle();
        args.putString("id", projectId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("id");
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Genres take 1 of the 4 spans and groups take all 4. With 6 genres and then 2
                // groups, the rows are 4 icons, 2 icons, one group, one group, because a 4-span
                // group cannot fit after the 2 icons.
                return items.get(position) instanceof FloorInfo ? 1 : COLUMNS;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemCallback(items);
        RegionIconFactory iconFactory = new RegionIconFactory(inflater.getContext());
        iconFactory.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object item = items.get(position);
                // Only genre rows start a lookup; the adapter position indexes the same items list
                // the adapter shows.
                if (item instanceof FloorInfo) {
                    presenter.loadGenrePois(projectId, (FloorInfo) item, RegionCache.getInstance().getRegions());
                }
            }
        });
        // Order matters: the icon factory is added first and gets view type 0, the tag factory
        // gets type 1, and getItemViewType asks them in that order.
        adapter.setItemFactory(iconFactory);
        adapter.setItemFactory(new RegionTagFactory(inflater.getContext(), new RegionTagFactory.RegionTagListener() {
            @Override
            public void onRegionSelected(LocationRegionData region) {
                // A single place is sent as a one-element list so the result has the same shape as
                // a genre's list of places.
                ArrayList<LocationRegionData> list = new ArrayList<>();
                list.add(region);
                deliver(region.getName(), list);
            }
        }));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here and detaching in onDestroyView ties the presenter's callbacks to the
        // lifetime of the view and its adapter.
        presenter.attachView(this);
        // Without a project id in the arguments nothing is loaded and the grid stays empty.
        if (projectId != null) {
            presenter.loadProject(projectId);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void rebuild() {
        // Refilled in place with genres before groups, so icons sit above the groups whichever
        // result arrives first; setItems passes back the same list and triggers a full refresh.
        items.clear();
        items.addAll(genres);
        items.addAll(groups);
        // Before onCreateView the adapter is null; the items are still kept and shown once the
        // adapter is built over this list.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Returns the places to the screen that opened the search, as a search result does.
     */
    private void deliver(String content, ArrayList<LocationRegionData> records) {
        Activity activity = getActivity();
        // Returns without a result when the fragment is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result_search_content", content);
        intent.putExtra("result_search_result", records);
        intent.putExtra("type", type);
        activity.setResult(Activity.RESULT_OK, intent);
        // Finishing hands the OK result to the screen that started this activity for a result.
        activity.finish();
    }

    @Override
    public void onRecordsReady(List<RegionGroup> records) {
        // Only the groups are replaced; the genres are kept, so the two results can arrive in
        // either order.
        groups.clear();
        groups.addAll(records);
        rebuild();
    }

    @Override
    public void onDataLoaded(List<String> records, List<FloorInfo> list) {
    }

    @Override
    public void onItemsLoaded(FloorInfo floorInfo, ArrayList<LocationRegionData> records) {
        // A genre with no places shows its code in a short toast and keeps the page open instead
        // of returning an empty result.
        if (records.isEmpty()) {
            ToastUtil.showShort(floorInfo.getCode());
            return;
        }
        deliver(floorInfo.getCode(), records);
    }

    @Override
    public void onAnswersLoaded(List<FloorInfo> records) {
        genres.clear();
        genres.addAll(records);
        rebuild();
    }

    @Override
    public void onRecordLoaded(String content, String typeOne, ArrayList<LocationRegionData> records) {
    }
}
