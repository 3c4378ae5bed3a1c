/*
 * Adapts a Parse project search to MapDataQuery. create captures the query object and the project
 * id, and done passes that id with the returned projects and any error to
 * MapDataQuery.access$5400.
 */
package com.quarovia.ipsmap.query;

import com.parse.FindCallback;
import com.quarovia.model.parse.MappingProject;
import com.parse.ParseException;

import java.util.List;

/**
 * 将查询结果转交给 MapDataQuery
 */
final class ProjectCallback implements FindCallback<MappingProject> {
    private final MapDataQuery mDataQuery;
    private final String mProjectId;

    private ProjectCallback(MapDataQuery dataQuery, String mProjectId) {
        mDataQuery = dataQuery;
        this.mProjectId = mProjectId;
    }

    public static FindCallback create(MapDataQuery dataQuery, String projectId) {
        return new ProjectCallback(dataQuery, projectId);
    }

    @Override
    public void done(List<MappingProject> o, ParseException e) {
        List projects = (List) o;
        ParseException exception = (ParseException) e;

        // The list and exception are forwarded as given; any success or error handling happens in
        // access$5400.
        MapDataQuery.access$5400(mDataQuery, mProjectId, projects, exception);
    }
}
