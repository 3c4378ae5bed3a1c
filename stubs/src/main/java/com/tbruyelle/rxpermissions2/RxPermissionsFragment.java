// Stand-in for RxPermissions 0.10's RxPermissionsFragment (not served): the headless fragment that asks the system and hands each answer on.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /** One subject per permission waiting for the system's answer. */
    private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    boolean isGranted(String permission) {
        Context context = getActivity();
        if (context == null) {
            throw new IllegalStateException("RxPermissions fragment is not attached to an activity");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    Observable<Boolean> request(String[] permissions) {
        List<Observable<Boolean>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            // Only the grant state is checked here, unlike RxPermissions, which also answers false
            // at once, without asking, for a permission revoked by policy.
            if (isGranted(permission)) {
                answers.add(Observable.just(true));
                continue;
            }
            PublishSubject<Boolean> subject = pending.get(permission);
            if (subject == null) {
                // Not asked yet: ask; otherwise join the request already under way.
                subject = PublishSubject.create();
                pending.put(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        Observable<Boolean> all = Observable.merge(answers)
                .all(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean granted) {
                        return granted;
                    }
                })
                .toObservable();
        if (!toAsk.isEmpty()) {
            requestPermissions(toAsk.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
        return all;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // An empty answer gives every waiting request false in this stub, while RxPermissions only
        // walks the returned permissions, so its waiting subjects get nothing then.
        if (permissions.length == 0) {
            // The request was interrupted (e.g. the dialog was dismissed): nothing was granted.
            List<PublishSubject<Boolean>> waiting = new ArrayList<>(pending.values());
            pending.clear();
            for (PublishSubject<Boolean> subject : waiting) {
                subject.onNext(false);
                subject.onComplete();
            }
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Boolean> subject = pending.remove(permissions[i]);
            if (subject != null) {
                subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                subject.onComplete();
            }
        }
    }
}
