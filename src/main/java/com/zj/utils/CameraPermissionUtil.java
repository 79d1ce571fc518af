/*
 * Reports whether the camera can really be used: the CAMERA permission must be granted, checked
 * through the application instance, and the default camera must open and accept its own
 * parameters. Any camera that was opened is released before the method returns.
 */
package com.zj.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;

import com.zj.XmsApp;

/**
 * 摄像头能否使用：有相机权限且能打开
 */
public class CameraPermissionUtil {

    public static boolean isCameraUseable() {
        // Without the permission the camera is never opened.
        if (ContextCompat.checkSelfPermission(XmsApp.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Camera camera = null;
        try {
            camera = Camera.open();
            // 部分机型没有权限时 open 不报错，设置参数时才报错
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
