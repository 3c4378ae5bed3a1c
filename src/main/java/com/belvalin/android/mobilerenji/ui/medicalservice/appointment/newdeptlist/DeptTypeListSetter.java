/*
 * Wraps DeptTypeAdapter.setTypes as an Rx Consumer: each received value is cast to a raw List and
 * replaces the adapter's types.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import java.util.List;

final class DeptTypeListSetter implements io.reactivex.functions.Consumer {
    private final DeptTypeAdapter adapter;

    private DeptTypeListSetter(DeptTypeAdapter adapter) {
        this.adapter = adapter;
    }

    static io.reactivex.functions.Consumer create(DeptTypeAdapter adapter) {
        return new DeptTypeListSetter(adapter);
    }

    @Override
    public void accept(Object arg) {
        adapter.setTypes((List) arg);
    }
}
