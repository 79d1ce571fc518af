// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * Activity 或 support Fragment，决定用谁启动页面、请求权限、接收结果
 */
public class TContextWrap {

    private final Activity mActivity;
    private final Fragment mFragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(null, fragment);
    }

    public Activity getActivity() {
        return mFragment != null ? mFragment.getActivity() : mActivity;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (mFragment != null) {
            mFragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        }
    }
}
