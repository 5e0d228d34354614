package com.brinevio.net.http.response.mine;

/**
 * The merchant's earnings: the balance that can be drawn and the total.
 */
public class MerchantEarningsResponse {
    private String merchantName;
    private double availableAmount;
    private double accumulateIncome;

    public String getMerchantName() {
        return merchantName;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public double getAccumulateIncome() {
        return accumulateIncome;
    }
}
