package com.quarovia.ipsmap.callback;

import java.util.List;

/**
 * View of PagedTrackLoader: date headers and track records in display order.
 */
public interface ListCallback {
    void onObjectsLoaded(List<Object> items);
}
