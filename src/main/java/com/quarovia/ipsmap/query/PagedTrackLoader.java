/*
 * Presenter that pages through one device's visit records for a project in enterAt order. After
 * each load it rebuilds a display list of date header strings interleaved with records for the
 * ListCallback view. The page field chooses which 30-row slice loadTracks fetches, and the caller
 * sets it with setPage before each load because nothing here advances it. Page 1 replaces the
 * accumulated records, and any other page appends to them.
 */
package com.quarovia.ipsmap.query;

import com.quarovia.ipsmap.base.Presenter;
import com.quarovia.ipsmap.callback.ListCallback;
import com.quarovia.sdk.core.model.BackgroundData;
import com.quarovia.model.parse.BackgroundInfo;
import com.quarovia.sdk.core.util.DateUtils;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class PagedTrackLoader extends Presenter<ListCallback> {

  private int page = 1;
  private int pageSize = 30; //每次请求加载的条数
  /**
   * Rebuilt on every load as a formatted date string before each day's records, followed by those
   * records. The same list instance is passed to the view each time.
   */
  List<Object> displayItems = new ArrayList<Object>();
  private List<BackgroundData> records = new ArrayList<BackgroundData>();

  public void loadTracks(String projectId, String device) {
    final ArrayList<BackgroundData> list = new ArrayList<BackgroundData>();
    // Page n skips 30*(n-1) rows, so page 3 requests rows 61 to 90.
    ParseQuery.getQuery(BackgroundInfo.class)
        .whereEqualTo("project", ParseObject.createWithoutData("MappingProject", projectId))
        .whereEqualTo("deviceId",device)
        .orderByAscending("enterAt")
        .setLimit(pageSize)
        .setSkip(pageSize * (page - 1))
        .findInBackground(new FindCallback<BackgroundInfo>() {
          @Override public void done(List<BackgroundInfo> datas, ParseException throwable) {
            if (throwable != null) {
              onError(throwable);
              return;
            }
            for (int i = 0; i < datas.size(); i++) {
              BackgroundInfo info = datas.get(i);
              BackgroundData data = new BackgroundData();
              data.setLocationRegion(info.getLocationRegion());
              data.setLocationRegions((ArrayList)info.getLocationRegions());
              data.setFloorName(info.getFloorName());
              data.setEnterAt(info.getEnterAt());
              data.setLeaveAt(info.getLeaveAt());
              data.setLonLat(info.getLonLat());
              data.setDurationTime(info.getDurationTime());
              data.setUserDescription(info.getUserDescription());
              data.setPhoneNumber(info.getPhoneNumber());
              list.add(data);
            }
            appendRecords(list);
            if (isViewAttached()) {
              getView().onObjectsLoaded(displayItems);
            }
          }
        });
  }

  private void appendRecords(List<BackgroundData> recordList) {
    // Page 1 starts over, so reloading it does not duplicate rows; later pages are appended to
    // what is already held.
    if (this.page == 1) {
      this.records.clear();
    }
    this.records.addAll(recordList);
    // lastOne is reset on every record and recomputed below, because a record that ended a day or
    // the list before an append may no longer do so.
    for (int i = 0; i < this.records.size(); i++) {
      this.records.get(i).setLastOne(false);
    }
    displayItems.clear();
    if (this.records.size() > 0) {
      String date = "";
      BackgroundData firstData = this.records.get(0);
      date = DateUtils.formatDate(firstData.getEnterAt());
      displayItems.add(date);
      if (this.records.size() == 1) {
        firstData.setLastOne(true);
      }
      displayItems.add(firstData);
      // Walks adjacent pairs. When formatDate differs, current ends its day and a header for next
      // is inserted. Example: A and B on day 1 and C on day 2 give [d1, A, B, d2, C], with B and C
      // marked lastOne.
      for (int i = 0; i < this.records.size() - 1; i++) {
        BackgroundData current = this.records.get(i);
        BackgroundData next = this.records.get(i + 1);
        String currentDate = DateUtils.formatDate(current.getEnterAt());
        String nextDate = DateUtils.formatDate(next.getEnterAt());
        if (!currentDate.equals(nextDate)) {
          if (displayItems.size() > 1) {
            current.setLastOne(true);
            displayItems.set(displayItems.size() - 1, current);
          }
          displayItems.add(nextDate);
        }
        // The final record is marked lastOne; a single-record list is handled before the loop.
        if (i + 1 == this.records.size() - 1) {
          next.setLastOne(true);
        }
        displayItems.add(next);
      }
    }
  }

  public int getPage() {
    return page;
  }
  public void setPage(int page) {
    this.page = page;
  }
  /**
   * Reports more pages when every page so far came back full. Page 2 with 60 records gives true,
   * with 45 gives false, and no records always gives false.
   */
  public boolean hasMorePages() {
    int i = records.size();
    return i != 0 && i == this.page * this.pageSize;
  }
}
