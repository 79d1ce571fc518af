/*
 * Holds one main entry with a resource id, name, intro and a hasNew flag that starts false.
 */
package com.zj.model.bean;

public class MainBean {

    public int resId;
    public String name;
    public String intro;

    public boolean hasNew = false;

    public MainBean(int resId, String name, String intro) {
        this.resId = resId;
        this.name = name;
        this.intro = intro;
    }
}
