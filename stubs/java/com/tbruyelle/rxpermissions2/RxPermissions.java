// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), which no registry serves: only
// the members this app calls, written from its callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 用 Android 自己的权限状态与请求流程：全部已授权时立即发出 true；否则由一个无界面的 Fragment 发起请求，
 * 在 onRequestPermissionsResult 里（或页面回到前台时权限已全部授予）发出结果，随后结束。
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(mActivity, permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                getFragment().request(permissions, emitter);
            }
        });
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * 无界面的 Fragment，只为接收权限请求的结果
     */
    public static class RxPermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private String[] mPending;
        private ObservableEmitter<Boolean> mEmitter;

        public RxPermissionsFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Only one pending request is kept. A second call before the result arrives replaces
            // the first emitter, so the first subscriber never gets a value. The library keeps a
            // subject per permission instead.
            mPending = permissions;
            mEmitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mEmitter == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            deliver(granted);
        }

        @Override
        public void onResume() {
            super.onResume();
            // 在系统设置里授权后回到页面
            if (mEmitter != null && mPending != null && allGranted(getActivity(), mPending)) {
                deliver(true);
            }
        }

        private void deliver(boolean granted) {
            ObservableEmitter<Boolean> emitter = mEmitter;
            mEmitter = null;
            mPending = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
