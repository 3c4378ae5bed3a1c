package com.quarovia.ipsmap.callback;

import com.quarovia.model.parse.LocationShare;
import com.quarovia.model.parse.Poi;
import com.quarovia.sdk.core.model.ConfigItem;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.MapResource;

import java.util.ArrayList;
import java.util.List;

/**
 * View of MapDataQuery.
 */
public interface DataCallback {

    /**
     * Navigation photos of a building.
     */
    void onHintsLoaded(ArrayList<ConfigItem> list);

    /**
     * Places found for a word.
     */
    void onSentencesLoaded(String word, ArrayList<LocationRegionData> list);

    /**
     * The place a link points at.
     */
    void onRequestLoaded(Poi poi);

    /**
     * Ids of the groups this device owns.
     */
    void onTagsSaved(ArrayList<String> groupIds);

    /**
     * Members of a group being joined.
     */
    void onOptionsSaved(String groupId, List<LocationShare> users);

    /**
     * Members of a group still sharing.
     */
    void onOptionsLoaded(String groupId, List<LocationShare> users);

    /**
     * Map data files of a building.
     */
    void onRecordsLoaded(ArrayList<MapResource> areas);
}
