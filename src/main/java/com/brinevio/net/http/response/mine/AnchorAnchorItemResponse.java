package com.brinevio.net.http.response.mine;

/**
 * One row of an anchor's earnings at a merchant: transactionFlow INCOME or OUTCOME; isWithDraw YES
 * marks a withdrawal, payMethod how it was paid.
 */
public class AnchorAnchorItemResponse {
    private String dateCreated;
    private String merchantOrderNum;
    private String transactionTypeName;
    private String transactionFlow;
    private double operationAmount;
    private String isWithDraw;
    private String payMethod;

    public String getDateCreated() {
        return dateCreated;
    }

    public String getMerchantOrderNum() {
        return merchantOrderNum;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    public String getTransactionFlow() {
        return transactionFlow;
    }

    public double getOperationAmount() {
        return operationAmount;
    }

    public String getIsWithDraw() {
        return isWithDraw;
    }

    public String getPayMethod() {
        return payMethod;
    }
}
