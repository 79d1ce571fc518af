/*
 * Shows a landscape signature pad for the host SftAuthActivity, enables the next button only once
 * something has been drawn and, when the agreement row is shown, the agreement box is ticked. On
 * next it saves the drawing to signaturePath as a PNG, uploads that file, and on upload success
 * hands the returned URL with data read from the activity to the presenter's register call. The
 * presenter answers through registerSuccess or getShopStatusSuccess, both of which open
 * MainActivity. isAlive is true from onResume until onDestroy, and the asynchronous callbacks
 * check it before touching progress or the presenter.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zj.base.BaseFragment;
import com.zj.common.Constants;
import com.zj.presenter.SftSignPresenter;
import com.zj.presenter.contract.SftSignContract;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.utils.UpLoadImageUtil;
import com.zj.widgets.GestureSignatureView;
import com.zj.youxms.R;

import java.io.IOException;

// 盛付通签名

public class SftSignFragment extends BaseFragment<SftSignPresenter> implements SftSignContract.View {
  @BindView(R.id.gestureSignatureView)
  GestureSignatureView mSignatureView;
  @BindView(R.id.tv_next)
  TextView mTvNext;
  @BindView(R.id.iv_agree)
  ImageView mIvSwitch;
  @BindView(R.id.tv_agreement_text)
  TextView mTvAgreement;
  @BindView(R.id.space)
  Space mSpace;
  @BindView(R.id.ll_agreement)
  LinearLayout mLlAgreement;
  private SftAuthActivity mActivity;
  /**
   * Shared static path; each save overwrites the same file, and the upload reads it back from
   * there.
   */
  public static String signaturePath = Constants.YOUX_PATH + "signature.png";
  /**
   * Type codes handed to MyClickableSpan to choose what a tapped agreement link does.
   */
  private final int AGREEMENT_WS = 0, AGREEMENT_SFT = 1, AGREEMENT_WT = 2;
  /**
   * Guards late upload callbacks and the save error path so they skip progress and presenter calls
   * once the fragment is destroyed.
   */
  private boolean isAlive = false;

  @Override
  public int getLayoutId() {
    return R.layout.frag_sft_sign;
  }

  @Override
  public SftSignPresenter initPresenter() {
    return new SftSignPresenter(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a SftAuthActivity; any other activity makes this cast throw
    // ClassCastException.
    mActivity = (SftAuthActivity) context;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // mActivity is null until onAttach, so a hint delivered before attach cannot force the
    // orientation.
    if (isVisibleToUser && mActivity != null) {
      mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  @Override
  public void initViews() {
    // The agreement box starts ticked; since nothing is drawn yet, setSelect still leaves next
    // unselected.
    mIvSwitch.setSelected(true);
    setSelect();
    // Auth type 1 hides the agreement row and shows the spacer; types 2 and 3 build the two-link
    // text and show the row; other values keep the layout's defaults.
    switch (mActivity.getAuthType()) {
      case 1:
        mLlAgreement.setVisibility(View.GONE);
        mSpace.setVisibility(View.VISIBLE);
        break;

      case 2:
      case 3:
        setAgreement();
        mLlAgreement.setVisibility(View.VISIBLE);
        mSpace.setVisibility(View.GONE);
        break;

      default:
        break;
    }
    // Without LinkMovementMethod the ClickableSpans in the agreement text never receive taps.
    mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    // Both clearing and drawing change getTouched, so each recomputes the next button state.
    mSignatureView.setCallback(new GestureSignatureView.Callback() {
      @Override
      public void clear() {
        setSelect();
      }

      @Override
      public void touch() {
        setSelect();
      }
    });
  }

  @OnClick({R.id.tv_next, R.id.iv_agree, R.id.tv_clearsign})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_clearsign:
        mSignatureView.clear();
        break;

      case R.id.iv_agree:
        if (mIvSwitch.isSelected()) {
          mIvSwitch.setSelected(false);
        } else {
          mIvSwitch.setSelected(true);
        }
        setSelect();
        break;

      case R.id.tv_next:
        // The selected state serves as the enabled flag; getTouched is checked again before
        // saving.
        if (mTvNext.isSelected()) {
          if (mSignatureView.getTouched()) {
            showProgress();
            try {
              // Upload starts only after save returns, so the uploaded file is this drawing; an
              // IOException skips the upload.
              mSignatureView.save(signaturePath);//保存签名
              uploadImage();
            } catch (IOException e) {
              e.printStackTrace();
              if (isAlive) {
                hideProgress();
              }
              // Reports the save failure to analytics, then tells the user.
              MobclickAgent.reportError(mActivity, "cause: " + e.getCause() + ", \nmessage" + e.getMessage());
              showMsg("保存签名失败");
            }
          }
        }
        break;

      default:
        break;
    }
  }

  //上传签名，同时上传注册信息，异步
  private void uploadImage() {
    // Uploads the saved signature file; success delivers the hosted URL that registration needs.
    new UpLoadImageUtil(1024, false, signaturePath, new UpLoadImageUtil.LoadingListener() {
      @Override
      public void failure(int code, String msg) {
        // On failure only the progress is hidden, and only while the fragment is still alive.
        if (isAlive) {
          hideProgress();
          Logger.i("--------签名上传失败-------" + msg);
        }
      }

      @Override
      public void success(int code, String url) {
        if (isAlive) {
          // Progress stays shown here; registerSuccess is where it is hidden for auth type 1.
          mPresenter.register(mActivity.isFreeStore(), mActivity.getAuthNo(), url, mActivity.getStoreId());
          Logger.i("--------签名上传成功-------" + url);
        }
      }
    }).upLoad();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    isAlive = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isAlive = true;
  }

  @Override
  public void registerSuccess() {
    // For auth types other than 1 MainActivity opens directly; for type 1 progress is hidden first
    // and free stores add FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing
    // MainActivity in the task.
    if (mActivity.getAuthType() != 1) {
      startActivity(new Intent(mActivity, MainActivity.class));
    } else {
      hideProgress();
      if (mActivity.isFreeStore()) {
        startActivity(new Intent(mActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      } else {
        startActivity(new Intent(mActivity, MainActivity.class));
      }
    }
  }

  @Override
  public void getShopStatusSuccess() {
    startActivity(new Intent(mActivity, MainActivity.class));
  }

  /**
   * Example: drawn, row visible, box unticked gives false; drawn with the row gone gives true
   * whatever the box state; nothing drawn always gives false.
   */
  private void setSelect() {
    if (!mSignatureView.getTouched()) {
      mTvNext.setSelected(false);
    } else {
      if (mLlAgreement.getVisibility() == View.VISIBLE && !mIvSwitch.isSelected()) {
        mTvNext.setSelected(false);
      } else {
        mTvNext.setSelected(true);
      }
    }
  }

  //设置协议
  private void setAgreement() {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append("我已阅读并同意");
    SpannableString ssAg = new SpannableString("《网商协议》");
    // Both the click and colour spans cover the whole bracketed title, from 0 to its length.
    ssAg.setSpan(new MyClickableSpan(AGREEMENT_WS), 0, ssAg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssAg.setSpan(new ForegroundColorSpan(Color.parseColor("#33aafe")), 0, ssAg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssb.append(ssAg);
    ssb.append("、");
    SpannableString ssAg2 = new SpannableString("《盛付通协议》");
    ssAg2.setSpan(new MyClickableSpan(AGREEMENT_SFT), 0, ssAg2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssAg2.setSpan(new ForegroundColorSpan(Color.parseColor("#33aafe")), 0, ssAg2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssb.append(ssAg2);
    ssb.append(", 并输出上述信息");
    mTvAgreement.setText(ssb);
  }

  //微企版协议
  private void setAgreementMicro(){
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append("我已阅读并同意");
    SpannableString ssAg2 = new SpannableString("《盛付通协议》");
    ssAg2.setSpan(new MyClickableSpan(AGREEMENT_SFT), 0, ssAg2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssAg2.setSpan(new ForegroundColorSpan(Color.parseColor("#33aafe")), 0, ssAg2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ssb.append(ssAg2);
    ssb.append(", 并输出上述信息");
    mTvAgreement.setText(ssb);
  }

  /**
   * Maps its type code to an action: the first two codes open WebActivity with a WEB_URL extra,
   * AGREEMENT_WT shows a message, and other values do nothing.
   */
  private class MyClickableSpan extends ClickableSpan {

    private int type;

    MyClickableSpan(int type) {
      this.type = type;
    }

    @Override
    public void onClick(@NonNull View view) {
      switch (type) {
        case AGREEMENT_WS:
          startActivity(new Intent(mActivity, WebActivity.class).putExtra("WEB_URL", "https://wap.merchant-app.example/h5/others/agreement.html"));
          break;
        case AGREEMENT_SFT:
          startActivity(new Intent(mActivity, WebActivity.class).putExtra("WEB_URL", "https://wap.merchant-app.example/h5/others/SFTAgreement.html"));
          break;
        case AGREEMENT_WT:
          showMsg("委托书");
          break;
        default:
          break;
      }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
      // Removes the default link underline; the link colour comes from the ForegroundColorSpan set
      // on the text.
      ds.setUnderlineText(false);
    }
  }
}
