/*
 * Holds County entries, each pairing a Code with a District list.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoCounty {
    List<DtoCounty.County> CountiesData;

    public static class County {
        String Code;

        List<District> Counties;
    }
}
