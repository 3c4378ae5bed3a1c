package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import java.util.List;

/**
 * Consumer that hands an emitted list to DeptTypeAdapter.setTypes.
 */
final class DeptTypeListSetter implements b.a.d.d_2 {
    private final DeptTypeAdapter adapter;

    private DeptTypeListSetter(DeptTypeAdapter adapter) {
        this.adapter = adapter;
    }

    static b.a.d.d_2 create(DeptTypeAdapter adapter) {
        return new DeptTypeListSetter(adapter);
    }

    @Override
    public void a(Object arg) {
        // A non-List arg makes this cast throw ClassCastException.
        adapter.setTypes((List) arg);
    }
}
