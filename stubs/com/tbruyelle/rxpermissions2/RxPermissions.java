/*
 * Stand-in for the RxPermissions library (not served by any registry), written for this project:
 * request(String...) asks Android for the permissions and emits once whether all of them were
 * granted. Android handles one request at a time, so a request made while another is open waits
 * for that one's answer before it is asked.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;
import java.util.Map;

public class RxPermissions {
    private final FragmentActivity activity;
    private final ActivityResultLauncher<String[]> launcher;
    /** The open request first, then those waiting for it. */
    private final ArrayDeque<Request> requests = new ArrayDeque<>();

    private static final class Request {
        final String[] permissions;
        final PublishSubject<Boolean> answer = PublishSubject.create();

        Request(String[] permissions) {
            this.permissions = permissions;
        }
    }

    /** Must be built before the activity is started (in or before onCreate). */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onResult);
    }

    public Observable<Boolean> request(String... permissions) {
        if (isGranted(permissions)) return Observable.just(true);
        Request request = new Request(permissions);
        requests.add(request);
        if (requests.size() == 1) launcher.launch(permissions);
        return request.answer.take(1);
    }

    public boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Answers the open request by its own permissions: one missing from the result is not granted. */
    private void onResult(Map<String, Boolean> granted) {
        Request request = requests.poll();
        if (request == null) return;
        boolean all = true;
        for (String p : request.permissions) all &= Boolean.TRUE.equals(granted.get(p));
        request.answer.onNext(all);
        request.answer.onComplete();
        if (!requests.isEmpty()) launcher.launch(requests.peek().permissions);
    }
}
