// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
// only the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * 多类型列表的数据项：getItemType 决定用哪个布局
 */
public interface MultiItemEntity {
    int getItemType();
}
