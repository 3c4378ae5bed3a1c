/*
 * Loads indoor map data from Parse in the background and reports it to the attached ResultCallback
 * view. Search runs in two stages: loadSynonyms fetches a word's synonym list, then calls
 * queryPois, which ORs name-contains queries over the project and merges the hits with the
 * caller's local results. loadProject fills the shared filters list from the project's icon genres
 * and the groups list from the other POIs grouped by genre; loadGroups refills filters from the
 * hot genres, so whichever callback finishes last leaves its content there. Each callback sends
 * errors to onError and calls the view only while isViewAttached is true.
 */
package com.quarovia.ipsmap.query;

import com.quarovia.ipsmap.base.Presenter;
import com.quarovia.ipsmap.callback.ResultCallback;
import com.quarovia.model.parse.MappingProject;
import com.quarovia.model.parse.Poi;
import com.quarovia.model.parse.PoiGenre;
import com.quarovia.model.parse.Synonym;
import com.quarovia.sdk.core.model.FloorInfo;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionGroup;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * 室内地图展示器
 */
public class MappingPresenter extends Presenter<ResultCallback> {

    /**
     * Genre filters rebuilt by loadProject or loadGroups; each callback clears and refills this
     * same list object before passing it to the view.
     */
    List<FloorInfo> filters = new ArrayList<>();
    /**
     * Genre groups built from loadProject's POI query; cleared on each result and sorted by
     * RegionGroup's own ordering before onRecordsReady.
     */
    List<RegionGroup> groups = new ArrayList<>();

    /**
     * 根据同义词查询地理位置
     */
    private void queryPois(String projectId, final List<String> betterName, final String genre, final ArrayList<LocationRegionData> results) {
        // A null or empty key list returns without calling the view, so onRecordLoaded is never
        // sent for it.
        if (betterName == null || betterName.size() == 0)
            return;
        // The first key is the name the view receives; loadSynonyms supplies either the synonym
        // list or the original word.
        final String newName = betterName.get(0);
        ParseObject project = ParseObject.createWithoutData("MappingProject", projectId);
        List<ParseQuery<Poi>> queries = new ArrayList<>();
        // Each key yields three queries, as given, upper-cased and lower-cased, because
        // whereContains matches case-sensitively; two keys therefore produce six queries ORed
        // together.
        for (int i = 0; i < betterName.size(); i++) {
            String name = betterName.get(i);
            ParseQuery<Poi> nameQuery = ParseQuery.getQuery(Poi.class).whereEqualTo("project", project).whereContains("name", name);
            ParseQuery<Poi> nameQuery1 = ParseQuery.getQuery(Poi.class).whereEqualTo("project", project).whereContains("name", name.toUpperCase());
            ParseQuery<Poi> nameQuery2 = ParseQuery.getQuery(Poi.class).whereEqualTo("project", project).whereContains("name", name.toLowerCase());
            queries.add(nameQuery);
            queries.add(nameQuery1);
            queries.add(nameQuery2);
        }

        // Every sub-query carries the project constraint, so the OR stays within the project; hits
        // come back sorted by floor.
        ParseQuery.or(queries).orderByAscending("floor").findInBackground(new FindCallback<Poi>() {
            @Override
            public void done(List<Poi> data, ParseException e) {
                if (e != null) {
                    onError(e);
                    return;
                }
                // Server hits come first. Local results whose names contain any key, ignoring
                // case, follow them; an entry that matches two keys is added once.
                ArrayList<LocationRegionData> filterResults = new ArrayList<>();
                if (data.size() > 0) {
                    for (Poi i : data) {
                        // Server hits use the four-argument constructor, so no description is
                        // carried for them.
                        LocationRegionData s = new LocationRegionData(i.getName(), i.getType(), i.getSubtype(), i.getFloor());
                        filterResults.add(s);
                    }
                }
                for (LocationRegionData i : results) {
                    for (String key : betterName) {
                        // Example: key "cafe" keeps a local entry named "Blue CAFE", since both
                        // sides are upper-cased before the contains test.
                        if (i.getName().toUpperCase().contains(key.toUpperCase())) {
                            filterResults.add(i);
                            break;
                        }
                    }
                }
                if (isViewAttached())
                    getView().onRecordLoaded(newName, genre, filterResults);
            }
        });
    }

