package com.quarovia.ipsmap.base;

import com.parse.ParseException;
import com.quarovia.sdk.core.util.Logger;
import com.quarovia.sdk.core.util.ToastUtil;

/**
 * Base of the map module's presenters: holds the view while it is attached. Query results that
 * arrive after detachView are dropped by the subclasses through isViewAttached.
 */
public class Presenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    /**
     * A failed query is logged and, while a view is attached, shown as a toast.
     */
    public void onError(ParseException e) {
        String message = e == null ? "" : e.getMessage();
        Logger.logInfo("ipsmap", "query failed: " + message);
        if (isViewAttached() && message != null) {
            ToastUtil.showShort(message);
        }
    }
}
