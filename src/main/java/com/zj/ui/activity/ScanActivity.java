/*
 * Runs a QR scanner inside this screen. For a code whose text contains qrNumber=, it opens the
 * scan detail screen with the part after that marker plus the shop id and name from the intent.
 * After every scan result, success or failure, scanning restarts: reStartScan waits one second,
 * then asks the scanner fragment's handler to restart preview after a further 500 ms. onPause
 * removes any pending restart. The top-right text opens the binding record list for the same shop,
 * and the light icon toggles the flash.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zj.base.BaseActivity;
import com.zj.presenter.ScanPresenter;
import com.zj.presenter.contract.ScanContract;
import com.zj.utils.CameraPermissionUtil;
import com.zj.youxms.R;

public class ScanActivity extends BaseActivity<ScanPresenter> implements ScanContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    private CaptureFragment mCaptureFragment;
    // 是否打开闪光灯
    private boolean mIsOpen = false;

    private int mShopId;
    private String mShopName;

    /**
     * Created while the activity is constructed on the main thread, so the restart runnable runs
     * there too.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 需要重新启动 Capture
            Message restartMessage = Message.obtain();
            restartMessage.what = R.id.restart_preview;
            // Together with the 1000 ms post in reStartScan, preview resumes about 1.5 s after a
            // result.
            mCaptureFragment.getHandler().sendMessageDelayed(restartMessage, 500);
        }
    };

    private void reStartScan() {
        // 重新开始扫描
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected ScanPresenter initPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        mTvNext.setText("绑定记录");
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到绑定记录列表
                startActivity(new Intent(mActivity, ScanRecordActivity.class)
                        .putExtra("shopId",mShopId));
            }
        });
        setTitle("扫一扫");
        // Defaults to 0 when the extra is absent.
        mShopId = getIntent().getIntExtra("shopId", 0);
        mShopName = getIntent().getStringExtra("BUSINESS_NAME");

        /**
         * 执行扫面Fragment的初始化操作
         */
        mCaptureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.my_camera);

        // The callback is set before the fragment is added, so the first decoded result already
        // reaches analyzeCallback.
        mCaptureFragment.setAnalyzeCallback(analyzeCallback);
        // Without a usable camera, it shows a message and closes the screen.
        if (!CameraPermissionUtil.isCameraUseable()) {
            showMsg("请开启摄像头权限");
            finish();
        }
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, mCaptureFragment).commit();

    }

    @OnClick(R.id.iv_light)
    public void onClick() {
        if (mIsOpen) {
            CodeUtils.isLightEnable(false);
            mIsOpen = false;
        } else {
            CodeUtils.isLightEnable(true);
            mIsOpen = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Example: text starting with qrNumber=123 splits into an empty part and 123, so 123
            // is passed on. Text that ends right at qrNumber= gives one part, because split drops
            // trailing empty strings, and is rejected.
            if (result != null && result.contains("qrNumber=")) {
                Logger.i("qrCode: " + result);
                // Only split[1] is passed on, so a second qrNumber= in the text cuts the value at
                // that point.
                String[] split = result.split("qrNumber=");
                if (split.length >= 2) {
                    Logger.i("qrCode: " + split[1]);
                    startActivity(new Intent(mActivity, ScanDetailActivity.class)
                            .putExtra("shopId", mShopId)
                            .putExtra("BUSINESS_NAME", mShopName)
                            .putExtra("QR_CODE_RESULT", split[1]));
                } else {
                    showMsg("二维码无效，请扫描正确的二维码");
                }
            } else {
                showMsg("二维码无效，请扫描正确的二维码");
            }
            // The restart is scheduled even after the detail screen opens. onPause cancels it once
            // that screen covers this one.
            reStartScan();
        }

        @Override
        public void onAnalyzeFailed() {
            showMsg("解析二维码失败");
            reStartScan();
        }
    };

}
