/*
 * Plain holder for one merchant's id, stored as a string, and its name, both read through getters.
 */
package com.brinevio.net.http.response.mine;

/**
 * A merchant the anchor works for.
 */
public class MerchantItemResponse {
    private String merchantId;
    private String merchantName;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
