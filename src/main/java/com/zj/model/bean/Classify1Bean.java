/*
 * Holds a top-level category with ids for several channels, its level, and parent and root ids,
 * plus its Classify2Bean children.
 */
package com.zj.model.bean;

import java.util.List;

public class Classify1Bean {

    public String categoryName;
    public String categoryId;
    public String weixinCategoryId;
    public String mybankCategoryId;
    public int level;
    public int id;
    public String parentCategoryId;
    public String rootCategoryId;

    public List<Classify2Bean> items;

}
