// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 用系统相册（ACTION_PICK）或相机（ACTION_IMAGE_CAPTURE）取图，结果路径交给 TakeResultListener
 */
public class TakePhotoImpl implements TakePhoto {

    public static final int REQUEST_PICK_FROM_GALLERY = 1001;
    public static final int REQUEST_PICK_FROM_CAPTURE = 1002;

    private final TContextWrap mContextWrap;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mContextWrap = TContextWrap.of(activity);
        mListener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mContextWrap = TContextWrap.of(fragment);
        mListener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK_FROM_GALLERY);
    }

    /**
     * 应用声明了 “包名.fileprovider” 的 FileProvider 时，相机把原图写进 outPutUri 对应的文件；
     * 否则（file:// 不能交给别的应用）不带输出地址，拍完把相机返回的缩略图存到该文件。
     */
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri shared = sharedUriOf(outPutUri);
        if (shared != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, shared);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, REQUEST_PICK_FROM_CAPTURE);
    }

    private Uri sharedUriOf(Uri outPutUri) {
        if (outPutUri == null) return null;
        if (!ContentResolver.SCHEME_FILE.equals(outPutUri.getScheme())) return outPutUri;
        Context context = mContextWrap.getActivity();
        String authority = context.getPackageName() + ".fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) return null;
        try {
            return FileProvider.getUriForFile(context, authority, new File(outPutUri.getPath()));
        } catch (IllegalArgumentException e) {
            // 该目录不在 FileProvider 的路径里
            return null;
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            mContextWrap.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // 没有能处理的相册/相机应用
            mListener.takeFail(TResult.of(TImage.of(null)), e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FROM_GALLERY && requestCode != REQUEST_PICK_FROM_CAPTURE) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            mListener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeFail(TResult.of(TImage.of(null)), "resultCode " + resultCode);
            return;
        }
        if (requestCode == REQUEST_PICK_FROM_CAPTURE) {
            String path = mOutPutUri != null ? mOutPutUri.getPath() : null;
            if (path != null && !new File(path).exists() && data != null && data.getExtras() != null) {
                Object thumbnail = data.getExtras().get("data");
                if (thumbnail instanceof Bitmap) saveBitmap((Bitmap) thumbnail, new File(path));
            }
            if (path != null && new File(path).exists()) {
                mListener.takeSuccess(TResult.of(TImage.of(path)));
            } else {
                mListener.takeFail(TResult.of(TImage.of(path)), "拍照没有生成文件");
            }
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        String path = uri != null ? pathOf(uri) : null;
        if (path != null) {
            mListener.takeSuccess(TResult.of(TImage.of(path)));
        } else {
            mListener.takeFail(TResult.of(TImage.of(null)), "无法读取所选图片");
        }
    }

    private static void saveBitmap(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
                // 关闭失败不影响结果
            }
        }
    }

    /**
     * file:// 直接取路径；content:// 先查 MediaStore 的 DATA 列，查不到时把内容复制到缓存目录
     */
    private String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        Context context = mContextWrap.getActivity();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception ignored) {
            // 没有 DATA 列的提供者，走下面的复制
        } finally {
            if (cursor != null) cursor.close();
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "takephoto_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) return null;
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
                // 关闭失败不影响结果
            }
        }
    }
}
