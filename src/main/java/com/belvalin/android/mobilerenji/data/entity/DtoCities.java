/*
 * Holds City entries, each pairing a Code with a District list.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoCities {
    List<City> CitiesData;

    public static class City {
        String Code;

        List<District> Cities;
    }
}
