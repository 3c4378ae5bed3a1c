/*
 * Fixed set of hospital sites, each holding a display name, a street address, a coordinate pair
 * and an indoor-map code, which the navigation screen lists and hands to external map apps or to
 * the indoor map SDK.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation;

public enum HospitalAddress {

    East("示例医疗中心(一部)", 121.529583d, 31.213568d, "示例市示例新区示例一路100号", "IPS_MAP_ID_1"),
    West("示例医疗中心(二部)", 121.491059d, 31.239237d, "示例市示例中区示例二路200号", "IPS_MAP_ID_2"),
    Nyxx("示例医疗中心(三部)", 121.505159, 31.087329, "示例市示例南区示例三路300号", "IPS_MAP_ID_1"),
    North("示例医疗中心(四部)", 121.557718, 31.239104, "示例市示例新区示例四路400号", "IPS_MAP_ID_3");

    public final String name;
    public final String address;
    public final Double latitude;
    public final Double longitude;
    public final String ipsCode;

    /**
     * Longitude is the second argument and latitude the third, so for East 121.529583 becomes
     * longitude and 31.213568 becomes latitude.
     */
    HospitalAddress(String name, Double longitude, Double latitude, String address, String ipsCode) {
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.ipsCode = ipsCode;
    }
}
