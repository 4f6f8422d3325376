/*
 * Stand-in for the RxPermissions library (not served by any registry), written for this project:
 * request(String...) asks Android for the permissions and emits once whether all were granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class RxPermissions {
    private final FragmentActivity activity;
    private final ActivityResultLauncher<String[]> launcher;
    private PublishSubject<Boolean> pending;

    /** Must be built before the activity is started (in or before onCreate). */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onResult);
    }

    public Observable<Boolean> request(String... permissions) {
        if (isGranted(permissions)) return Observable.just(true);
        pending = PublishSubject.create();
        Observable<Boolean> result = pending.take(1);
        launcher.launch(permissions);
        return result;
    }

    public boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void onResult(Map<String, Boolean> granted) {
        if (pending == null) return;
        PublishSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(!granted.containsValue(false));
        subject.onComplete();
    }
}
