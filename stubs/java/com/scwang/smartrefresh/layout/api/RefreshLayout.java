// Stand-in for SmartRefreshLayout 1.1.0-alpha (com.scwang.smartrefresh.layout), which no registry
// serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

/**
 * 交给刷新/加载监听的布局
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
