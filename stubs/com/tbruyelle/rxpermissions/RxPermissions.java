// Stand-in for RxPermissions (com.tbruyelle.rxpermissions): asks for the permissions not yet
// granted through a headless fragment and emits, once the user has answered, whether all of them
// are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Boolean: true only when every permission is granted. When all are granted already
     * it emits at once; otherwise it asks and emits when the answer comes back.
     */
    public Observable<Boolean> request(String... permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        return fragment.answer;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A fragment without a view that asks once it is added and receives the answer.
     */
    public static class RequestFragment extends Fragment {

        private final AsyncSubject<Boolean> answer = AsyncSubject.create();
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
