package com.brinevio.net.http.response.mine;

import java.io.Serializable;

/**
 * An anchor's earnings at one merchant: the balance that can be drawn and the totals.
 */
public class AnchorEaringsResponse implements Serializable {
    private int merchantId;
    private String merchantName;
    private double availableAmount;
    private double accumulateIncome;
    private double teamResellIncome;

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public double getAccumulateIncome() {
        return accumulateIncome;
    }

    public double getTeamResellIncome() {
        return teamResellIncome;
    }
}
