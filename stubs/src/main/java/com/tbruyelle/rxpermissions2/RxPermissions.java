// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2, not served): runtime permissions asked through a headless support fragment, answered as an Observable<Boolean>.
package com.tbruyelle.rxpermissions2;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    /** Where the headless fragment lives: the activity's manager, or a fragment's child manager. */
    private interface ManagerSource {
        FragmentManager get();
    }

    private final ManagerSource managerSource;

    public RxPermissions(@NonNull final FragmentActivity activity) {
        managerSource = new ManagerSource() {
            @Override
            public FragmentManager get() {
                return activity.getSupportFragmentManager();
            }
        };
    }

    public RxPermissions(@NonNull final Fragment fragment) {
        managerSource = new ManagerSource() {
            @Override
            public FragmentManager get() {
                return fragment.getChildFragmentManager();
            }
        };
    }

    /**
     * Asks for the permissions not yet granted (the system dialog is shown when subscribed) and
     * emits once: true when every one of them is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(new java.util.concurrent.Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Install-time permissions: granted with the app.
                    return Observable.just(true);
                }
                return fragment().request(permissions);
            }
        });
    }

    /** Whether the permission is granted now. */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || fragment().isGranted(permission);
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = managerSource.get();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
