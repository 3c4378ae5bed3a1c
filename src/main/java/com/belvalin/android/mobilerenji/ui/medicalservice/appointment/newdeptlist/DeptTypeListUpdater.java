package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import java.util.List;

/**
 * Value handler of the dept type pipeline; each emitted list replaces the adapter's types.
 */
final class DeptTypeListUpdater implements b.a.d.d_2 {
    private final DeptTypeAdapter adapter;

    private DeptTypeListUpdater( DeptTypeAdapter adapter) {
        this.adapter = adapter;
    }

    static b.a.d.d_2 create(DeptTypeAdapter adapter) {
        return new DeptTypeListUpdater(adapter);
    }

    @Override
    public void a(Object arg) {
        // A non-List arg makes this cast throw ClassCastException.
        adapter.setTypes((List) arg);
    }
}
