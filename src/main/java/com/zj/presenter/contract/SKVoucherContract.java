/*
 * Contract whose presenter takes a token plus a list of VoucherPhotoBean items, and whose view
 * declares one argument-less voucherSuccess callback.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.VoucherPhotoBean;

import java.util.List;

public interface SKVoucherContract {
    interface View extends BaseView {
        void voucherSuccess();
    }

    interface Presenter extends BasePresenter {
        void voucher(String token, List<VoucherPhotoBean> voucherPhotoBeans);
    }
}
