// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 按 TakePhoto 方法查 Android 的运行时权限：拍照要相机和存储，选图要存储，其余不需要
 */
public class PermissionManager {

    public static final int REQUEST_CODE_PERMISSION = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private static String[] permissionsOf(Method method) {
        String name = method.getName();
        if ("onPickFromCapture".equals(name)) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if ("onPickFromGallery".equals(name)) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Other TakePhoto methods need no permission here, unlike TakePhoto, which also asks for
        // them on its crop variants.
        return new String[0];
    }

    /**
     * 都已授权返回 GRANTED；缺的权限发起请求并返回 WAIT
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = permissionsOf(method);
        if (needed.length == 0) return TPermissionType.NOT_NEED;
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        contextWrap.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) return TPermissionType.NOT_NEED;
        if (grantResults == null || grantResults.length == 0) return TPermissionType.DENIED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /**
     * 授权后继续执行被拦下的调用；被拒绝时告诉 listener
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (invokeParam == null) return;
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException e) {
                listener.takeFail(TResult.of(TImage.of(null)), e.toString());
            } catch (InvocationTargetException e) {
                listener.takeFail(TResult.of(TImage.of(null)), String.valueOf(e.getCause()));
            }
        } else if (type == TPermissionType.DENIED) {
            String msg = "没有相机或存储权限";
            if (activity != null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(TImage.of(null)), msg);
        }
    }
}
