package com.brinevio.net.http;

/**
 * An answer holding one page of a list: data is the page, with the total counts and the page's
 * items.
 */
public class BasePageResponse<T> extends BaseResponse<BasePageResponse.PageData<T>> {

    public static class PageData<T> {
        public int totalCount;
        public int totalPage;
        private T data;

        public T getData() {
            return data;
        }
    }
}
