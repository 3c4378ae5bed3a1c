package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoCities;
import com.belvalin.android.mobilerenji.data.entity.DtoCounty;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddress;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddressResult;
import com.belvalin.android.mobilerenji.data.entity.DtoGetArticles;
import com.belvalin.android.mobilerenji.data.entity.DtoProvince;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveAddress;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.Map;

/**
 * Portal calls for addresses and articles. All address lookups share portal/Address and differ
 * only in their Transfer_Parameter value.
 */
public interface PortalApi {

    @k(a = "Transfer_Parameter: GetPatientCurrentAddress")
    @l
    @o(a = "portal/Address")
    f_2<DtoGetAddressResult> getPatientCurrentAddress(@q(a = "PART_NAME") DtoGetAddress dtoGetAddress);

    @k(a = "Transfer_Parameter: GetColumnArticleList")
    @l
    @o(a = "portal/article")
    f_2<EntityPortalArticle> getColumnArticleList(@q(a = "PART_NAME") DtoGetArticles dtoGetArticles);

    /**
     * Returns only a Boolean; the saved address is not sent back.
     */
    @k(a = "Transfer_Parameter: SaveInpatientInfoAdress")
    @l
    @o(a = "portal/Address")
    f_2<Boolean> saveInpatientAddress(@q(a = "PART_NAME") DtoSaveAddress dtoSaveAddress);

    /**
     * Provinces, cities and counties each take only a string map, so any filter for the lookup has
     * to go into params.
     */
    @k(a = "Transfer_Parameter: GetProvinces")
    @l
    @o(a = "portal/Address")
    f_2<DtoProvince> getProvinces(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetCities")
    @l
    @o(a = "portal/Address")
    f_2<DtoCities> getCities(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetCounties")
    @l
    @o(a = "portal/Address")
    f_2<DtoCounty> getCounties(@q(a = "PART_NAME") Map<String, String> params);
}
