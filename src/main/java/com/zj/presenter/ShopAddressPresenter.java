/*
 * Loads a three-level province, city and region tree from the server and resolves a
 * comma-separated address against it to a numeric region code. getAddressCode fetches the tree and
 * passes it to the view. getCityCode runs the lookup in an AsyncTask off the main thread, writes
 * the result to the "cityCode" preference, and then tells the view through SubmitCode. The view is
 * expected to read the preference afterwards. The tree from the first call is the list the second
 * call needs.
 */
package com.zj.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zj.XmsApp;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AreaAllBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ShopAddressContract;
import com.zj.utils.PreUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class ShopAddressPresenter extends RxPresenter implements ShopAddressContract.Presenter {
    private ShopAddressContract.View mView;

    public ShopAddressPresenter(ShopAddressContract.View view) {
        mView = view;
    }


    @Override
    public void getAddressCode() {
        // Progress is shown before the request is built, not in onSubscribe; both the success and
        // error paths hide it again.
        mView.showProgress();
        ServerApi.getAllAddress()
                .compose(RxUtil.<BaseBean<List<AreaAllBean.DataBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<AreaAllBean.DataBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<List<AreaAllBean.DataBean>> listBaseBean) {
                        mView.hideProgress();

                        mView.AddressSuccess(listBaseBean.data);

                    }
                });
    }

    /**
     * Shows progress and starts the background lookup; hideProgress and SubmitCode follow in
     * onPostExecute once the code has been stored.
     */
    @Override
    public void getCityCode(String address, List<AreaAllBean.DataBean> beanList) {
        mView.showProgress();
        GetCityCodeTask task = new GetCityCodeTask(address, beanList);
        task.execute();
    }

    /**
     * The result type File is unused: doInBackground always returns null, and the real output is
     * the "cityCode" preference.
     */
    private class GetCityCodeTask extends AsyncTask<Void, Void, File> {
        private final String address;
        private final List<AreaAllBean.DataBean> beanList;

        public GetCityCodeTask(String address, List<AreaAllBean.DataBean> beanList) {
            this.address = address;
            this.beanList = beanList;
        }


        @Override
        protected File doInBackground(Void... params) {
            // Resets "cityCode" to 0 before any check, so a null list, a malformed address or no
            // match all leave 0 behind.
            PreUtil.putInt(XmsApp.getInstance(), "cityCode", 0);
            if (beanList == null) {
                return null;
            }
            // address is "province,city,region"
            String[] part = address.split(",");
            // Java's split drops trailing empty strings, so "Guangdong,Shenzhen," yields two parts
            // and is skipped here; parts beyond the third are ignored.
            if (part.length < 3) {
                return null;
            }
            String target_privince = part[0];
            String target_city = part[1];
            String target_region = part[2];
            for (int p_i = 0; p_i < beanList.size(); p_i++) {
                String privinceName = beanList.get(p_i).getName();

                // The province matches when it is equal to the target or when the list name
                // contains it. For example, "Guangdong Province" matches the target "Guangdong".
                if (TextUtils.equals(privinceName, target_privince) || privinceName.contains(target_privince)) {
                    for (int c_i = 0; c_i < beanList.get(p_i).getItems().size(); c_i++) {
                        String cityName = beanList.get(p_i).getItems().get(c_i).getName();

                        // The city and region tests are reversed: they match when the target
                        // contains the list name. For example, the target "Shenzhen City" matches
                        // the list entry "Shenzhen".
                        if (TextUtils.equals(cityName, target_city) || target_city.contains(cityName)) {
                            for (int r_i = 0; r_i < beanList.get(p_i).getItems().get(c_i).getItems().size(); r_i++) {
                                String regionName = beanList.get(p_i).getItems().get(c_i).getItems().get(r_i).getName();

                                if (TextUtils.equals(regionName, target_region) || target_region.contains(regionName)) {
                                    Integer code = beanList.get(p_i).getItems().get(c_i).getItems().get(r_i).getCode();

                                    // The first region that matches wins; its code is stored and
                                    // the method returns at once, so later matches are never
                                    // examined.
                                    PreUtil.putInt(XmsApp.getInstance(), "cityCode", code);
                                    return null;
                                }
                            }
                        }
                    }
                }
            }


            return null;
        }


        @Override
        protected void onPostExecute(File f) {
            if (mView != null) {
                mView.hideProgress();
                mView.SubmitCode();
            }

        }


    }

}
