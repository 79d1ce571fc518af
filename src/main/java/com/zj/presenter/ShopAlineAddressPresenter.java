/*
 * Same address-to-code lookup as the other address screen, but built on ServerApiAline and
 * RxAlineUtil and a tree of AllAlineAddressBean nodes linked through child lists. getAddressCode
 * loads the tree for the view. getCityCode resolves a "province,city,region" string in an
 * AsyncTask and stores the region code as a string under "cityCodeAline", then calls SubmitCode.
 * The stored value is the only output the view can read.
 */
package com.zj.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zj.XmsApp;
import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AllAlineAddressBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ShopAlineAddressContract;
import com.zj.utils.PreUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class ShopAlineAddressPresenter extends RxPresenter implements ShopAlineAddressContract.Presenter {
    private ShopAlineAddressContract.View mView;

    public ShopAlineAddressPresenter(ShopAlineAddressContract.View view) {
        mView = view;
    }


    @Override
    public void getAddressCode() {
        // Progress is shown before the request starts and is hidden in both the onNext and error
        // paths.
        mView.showProgress();
        ServerApiAline.getAllAddress()
                .compose(RxAlineUtil.<List<AllAlineAddressBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<List<AllAlineAddressBean>>>() {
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
                    public void onNext(BaseAlineBean<List<AllAlineAddressBean>>listBaseBean) {
                        mView.hideProgress();

                        mView.AddressSuccess(listBaseBean.data);

                    }
                });
    }

    /**
     * Shows progress, then runs the lookup in the background; hideProgress and SubmitCode come
     * from onPostExecute.
     */
    @Override
    public void getCityCode(String address, List<AllAlineAddressBean> beanList) {
        mView.showProgress();
        GetCityCodeTask task = new GetCityCodeTask(address, beanList);
        task.execute();
    }

    private class GetCityCodeTask extends AsyncTask<Void, Void, File> {
        private final String address;
        private final List<AllAlineAddressBean> beanList;

        public GetCityCodeTask(String address, List<AllAlineAddressBean> beanList) {
            this.address = address;
            this.beanList = beanList;
        }


        @Override
        protected File doInBackground(Void... params) {
            // Any earlier value is cleared first, so when nothing matches, "cityCodeAline" is
            // left empty.
            PreUtil.putString(XmsApp.getInstance(), "cityCodeAline", "");
            if (beanList == null) {
                return null;
            }
            // address is "province,city,region"
            String[] part = address.split(",");
            // The address needs at least three comma-separated parts; trailing empty parts are
            // dropped by split, and any parts after the third are ignored.
            if (part.length < 3) {
                return null;
            }
            String target_privince = part[0];
            String target_city = part[1];
            String target_region = part[2];
            for (int p_i = 0; p_i < beanList.size(); p_i++) {
                String privinceName = beanList.get(p_i).name;
                // The province matches on equality or when the list name contains the target. The
                // city and region tests below go the other way and match when the target contains
                // the list name.
                if (TextUtils.equals(privinceName, target_privince) || privinceName.contains(target_privince)) {
                    for (int c_i = 0; c_i < beanList.get(p_i).child.size(); c_i++) {
                        String cityName = beanList.get(p_i).child.get(c_i).name;
                        if (TextUtils.equals(cityName, target_city) || target_city.contains(cityName)) {
                            for (int r_i = 0; r_i < beanList.get(p_i).child.get(c_i).child.size(); r_i++) {
                                String regionName = beanList.get(p_i).child.get(c_i).child.get(r_i).name;
                                if (TextUtils.equals(regionName, target_region) || target_region.contains(regionName)) {
                                    String code = beanList.get(p_i).child.get(c_i).child.get(r_i).code;
                                    // The loops do not stop at a match, so if several regions
                                    // match, the code written last, in list order, is the one that
                                    // stays in the preference.
                                    PreUtil.putString(XmsApp.getInstance(), "cityCodeAline", code);
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }


        /**
         * Runs on the main thread after the search finishes, so the view reads the stored code
         * only once all writes are done.
         */
        @Override
        protected void onPostExecute(File f) {
            if (mView != null) {
                mView.hideProgress();
                mView.SubmitCode();
            }

        }


    }
}
