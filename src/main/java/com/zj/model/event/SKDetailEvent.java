/*
 * Wraps one SKDetailBean, stored by reference in a public field.
 */
package com.zj.model.event;

import com.zj.model.bean.SKDetailBean;

public class SKDetailEvent { public SKDetailEvent(SKDetailBean bean) {
    this.bean = bean;
}

    public SKDetailBean bean;
}
