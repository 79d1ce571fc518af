/*
 * Holds a third-level category. Its items list is typed List<?>, so elements are read only as
 * Object.
 */
package com.zj.model.bean;

import java.util.List;

public class Classify3Bean {

    public String categoryName;
    public String categoryId;
    public String weixinCategoryId;
    public int level;
    public int id;
    public String parentCategoryId;
    public String rootCategoryId;

    public List<?> items;

}