    /**
     * 查询同义词
     */
    public void loadSynonyms(final String projectId, final String word, final String genre, final ArrayList<LocationRegionData> results) {
        // Filled inside the callback and then used as the key list for queryPois.
        final ArrayList<String> list = new ArrayList<>();
        // Parse equality on an array field matches rows whose synonym array contains the word.
        ParseQuery.getQuery(Synonym.class).whereEqualTo("synonym", word).findInBackground(new FindCallback<Synonym>() {


            @Override
            public void done(List<Synonym> data, ParseException e) {
                if (e != null) {
                    onError(e);
                    return;
                }
                if (data.size() > 0) {
                    // Only the first matching row is used; each entry of its synonym array becomes
                    // a key, optString turning non-string entries into text.
                    JSONArray jsonArray = data.get(0).getJSONArray("synonym");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(jsonArray.optString(i));
                    }
                }
                // With no matching row or an empty array, the search falls back to the original
                // word, so queryPois gets at least one key.
                if (list.size() == 0) {
                    list.add(word);
                }
                // queryPois starts only after the synonym lookup has finished, which keeps the two
                // requests in order.
                queryPois(projectId, list, genre, results);
            }
        });
    }

    /**
     * 加载室内地图分类
     */
    public void loadGenrePois(final String projectId, final FloorInfo floorInfo, ArrayList<LocationRegionData> results) {
        // An enabled genre is matched against the caller's local results with no network request;
        // a disabled one queries the server.
        if (floorInfo.isEnabled()) {
            ArrayList<LocationRegionData> temp = new ArrayList<>();
            for (LocationRegionData i : results) {
                String iType = i.getType();
                String iSubtype = i.getSubtype();
                String infoDescription = floorInfo.getDescription();
                String infoType = floorInfo.getType();
                // An entry is kept when its type equals the filter's description and either its
                // subtype equals the filter's type or the filter has no type. Example: description
                // "shop" with null type keeps every "shop" entry; with type "food" only
                // "shop"/"food" entries.
                if (iType == null || infoDescription == null || !iType.equals(infoDescription) || iSubtype == null || infoType == null || !iSubtype.equals(infoType)) {
                    // Reached only when the full match fails: the entry is skipped unless its type
                    // matches the description and the filter type is null.
                    if (iType == null || infoDescription == null || !iType.equals(infoDescription) || infoType != null) continue;
                }
                temp.add(i);
            }

            if (isViewAttached())
                getView().onItemsLoaded(floorInfo, temp);
            return;
        }

        ParseObject project = ParseObject.createWithoutData("MappingProject", projectId);
        // The filter's name holds the genre objectId, as set in loadProject and loadGroups, so
        // this points at the POIGenre row.
        ParseObject genre = ParseObject.createWithoutData("POIGenre", floorInfo.getName());

        // CACHE_THEN_NETWORK can call done twice, first from cache and then from the network, so
        // the view may get onItemsLoaded twice per request; results are capped at 1000.
        ParseQuery.getQuery(Poi.class).whereEqualTo("project", project).whereEqualTo("genre", genre)
                .addAscendingOrder("floor").addAscendingOrder("name").setLimit(1000).setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK)
                .findInBackground(new FindCallback<Poi>() {
                    @Override
                    public void done(List<Poi> data, ParseException e) {
                        if (e != null) {
                            onError(e);
                            return;
                        }
                        ArrayList<LocationRegionData> result = new ArrayList<>();
                        for (Poi i : data) {
                            LocationRegionData s = new LocationRegionData(i.getName(), i.getType(), i.getSubtype(), i.getFloor());
                            result.add(s);
                        }
                        if (isViewAttached())
                            getView().onItemsLoaded(floorInfo, result);
                    }
                });
    }


    /**
     * 加载室内地图方案
     */
    public void loadProject(String projectId) {
        // Two independent queries start here; their results may arrive in either order and fill
        // filters and groups separately.
        ParseQuery.getQuery(MappingProject.class).include("genre").orderByAscending("order").setLimit(1000).setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK)
                .getInBackground(projectId, new GetCallback<MappingProject>() {

                    @Override
                    public void done(MappingProject p, ParseException e) {
                        if (e != null) {
                            onError(e);
                            return;
                        }
                        // Queries the project's genre relation for icon genres;
                        // whereNotEqualTo("visible", false) also keeps genres whose visible field
                        // is unset.
                        p.getGenre().getQuery().whereEqualTo("isIcon", true).orderByAscending("order").whereNotEqualTo("visible", false).
                                setLimit(1000).setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK).findInBackground(new FindCallback<PoiGenre>() {

                            @Override
                            public void done(List<PoiGenre> data, ParseException e) {
                                if (e != null) {
                                    onError(e);
                                    return;
                                }
                                // Clearing per callback means a cached result followed by a
                                // network result replaces the list instead of doubling it.
                                filters.clear();
                                for (PoiGenre i : data) {
                                    FloorInfo info = new FloorInfo();
                                    // objectId goes into name and the genre's name into code;
                                    // loadGenrePois relies on name being the objectId.
                                    info.setName(i.getObjectId());
                                    info.setCode(i.getName());
                                    info.setDescription(i.getDescription());
                                    info.setType(i.getType());
                                    info.setId(i.getLabel());
                                    info.setOrder(i.getOrder());
                                    info.setEnabled(i.isEnabled().booleanValue());
                                    filters.add(info);
                                }
                                if (isViewAttached())
                                    getView().onAnswersLoaded(filters);
                            }
                        });
                    }
                });

        // Selects POIs of this project whose genre is set, not an icon genre and not hidden;
        // including genre lets getGenre return the fetched PoiGenre. Ordering by genre places POIs
        // of one genre next to each other, which the grouping below depends on.
        ParseQuery.getQuery(Poi.class).whereEqualTo("project", ParseObject.createWithoutData("MappingProject", projectId)).whereNotEqualTo("genre", null).include("genre")
                .setLimit(1000).whereMatchesQuery("genre", ParseQuery.getQuery(PoiGenre.class).whereEqualTo("isIcon", false).whereNotEqualTo("visible", false))
                .orderByAscending("genre").setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK).findInBackground(new FindCallback<Poi>() {

            @Override
            public void done(List<Poi> data, ParseException e) {
                if (e != null) {
                    onError(e);
                    return;
                }
                groups.clear();
                // With no POIs, grouping is skipped and the view receives the cleared list.
                if (data.size() > 0) {
                    // 结果已按分类排序，相邻同分类的位置归为一组
                    List<LocationRegionData> temp = new ArrayList<>();
                    // The first POI opens the first group; its genre stays current until a POI
                    // with a different genre name appears.
                    Poi defaultPoi = data.get(0);
                    PoiGenre defaultGenre = (PoiGenre) defaultPoi.getGenre();
                    RegionGroup defaultGroup = new RegionGroup();
                    defaultGroup.setTitle(defaultGenre.getName());
                    defaultGroup.setSubtitle(defaultGenre.getDescription());
                    defaultGroup.setExpanded(defaultGenre.isEnabled().booleanValue());
                    defaultGroup.setOrder(defaultGenre.getOrder());
                    defaultGroup.setLabel(defaultGenre.getLabel());
                    LocationRegionData defaultInfo = new LocationRegionData(defaultPoi.getName(), defaultPoi.getType(), defaultPoi.getSubtype(), defaultPoi.getFloor(), defaultPoi.getDescription());
                    temp.add(defaultInfo);
                    for (int i = 1; i < data.size(); i++) {
                        Poi nextPoi = data.get(i);
                        PoiGenre nextGenre = (PoiGenre) nextPoi.getGenre();
                        // Genres are compared by name, so only adjacent POIs whose genre names are
                        // equal share a group.
                        if (defaultGenre.getName().equals(nextGenre.getName())) {
                            LocationRegionData nextInfo = new LocationRegionData(nextPoi.getName(), nextPoi.getType(), nextPoi.getSubtype(), nextPoi.getFloor(), nextPoi.getDescription());
                            temp.add(nextInfo);
                        } else {
                            // A new genre name closes the current group: its regions are sorted
                            // and stored, then a fresh group and list start from this POI.
                            // Example: genres A, A, B give group A with two regions and group B
                            // with one.
                            Collections.sort(temp);
                            defaultGroup.setRegions(temp);
                            groups.add(defaultGroup);
                            defaultGroup = new RegionGroup();
                            defaultGroup.setTitle(nextGenre.getName());
                            defaultGroup.setSubtitle(nextGenre.getDescription());
                            defaultGroup.setExpanded(nextGenre.isEnabled().booleanValue());
                            defaultGroup.setOrder(nextGenre.getOrder());
                            defaultGroup.setLabel(nextGenre.getLabel());
                            Poi nextPoi1 = data.get(i);
                            temp = new ArrayList<>();
                            LocationRegionData nextInfo = new LocationRegionData(nextPoi1.getName(), nextPoi1.getType(), nextPoi1.getSubtype(), nextPoi1.getFloor(), nextPoi1.getDescription());
                            temp.add(nextInfo);
                            defaultGenre = nextGenre;
                        }
                    }
                    // The last group is closed after the loop, since no later genre change would
                    // close it.
                    Collections.sort(temp);
                    defaultGroup.setRegions(temp);
                    groups.add(defaultGroup);
                    // Groups are reordered by RegionGroup's comparison, so the view does not see
                    // them in server order.
                    Collections.sort(groups);
                }
                if (isViewAttached())
                    getView().onRecordsReady(groups);
            }
        });
    }

    /**
     * 加载热门分类
     */
    public void loadGroups(final String projectId) {
        // Same two-step lookup as loadProject's first query, but selecting hot genres and also
        // reporting their names.
        ParseQuery.getQuery(MappingProject.class).include("genre").orderByAscending("order").setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK)
                .getInBackground(projectId, new GetCallback<MappingProject>() {

                    @Override
                    public void done(MappingProject p, ParseException e) {
                        if (e != null) {
                            onError(e);
                            return;
                        }
                        // Unlike loadProject, no visibility filter or 1000 limit is set on this
                        // genre query.
                        p.getGenre().getQuery().whereEqualTo("hot", true).orderByAscending("order").setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK).findInBackground(new FindCallback<PoiGenre>() {

                            @Override
                            public void done(List<PoiGenre> data, ParseException e) {

                                if (e != null) {
                                    onError(e);
                                    return;
                                }
                                filters.clear();
                                // Names are added in the same loop as filters, so index i of list
                                // describes entry i of filters.
                                List<String> list = new ArrayList<>();
                                for (PoiGenre i : data) {
                                    list.add(i.getName());
                                    FloorInfo info = new FloorInfo();
                                    info.setName(i.getObjectId());
                                    info.setCode(i.getName());
                                    info.setDescription(i.getDescription());
                                    info.setType(i.getType());
                                    info.setId(i.getLabel());
                                    info.setOrder(i.getOrder());
                                    info.setEnabled(i.isEnabled().booleanValue());
                                    filters.add(info);
                                }
                                if (isViewAttached())
                                    getView().onDataLoaded(list, filters);
                            }
                        });
                    }
                });
    }
}
