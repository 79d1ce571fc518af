/*
 * Contract whose presenter registers an SftAttestationBean with an isDaiLi flag and loads existing
 * attestation info by a type string; the view declares registerSuccess and getAttestationSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SftAttestationBean;

public interface SftLisenceInfoContract {

    interface View extends BaseView {
        void registerSuccess();

        void getAttestationSuccess(SftAttestationBean attestationBean);
    }

    interface Presenter extends BasePresenter {

        void register(boolean isDaiLi, SftAttestationBean sftAttestationBean);

        void getAttestationInfo(String type);

    }

}
