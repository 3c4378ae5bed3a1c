/*
 * Represents a region at province, city or county level and turns the three response shapes into
 * flat District lists. Each from() method stamps every entry with its parent code and level, so
 * that all three levels can be kept together in one table by DistrictDao.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class District {

    /**
     * Values stored in Level by the from() methods: 0 province, 1 city, 2 county.
     */
    public static final int LEVEL_PRO = 0;
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_COUNTY = 2;

    private String Code; //区域编码
    private String Name;//区域名称
    private String ParentCode;//父级编码
    private int Level;

    public District(String code, String name, String parentCode, int level) {
        Code = code;
        Name = name;
        ParentCode = parentCode;
        Level = level;
    }

    public District() {

    }

    /**
     * Changes the District objects in ProvincesData in place and returns that same list, not a
     * copy. Every province gets parent "0" as the top-level marker. Null input gives null; a null
     * ProvincesData throws.
     */
    public static List<District> from(DtoProvince province) {
        if (province == null) {
            return null;
        }
        for (District d : province.ProvincesData) {
            d.ParentCode = "0";
            d.setLevel(LEVEL_PRO);
        }
        return province.ProvincesData;
    }

    /**
     * Flattens grouped cities: a group with Code "A" holding two cities yields two entries, each
     * with ParentCode "A" and level 1. Group order and in-group order are kept.
     */
    public static List<District> from(DtoCities cities) {
        if (cities == null) {
            return null;
        }
        List<District> list = new ArrayList<>();
        for (DtoCities.City city : cities.CitiesData) {
            for (District d : city.Cities) {
                d.ParentCode = city.Code;
                d.setLevel(LEVEL_CITY);
                list.add(d);
            }
        }
        return list;
    }

    /**
     * Same flattening for counties, each tagged with its group's code and level 2.
     */
    public static List<District> from(DtoCounty county) {
        if (county == null) {
            return null;
        }
        List<District> list = new ArrayList<>();
        for (DtoCounty.County countyGroup : county.CountiesData) {
            for (District d : countyGroup.Counties) {
                d.ParentCode = countyGroup.Code;
                d.setLevel(LEVEL_COUNTY);
                list.add(d);
            }
        }
        return list;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }
}
