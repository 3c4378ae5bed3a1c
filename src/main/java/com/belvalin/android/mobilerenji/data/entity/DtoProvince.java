/*
 * Holds only a package-private list of District entries, without accessors.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoProvince {
    List<District> ProvincesData;
}
