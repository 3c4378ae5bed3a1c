/*
 * Adapts a Parse genre search to MapDataQuery. create builds a callback that remembers the query
 * object, the strict flag and the search text, and done hands those three, with the returned list
 * and any error, to MapDataQuery.access$5500.
 */
package com.quarovia.ipsmap.query;

import com.parse.FindCallback;
import com.quarovia.model.parse.PoiGenre;
import com.parse.ParseException;

import java.util.List;

/**
 * 将查询结果转交给 MapDataQuery
 */
final class GenreCallback implements FindCallback<PoiGenre> {
    private final MapDataQuery mDataQuery;
    private final boolean mIsStrict;
    private final String mQuery;

    private GenreCallback(MapDataQuery dataQuery, boolean isStrict, String query) {
        mDataQuery = dataQuery;
        mIsStrict = isStrict;
        mQuery = query;
    }

    public static FindCallback create(MapDataQuery dataQuery, boolean isStrict, String query) {
        return new GenreCallback(dataQuery, isStrict, query);
    }

    @Override
    public void done(List<PoiGenre> o, ParseException e) {
        List genres = (List) o;
        ParseException exception = (ParseException) e;

        // The list and the exception are forwarded as given, with no check here, so access$5500
        // decides between the success and error paths.
        MapDataQuery.access$5500(mDataQuery, mIsStrict, mQuery, genres, exception);
    }
}
