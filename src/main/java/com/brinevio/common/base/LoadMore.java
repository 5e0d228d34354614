/*
 * Load-more outcomes a presenter reports; BaseRecyclerFragment maps the first four to adapter
 * calls.
 */
package com.brinevio.common.base;

public enum LoadMore{

    COMPLETE, NOMORE, DISABLE, FAILED,

    /**
     * 加载本地缓存分页数据
     */
    LOCALCOMPLETE

}
