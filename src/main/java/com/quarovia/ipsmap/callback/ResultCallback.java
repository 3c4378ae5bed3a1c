package com.quarovia.ipsmap.callback;

import com.quarovia.sdk.core.model.FloorInfo;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View of MappingPresenter: the search page.
 */
public interface ResultCallback {

    /**
     * Places grouped by genre.
     */
    void onRecordsReady(List<RegionGroup> records);

    /**
     * The hot genres: their names and filters in the same order.
     */
    void onDataLoaded(List<String> records, List<FloorInfo> list);

    /**
     * The places of one genre.
     */
    void onItemsLoaded(FloorInfo floorInfo, ArrayList<LocationRegionData> records);

    /**
     * The icon genres.
     */
    void onAnswersLoaded(List<FloorInfo> records);

    /**
     * The result of a search for content; typeOne is the label of the search.
     */
    void onRecordLoaded(String content, String typeOne, ArrayList<LocationRegionData> records);
}
