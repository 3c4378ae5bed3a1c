/*
 * Presenter that runs Parse queries for map data in the background and hands the results to the
 * attached DataCallback view. Each method builds one query, usually scoped to a project through a
 * MappingProject pointer, and its callback converts the rows into SDK models. Most failures go to
 * the presenter's onError; the two group-member queries print the error and may show a toast
 * instead. Results are delivered only while a view is attached. querySynonyms chains into
 * searchByName, so one call makes two server round trips before onSentencesLoaded fires.
 */
package com.quarovia.ipsmap.query;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.base.Presenter;
import com.quarovia.ipsmap.callback.DataCallback;
import com.quarovia.ipsmap.ui.widget.LoadingDialog;
import com.quarovia.sdk.core.model.ConfigItem;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.MapResource;
import com.quarovia.sdk.core.model.RegionCache;
import com.quarovia.model.parse.AndroidLsr;
import com.quarovia.model.parse.LocationShare;
import com.quarovia.model.parse.NavigationPhoto;
import com.quarovia.model.parse.Poi;
import com.quarovia.model.parse.Synonym;
import com.quarovia.sdk.core.util.DateUtils;
import com.quarovia.sdk.core.util.ToastUtil;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapDataQuery extends Presenter<DataCallback> {

  public void queryBuildingFloors(String buildingId) {
    final ArrayList<ConfigItem> list = new ArrayList<ConfigItem>();
    ParseQuery.getQuery(NavigationPhoto.class)
        .setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK)
        .whereEqualTo("buildingId", buildingId)
        .setLimit(1000)
        .findInBackground(new FindCallback<NavigationPhoto>() {
          @Override public void done(List<NavigationPhoto> floors, ParseException throwable) {
            if (throwable != null) {
              onError(throwable);
              return;
            }
            // CACHE_THEN_NETWORK can invoke this callback twice, first with cached rows and then
            // with network rows. Clearing the shared list stops the second pass from duplicating
            // the first.
            list.clear();
            for (int i = 0; i < floors.size(); i++) {
              ConfigItem item = new ConfigItem();
              // Each row becomes a ConfigItem: url as value, building id as label, comment as
              // remark, object id as key and self id as level.
              final NavigationPhoto ID = floors.get(i);
              item.setValue(ID.getUrl());
              item.setLabel(ID.getBuildingId());
              item.setRemark(ID.getComment());
              item.setKey(ID.getObjectId());
              item.setLevel(ID.getSelfId());
              list.add(item);
            }
            if (isViewAttached()) {
              getView().onHintsLoaded(list);
            }
          }
        });
  }

  /**
   * A null or empty word list does nothing. The server search uses only the first word, in three
   * case variants OR'ed together, since whereContains matches case-sensitively. Cached regions are
   * then added when their name contains any word, ignoring case. A region matching two words is
   * added once. Server results come first, ordered by floor.
   */
  private void searchByName(String prjId, List<String> word) {
    if (word == null || word.size() == 0) {
      return;
    }
    final List<String> finalWord = word;
    String text = word.get(0);
    // The cached region list is fetched now and matched locally after the server results arrive.
    final ArrayList<LocationRegionData> regions = RegionCache.getInstance().getRegions();
    // createWithoutData builds a pointer from the id alone, which is enough for whereEqualTo on
    // the project field.
    ParseObject project = ParseObject.createWithoutData("MappingProject",prjId);
    ParseQuery<Poi> exist = ParseQuery.<Poi>getQuery(Poi.class)
        .whereEqualTo("project",project).whereContains("name", text);
    ParseQuery<Poi> personal = ParseQuery.getQuery(Poi.class).whereEqualTo("project",project)
        .whereContains("name",text.toUpperCase());
    ParseQuery<Poi> visitor = ParseQuery.getQuery(Poi.class).whereEqualTo("project",project)
        .whereContains("name",text.toLowerCase());
    List<ParseQuery<Poi>> queries = new ArrayList<ParseQuery<Poi>>();
    queries.add(exist);
    queries.add(personal);
    queries.add(visitor);
    ParseQuery.or(queries).orderByAscending("floor").findInBackground(new FindCallback<Poi>() {
      @Override public void done(List<Poi> locations, ParseException throwable) {
        if (throwable != null) {
          onError(throwable);
          return;
        }
        ArrayList<LocationRegionData> list = new ArrayList<LocationRegionData>();
        if (locations.size() > 0) {
          for (Poi pub : locations) {
            // Server POIs are converted to regions from display name, floor, longitude and
            // latitude.
            list.add(new LocationRegionData(pub.getDisplayName(), pub.getFloor(), pub.getLon(), pub.getLat()));
          }
        }
        for (LocationRegionData region : regions) {
          for (String key : finalWord) {
            if (region.getName().toUpperCase().contains(key.toUpperCase())) {
              list.add(region);
              break;
            }
          }
        }
        if (isViewAttached()) {
          // The first word is reported as the search term alongside the combined list.
          getView().onSentencesLoaded(finalWord.get(0), list);
        }
      }
    });
  }

  /**
   * Finds Synonym rows whose "synonym" array contains name; whereEqualTo on an array field matches
   * membership. Only the first row's array is used, and if nothing matches or the array is empty
   * the list is just [name]. Example: "wc" with a row ["toilet","wc"] searches the server for
   * "toilet" and matches cached regions against both words.
   */
  public void querySynonyms(final String prjId,final String name) {
    final ArrayList<String> list = new ArrayList<String>();
    ParseQuery.getQuery(Synonym.class).whereEqualTo("synonym",name)
        .findInBackground(new FindCallback<Synonym>() {
          @Override public void done(List<Synonym> results, ParseException throwable) {
            if (throwable != null) {
              onError(throwable);
              return;
            }
            if (results.size() > 0) {
              JSONArray array = results.get(0).getJSONArray("synonym");
              for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
              }
            }
            if (list.size() == 0) {
              list.add(name);
            }
            searchByName(prjId,list);
          }
        });
  }

  /**
   * The loading dialog is dismissed on both success and failure. Of the matching POIs, the one on
   * the lowest floor is returned. With no match, Parse reports an error, which goes to onError
   * instead of onRequestLoaded.
   */
  public void queryByLink(String prjId,final String id, final LoadingDialog loading) {
    loading.show();
    ParseObject project = ParseObject.createWithoutData("MappingProject", prjId);
    ParseQuery.getQuery(Poi.class).whereEqualTo("project",project).whereEqualTo("link",id)
        .orderByAscending("floor").getFirstInBackground(new GetCallback<Poi>() {
      @Override public void done(Poi object, ParseException throwable) {
        loading.dismiss();
        if (throwable != null) {
          onError(throwable);
          return;
        }
        if (isViewAttached()) {
          getView().onRequestLoaded(object);
        }
      }
    });
  }

  /**
   * 根据项目ID查询作为群主的群组
   * @param prjId - 项目ID
   */
  public void queryOwnedGroups(String prjId) {
    final ArrayList<String> list = new ArrayList<String>();
    ParseObject project = ParseObject.createWithoutData("MappingProject", prjId);
    // Counts only owner rows updated after the cutoff from DateUtils.addDays(now, -1). Ids are
    // collected as returned, so two rows with the same group id produce a duplicate entry.
    ParseQuery.getQuery(LocationShare.class)
        .whereEqualTo("project",project)
        .whereEqualTo("owner", true)
        .whereGreaterThan("updatedAt",DateUtils.addDays(new Date(), -1))
        .findInBackground(new FindCallback<LocationShare>() {
      @Override public void done(List<LocationShare> users, ParseException throwable) {
        if (throwable != null) {
          onError(throwable);
          return;
        }
        for (LocationShare data:users) {
          list.add(data.getGroupId());
        }
        if (isViewAttached()) {
          getView().onTagsSaved(list);
        }
      }
    });
  }

  /**
   * 根据用户输入的群组名查询群组成员
   * @param prjId - 项目ID
   * @param groupId - 群组名
   */
  public void queryGroupMembers(String prjId, final String groupId) {
    ParseObject project = ParseObject.createWithoutData("MappingProject", prjId);
    // Every row for the group counts, whether or not it has quit, newest first.
    ParseQuery.getQuery(LocationShare.class)
        .whereEqualTo("project",project)
        .whereEqualTo("groupId", groupId)
        .orderByDescending("createdAt")
        .findInBackground(new FindCallback<LocationShare>() {
          @Override public void done(List<LocationShare> users, ParseException throwable) {
            if (throwable != null) {
              throwable.printStackTrace();
              ToastUtil.showShort(AppResources.StringRes.ipsmap_wrong_groupId);
              return;
            }
            // No rows means an unknown group id, and nine or more rows means the group is full, so
            // a group is accepted only with one to eight rows. Only an accepted group reaches
            // onOptionsSaved.
            if (users.size() == 0) {
              ToastUtil.showShort(AppResources.StringRes.ipsmap_wrong_groupId);
            } else if (users.size() >= 9) {
              ToastUtil.showShort("群已经满了");
            } else {
              if (isViewAttached()) {
                getView().onOptionsSaved(groupId, users);
              }
            }
          }
        });
  }

  /**
   * 查询群组中未退出的成员
   * @param prjId - 项目ID
   */
  public void queryActiveMembers(String prjId, final String groupId, final boolean monitor) {
    ParseObject project = ParseObject.createWithoutData("MappingProject", prjId);
    // whereNotEqualTo keeps rows whose isQuit is false or unset, ordered by most recent update.
    ParseQuery.getQuery(LocationShare.class)
        .whereEqualTo("project",project)
        .whereNotEqualTo("isQuit", true)
        .whereEqualTo("groupId", groupId)
        .orderByDescending("updatedAt")
        .findInBackground(new FindCallback<LocationShare>() {
          @Override public void done(List<LocationShare> users, ParseException throwable) {
            if (throwable != null) {
              throwable.printStackTrace();
              // monitor decides whether a failure is shown to the user; otherwise it is only
              // printed.
              if (monitor) {
                ToastUtil.showShort(AppResources.StringRes.ipsmap_wrong_groupId);
              }
              return;
            }
            if (isViewAttached()) {
              getView().onOptionsLoaded(groupId,users);
            }
          }
        });
  }

  /**
   * Fills the caller's areas list in place and passes that same list to onRecordsLoaded. Each
   * MapResource is stamped with the given version.
   */
  public void queryBuildingAreas(final ArrayList<MapResource> areas, String buildingId, final String version) {
    ParseQuery.getQuery(AndroidLsr.class)
        .orderByAscending("updatedAt")
        .whereEqualTo("buildingId", buildingId)
        .setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK)
        .setLimit(1000)
        .findInBackground(new FindCallback<AndroidLsr>() {
          @Override public void done(List<AndroidLsr> object, ParseException throwable) {
            handleAreas(object,throwable);
          }
          public void handleAreas(List<AndroidLsr> list, ParseException e) {
            if (e != null) {
              onError(e);
              return;
            }
            // Cleared on every delivery because CACHE_THEN_NETWORK may call back twice.
            areas.clear();
            for (int i = 0; i < list.size(); i++) {
              AndroidLsr data = list.get(i);
              MapResource map = new MapResource();
              map.setVersion(version);
              map.setName(data.getName());
              // createdAt is filled from the row's updatedAt, so these timestamps follow the
              // ascending query order.
              map.setCreatedAt(data.getUpdatedAt());
              map.setFile(data.getFile());
              areas.add(map);
            }
            if (isViewAttached()) {
              getView().onRecordsLoaded(areas);
            }
          }
        });
  }
}
