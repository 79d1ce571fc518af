/*
 * Submits merchant verification material in three forms: image-based attestation, a shop licence
 * proof, and a replacement settlement account built from an authBean. Each request goes through
 * the shared RxUtil transformer and a BaseObserver, and registers its subscription with the
 * RxPresenter base. On success all three call the same submitAttestationSuccess, so the view
 * cannot tell from the callback which submission finished. Every error and success path hides
 * progress before reporting.
 */
package com.zj.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.authBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BusinessUpImageContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BusinessUpImagePresenter extends RxPresenter implements BusinessUpImageContract.Presenter {

    private BusinessUpImageContract.View mView;

    public BusinessUpImagePresenter(BusinessUpImageContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submitAttestation(String attestationImg, String storeImg1, int status, String storeImg2) {
        mView.showProgress();
        ServerApi.getsubmitAttestation(attestationImg, storeImg1, status, storeImg2)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> value) {
                        mView.hideProgress();
                        mView.submitAttestationSuccess();
                    }
                });
    }

    @Override
    public void submitReplaceAccount(authBean accountBean, int shopId) {
        // Copies sixteen authBean fields into form parameters under fixed keys, with shopId added
        // as a seventeenth. The key strings are sent exactly as written, so renaming one changes
        // the request, and no field is checked or converted on the way.
        HttpParams param = new HttpParams();
        param.put("attestationType", accountBean.attestationType);
        param.put("bankAreaCode", accountBean.bankAreaCode);
        param.put("bankAreaName", accountBean.bankAreaName);
        param.put("bankBranchId", accountBean.bankBranchId);
        param.put("bankBranchName", accountBean.bankBranchName);
        param.put("bankCardNumber", accountBean.bankCardNumber);
        param.put("bankCode", accountBean.bankCode);
        param.put("bankReservedPhone", accountBean.bankReservedPhone);
        param.put("bankSupperCode", accountBean.bankSupperCode);
        param.put("bankSupperName", accountBean.bankSupperName);
        param.put("bankUserName", accountBean.bankUserName);
        param.put("businessLicenceNo", accountBean.businessLicenceNo);
        param.put("companyName", accountBean.companyName);
        param.put("openAccountCard", accountBean.openAccountCard);
        param.put("oraareaCode", accountBean.oraareaCode);
        param.put("userCardNumber", accountBean.userCardNumber);
        // Concatenating with an empty string turns the int into its decimal text, e.g. shopId 42
        // becomes "42", so it is sent as a string value.
        param.put("shopId", shopId + "");
        ServerApi.getAuth(param)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> value) {
                        mView.hideProgress();
                        mView.submitAttestationSuccess();
                    }
                });

    }

    @Override
    public void submitShopProve(String licenseNo, String licenseUrl, String shopName, int shopId) {
        mView.showProgress();
        ServerApi.getsubmitShopProve(licenseNo, licenseUrl, shopName, shopId)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> value) {
                        mView.hideProgress();
                        mView.submitAttestationSuccess();
                    }
                });


    }

}
