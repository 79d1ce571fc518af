/*
 * Holds one generic page of results: counters for totals, page, page size and first row, plus rows
 * of type T.
 */
package com.zj.model.bean;

import java.util.List;

public class ListBean<T> {

    public int totalResult;
    public int totalPage;
    public int page;
    public int pageSize;
    public int curPageFirstRow;
    public int totalSize;  //总大小

    public List<T> dataList;
}
