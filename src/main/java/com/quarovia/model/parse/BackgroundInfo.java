/*
 * Read-only typed view of the Parse class "Background", a record of one stay in a location region.
 * It holds region names, a description, a phone number, a floor, an entry point, enter and leave
 * times and a stay duration. Each getter reads one column whose key comes from the nested
 * ParseColumn table, so renaming a server column means editing only that table.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Date;
import java.util.List;

@ParseClassName("Background")
public class BackgroundInfo extends ParseObject {

    public BackgroundInfo() {
    }

    /**
     * getList gives null when the column is absent.
     */
    public List<String> getLocationRegions() {
        return getList(ParseColumn.location_regions);
    }

    public String getLocationRegion(){
        return getString(ParseColumn.location_region);
    }

    public String getUserDescription(){
        return getString(ParseColumn.user_description);
    }

    /*  用户手机号码 */
    public String getPhoneNumber(){
        return getString(ParseColumn.phone_number);
    }

    /* 用户进入该定位区的时间  */
    public Date getEnterAt(){
        return getDate(ParseColumn.enter_at);
    }

    /*用户离开该定位区的时间 */
    public Date getLeaveAt(){
        return getDate(ParseColumn.leave_at);
    }

    /* 用户停留所在楼层  */
    public String getFloorName(){
        return getString(ParseColumn.floor_name);
    }

    /* 用户进入所在区域的经纬度   */
    public ParseGeoPoint getLonLat(){
        return getParseGeoPoint(ParseColumn.lon_lat);
    }

    // 停留时间
    public int getDurationTime(){
        // getInt yields 0 when the column is missing, so a stored zero cannot be told apart from
        // no value; this code fixes no unit.
        return getInt(ParseColumn.duration_time);
    }

    /**
     * Column keys for the getters. enterAt and leaveAt are read as Dates and lonLat as a
     * ParseGeoPoint.
     */
    private static class ParseColumn {
        protected static final String location_regions = "locationRegions";
        protected static final String location_region = "locationRegion";
        protected static final String user_description = "userDescription";
        protected static final String duration_time = "durationTime";
        protected static final String phone_number = "phoneNumber";
        protected static final String enter_at = "enterAt";
        protected static final String leave_at = "leaveAt";
        protected static final String floor_name = "floorName";
        protected static final String lon_lat = "lonLat";
    }
}
