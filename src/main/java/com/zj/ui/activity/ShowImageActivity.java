/*
 * Shows a single image in a DragPhotoView, loaded by Glide from the url extra when it is non-empty
 * and otherwise from the file path in the image extra. When the view reports a drag-out through
 * its exit listener, performExitAnimation snaps the view to a scale-corrected position, then
 * animates X and Y in parallel for 300 ms so the view's center lands on targetCenterX and
 * targetCenterY. The end of the Y animation finishes the activity with the window transition
 * turned off, and Back does the same without the flight. getLayoutId supplies act_show_image, and
 * no presenter is created.
 */
package com.zj.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.wingsofts.dragphotoview.DragPhotoView;
import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.youxms.R;

import java.io.File;
import java.util.List;

public class ShowImageActivity extends BaseActivity {

    private List<String> mList;
    private DragPhotoView[] mPhotoViews;
    private float mScaleX;
    private float mScaleY;
    private float mTranslationX;
    private float mTranslationY;
    /**
     * Size of the shown image and the screen point its center flies back to; performExitAnimation
     * reads these to work out where the view's left and top edges must end so that its center
     * meets the target.
     */
    int imageWidth;
    int imageHeight;
    private float mTargetWidth;
    private float mTargetHeight;
    int targetCenterX;
    int targetCenterY;
    @BindView(R.id.image)
    DragPhotoView mImage;

    /**
     * 显示放大图片退出的动画效果
     *
     * @param dragPhotoView 拖拽的view
     * @param itemX         拖拽的view的x
     * @param itemY         拖拽的y
     * @param itemWidth     拖拽的view的宽
     * @param itemHeight    拖拽的view的高
     */
    private void performExitAnimation(final DragPhotoView dragPhotoView, float itemX, float itemY, float itemWidth, float itemHeight) {
        //告诉DragPhotoView，退出动画开始
        dragPhotoView.finishAnimationCallBack();

        // 计算到达列表原来位置的修正坐标
        float x = itemX + mTargetWidth / 2 - mTargetWidth * mScaleX / 2;
        // Same correction on the vertical axis; for example itemY 300, mTargetHeight 400 and
        // mScaleY 0.5 give y = 300 + 200 - 100 = 400, shifting the view by half the height it lost
        // to scaling.
        float y = itemY + mTargetHeight / 2 - mTargetHeight * mScaleY / 2;
        // 加上拖拽的偏移量
        dragPhotoView.setX(x);
        dragPhotoView.setY(y);

        // 计算ImageView的中点坐标
        float imageCenterX = dragPhotoView.getX() + imageWidth / 2;
        // imageWidth and imageHeight are ints, so their half is rounded down before it is added; a
        // width of 201 adds 100.
        float imageCenterY = dragPhotoView.getY() + imageHeight / 2;
        // 计算要移动到的坐标点
        float toLocationX = imageCenterX + (targetCenterX - imageCenterX);
        float toLocationY = imageCenterY + (targetCenterY - imageCenterY);

        //x,y轴上的位移
        float fromLocationX = dragPhotoView.getX();
        // toLocationX reduces to targetCenterX, so this moves the left edge by the gap between the
        // current and target centers: X 100 and imageWidth 200 give center 200, and a target
        // center of 500 yields 400, which puts the center at 500.
        toLocationX = fromLocationX + (toLocationX - imageCenterX);
        ValueAnimator translationX = ValueAnimator.ofFloat(fromLocationX, toLocationX);
        translationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dragImageX = (float) animation.getAnimatedValue();
                dragPhotoView.setX(dragImageX);
            }
        });
        // Both axes run for 300 ms and are started back to back, so they end at about the same
        // time; only the Y animator carries the listener that closes the page.
        translationX.setDuration(300);
        translationX.start();

        float fromLocationY = dragPhotoView.getY();
        toLocationY = fromLocationY + (toLocationY - imageCenterY);
        ValueAnimator translationY = ValueAnimator.ofFloat(fromLocationY, toLocationY);
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dragImageY = (float) animation.getAnimatedValue();
                dragPhotoView.setY(dragImageY);
            }
        });
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are dropped before finishing; overridePendingTransition(0, 0) right
                // after finish turns off the default close animation, since the view has already
                // flown back.
                animation.removeAllListeners();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translationY.setDuration(300);
        translationY.start();

    }


    private void finishWithAnimation() {
        final DragPhotoView photoView = mPhotoViews[0];

        ValueAnimator translationX = ValueAnimator.ofFloat(0, mTranslationX);
        translationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ty = (float) animation.getAnimatedValue();
                photoView.setX(ty);
            }
        });
        translationX.setDuration(300);
        translationX.start();

        ValueAnimator translationY = ValueAnimator.ofFloat(0, mTranslationY);
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ty = (float) animation.getAnimatedValue();
                photoView.setY(ty);
            }
        });
        translationY.setDuration(300);
        translationY.start();

        ValueAnimator scaleX = ValueAnimator.ofFloat(1, mScaleY);
        scaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float sy = (float) animation.getAnimatedValue();
                photoView.setScaleY(sy);
            }
        });

        scaleX.setDuration(300);
        scaleX.start();

        ValueAnimator scaleY = ValueAnimator.ofFloat(1, mScaleX);
        scaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float sx = (float) animation.getAnimatedValue();
                photoView.setScaleX(sx);
            }
        });
        scaleY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleY.setDuration(300);
        scaleY.start();
    }


    @Override
    protected void initView() {
        // A non-empty url extra wins and Glide loads it from the network; otherwise the image
        // extra is read as a local file path.
        String image = getIntent().getStringExtra("image");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)){
            Glide.with(this).load(new File(image)).into(mImage);
        }else{
            Glide.with(this).load(url).into(mImage);
        }

        // 图片退出之后触发
        mImage.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView dragPhotoView, float itemX, float itemY, float itemWidth, float itemHeight) {
                // The reported item position is the base that performExitAnimation corrects and
                // then animates from.
                performExitAnimation(dragPhotoView, itemX, itemY, itemWidth, itemHeight);
            }
        });
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_show_image;
    }

    @Override
    public void onBackPressed() {
        // Back skips the super call and closes at once with no transition and no exit flight.
        finish();
        overridePendingTransition(0,0);
    }
}
