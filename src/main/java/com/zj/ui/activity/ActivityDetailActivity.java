/*
 * Shows one activity's details and the actions on its poster. getIntentData reads the id,
 * autoRequest asks the presenter for the detail, and getDetailSuccess fills the views and keeps
 * posterUrl. The preview, download and send buttons all work from that stored posterUrl. Downloads
 * run through the shared OkDownload instance set up in initOkDownload, and a download listener
 * reports progress and registers the saved file with the media scanner.
 */
package com.zj.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.task.XExecutor;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseActivity;
import com.zj.common.Constants;
import com.zj.model.bean.ActivityDetailBean;
import com.zj.presenter.ActivityDetailPresenter;
import com.zj.presenter.contract.ActivityDetailContract;
import com.zj.utils.ScreenUtil;
import com.zj.youxms.R;

import java.io.File;

import okhttp3.OkHttpClient;

public class ActivityDetailActivity extends BaseActivity<ActivityDetailPresenter>
        implements ActivityDetailContract.View, XExecutor.OnAllTaskEndListener {

    @BindView(R.id.image)
    ImageView mIvImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    private OkDownload mOkDownload;
    private String mActivityId;
    /**
     * Stays null until getDetailSuccess runs. Before that, all three poster buttons return without
     * doing anything.
     */
    private String mPosterUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_activitydetail;
    }

    @Override
    protected ActivityDetailPresenter initPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    protected void getIntentData() {
        mActivityId = getIntent().getStringExtra("ACTIVITY_ID");
    }

    @Override
    protected void autoRequest() {
        // Uses the id read in getIntentData, so it depends on that having run first. A missing
        // extra leaves the id null, and the presenter receives it as is.
        mPresenter.getDetail(mActivityId);
    }

    @Override
    protected void initView() {
        setTitle("活动");
        setBackToolBar();
        initOkDownload();
        // Sizes the image at a 750:270 width-to-height ratio. Multiplying before the integer
        // divide keeps precision: a 1080 px wide screen gives 1080*270/750 = 388 px tall.
        mIvImage.getLayoutParams().height = ScreenUtil.getScreenWidth(mActivity) * 270 / 750;
    }

    @Override
    public void getDetailSuccess(ActivityDetailBean activityDetailBean) {
        // A null bean leaves the views and mPosterUrl unchanged.
        if (activityDetailBean != null) {
            Glide.with(mActivity).load(activityDetailBean.imgUrl).into(mIvImage);
            mTvName.setText(activityDetailBean.title);
            // Shown as "begin-end" by joining the two raw strings with a hyphen.
            mTvTime.setText(activityDetailBean.beginTime + "-" + activityDetailBean.endTime);
            mTvContent.setText(activityDetailBean.content);
            mTvRule.setText(activityDetailBean.rule);
            mPosterUrl = activityDetailBean.posterUrl;
        }
    }

    private void downLoadImage(String imageUrl) {
        // TextUtils.isEmpty treats null as empty, so a tap before the detail has loaded does
        // nothing.
        if (TextUtils.isEmpty(imageUrl)) return;
        GetRequest<File> request = OkGo.<File>get(imageUrl).client(new OkHttpClient());
        // Tasks are keyed by this tag, so each poster URL gets its own task id in
        // OkDownload.
        OkDownload.request(imageUrl, request)
                .save()
                .register(new downloadListen())
                .start();
    }

    /**
     * Shows a message on start, error and finish, and logs each progress update. The task itself
     * is created in downLoadImage.
     */
    class downloadListen extends DownloadListener {
        public downloadListen() {
            super("downloadListen");
        }

        @Override
        public void onStart(Progress progress) {
            showMsg("下载开始");
        }

        @Override
        public void onProgress(Progress progress) {
            Logger.i("progress: " + progress);
        }

        @Override
        public void onError(Progress progress) {
            showMsg("下载失败");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            showMsg("下载完成");
            if (null != mOkDownload) {
                // The activity is removed as an all-tasks-end listener once any single download
                // finishes.
                mOkDownload.removeOnAllTaskEndListener(ActivityDetailActivity.this);
            }

            String fileName = file.getName();
            file.getAbsoluteFile();

            // notify the media scanner so the poster shows up in the gallery
            File imglib = new File(Constants.POSTER_PATH, fileName);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imglib));
            sendBroadcast(intent);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    @OnClick({R.id.tv_preview, R.id.tv_download, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_preview:
                toShowImage(mPosterUrl, view);
                break;
            case R.id.tv_download:
                downLoadImage(mPosterUrl);
                break;
            case R.id.tv_send:
                // Both a null and an empty poster URL skip sending. The URL is passed to
                // SendImageActivity under IMAGE_URL, together with the fixed IMAGE_CODE value.
                if (mPosterUrl != null && !TextUtils.isEmpty(mPosterUrl)) {
                    Intent intent = new Intent(mActivity,SendImageActivity.class);
                    intent.putExtra("IMAGE_CODE",205);
                    intent.putExtra("IMAGE_URL",mPosterUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    private void toShowImage(String imageUrl, View view) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("url", imageUrl);
        // A shared-element transition needs API 21 or higher, so only those versions animate the
        // tapped view into ShowImageActivity under the name "transitionImg". Older versions start
        // it plainly.
        if (Build.VERSION.SDK_INT > 20) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(this, view, "transitionImg");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initOkDownload having run in initView. Removing the listener again is harmless
        // when the finished download already took it off.
        mOkDownload.removeOnAllTaskEndListener(this);

    }

    private void initOkDownload() {
        // OkDownload is a process-wide singleton, so the folder and the pool size of 3 set here
        // apply to every download task it runs.
        mOkDownload = OkDownload.getInstance();
        mOkDownload.setFolder(Constants.POSTER_PATH);
        mOkDownload.getThreadPool().setCorePoolSize(3);
        mOkDownload.addOnAllTaskEndListener(this);
    }

}
