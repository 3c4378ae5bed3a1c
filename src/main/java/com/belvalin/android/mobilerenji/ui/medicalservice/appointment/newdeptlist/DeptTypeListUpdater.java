/*
 * Acts as an Rx Consumer that hands each emitted value, cast to a raw List, to
 * DeptTypeAdapter.setTypes; a value that is not a List throws ClassCastException.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import java.util.List;

final class DeptTypeListUpdater implements io.reactivex.functions.Consumer {
    private final DeptTypeAdapter adapter;

    private DeptTypeListUpdater( DeptTypeAdapter adapter) {
        this.adapter = adapter;
    }

    static io.reactivex.functions.Consumer create(DeptTypeAdapter adapter) {
        return new DeptTypeListUpdater(adapter);
    }

    @Override
    public void accept(Object arg) {
        adapter.setTypes((List) arg);
    }
}
