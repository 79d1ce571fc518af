/*
 * Bottom dialog that lets the user take a photo or pick one from the gallery through TakePhoto. It
 * reports the original local path to the callback, together with the type given at creation, and
 * then closes. An optional URL shows an already uploaded image above the buttons, loaded with
 * Glide. TakePhoto calls pass through invoke for permission checks. A call that has to wait for a
 * permission is stored and resumed from onRequestPermissionsResult, and activity results are
 * forwarded to TakePhoto so they reach takeSuccess.
 */
package com.zj.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zj.base.BaseDialog;
import com.zj.common.ApiConstants;
import com.zj.youxms.R;

import java.io.File;

/**
 * 上传照片：拍照或从相册选择，返回本地路径；已上传的照片显示在上方
 */
public class SftUploadDialog extends BaseDialog implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * The type passed back is the value given to newInstance, so one callback can serve several
     * upload slots.
     */
    public interface Callback {
        void success(int type, String localPath);
    }

    private Callback mCallback;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private int mType;

    public static SftUploadDialog newInstance(int type, String title) {
        // A null URL hides the preview image.
        return newInstance(type, title, null);
    }

    public static SftUploadDialog newInstance(int type, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("UPLOAD_TYPE", type);
        bundle.putString("UPLOAD_TITLE", title);
        bundle.putString("UPLOAD_URL", url);
        bundle.putInt("DIALOG_STYLE", DIALOG_STYLE_BOTTOM);
        bundle.putInt("DIALOG_THEME", R.style.DialogBaseTheme);
        bundle.putBoolean("DIALOG_CANCELABLE", true);
        SftUploadDialog dialog = new SftUploadDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sft_upload;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // getArguments is only populated when the dialog is created through newInstance; building
        // it directly leaves bundle null here.
        mType = bundle.getInt("UPLOAD_TYPE");
        String title = bundle.getString("UPLOAD_TITLE");
        String url = bundle.getString("UPLOAD_URL");
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ImageView ivImage = mView.findViewById(R.id.iv_image);
        if (TextUtils.isEmpty(url)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(ivImage);
        }
        mView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        mView.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo://拍照
                // The file name comes from the current time in milliseconds. The parent directory
                // is created first so the camera has somewhere to write.
                File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                getTakePhoto().onPickFromCapture(Uri.fromFile(file));
                break;
            case R.id.tv_pick_photo://从相册选择
                getTakePhoto().onPickFromGallery();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation in the invocation-handler proxy routes each TakePhoto
            // call through invoke, so permissions are checked before capture or picking.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the original, unprocessed image path.
        String path = result.getImage().getOriginalPath();
        if (mCallback != null) {
            mCallback.success(mType, path);
        }
        dismiss();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // The parameter is kept only while a permission request is pending, so
        // onRequestPermissionsResult can replay that call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can turn the camera or gallery result into takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
