/*
 * Holds a second-level category with the same fields as the first level minus the mybank id, plus
 * its Classify3Bean children.
 */
package com.zj.model.bean;

import java.util.List;

public class Classify2Bean {

    public String categoryName;
    public String categoryId;
    public String weixinCategoryId;
    public int level;
    public int id;
    public String parentCategoryId;
    public String rootCategoryId;

    public List<Classify3Bean> items;

}
