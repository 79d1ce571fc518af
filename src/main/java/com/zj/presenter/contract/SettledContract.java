/*
 * Contract for a form whose presenter loads bank bin, channel, bank list and address data, sends
 * auth or reAuth as HttpParams, and reads saved auth data by token. Each of those loads has a
 * matching View success callback carrying its bean or list.
 */
package com.zj.presenter.contract;

import com.lzy.okgo.model.HttpParams;
import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.BankChannelBean;
import com.zj.model.bean.authBean;

import java.util.List;

public interface SettledContract {

    interface View extends BaseView {

        void getBankBinSuccess(BankBinBean bankBinBean);

        void getBankChannelSuccess(BankChannelBean bankChannelBean);

        void getBankListSuccess(List<BankBean> bankBean);

        void AddressSuccess(List<BankAddrBean> bankAddrBean);

        void authSuccess();

        void getAuthSuccess(authBean authBean);
    }

    interface Presenter extends BasePresenter {
        void getBankBin();

        void getBankChannel(String token);

        void getBankList(String token);

        void getAddressCode();

        /**
         * Both auth and reAuth take HttpParams; the View declares a single authSuccess with no
         * payload for them.
         */
        void auth(HttpParams paramsData);

        void reAuth(HttpParams paramsData);

        void getAuth(String token);


    }
}
