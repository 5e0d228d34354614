/*
 * Describes one merchant earnings entry as a plain bean. It holds fund balances, transaction and
 * order labels, and optional live show and activity details. Each value is exposed through a
 * getter and setter with no logic. Timestamps and the service rate are kept as text and are never
 * parsed here. The amount fields mix int and double types, so arithmetic that combines them is
 * promoted to double.
 */
package com.brinevio.net.http.response.mine;

//商家收益列表
public class MerchantEarningsItemResponse {
    /**
     * payMethod : ALIPAY:支付宝 MONEY:金钱
     */

    private String dateCreated;
    private String lastUpdated;
    /**
     * A plain int stored as set; nothing in this class compares or increments it.
     */
    private int version;
    /**
     * availableAmount, frozen and totalAmount are ints, unlike the double operation amount and the
     * before and after amounts below. These three therefore cannot hold a fractional part.
     */
    private int availableAmount;
    private int frozen;
    private int id;
    private int merchantFundId;
    private int merchantId;
    private String merchantOrderNum;
    /**
     * operationAmount, amountBefore and amountAfter are doubles, so they can carry fractions such
     * as 12.5. Binary floating point stores many decimal values only approximately; 0.1, for
     * example, is not exact.
     */
    private double operationAmount;
    private int totalAmount;
    /**
     * transactionFlow, transactionType and transactionTypeName are separate Strings. None is
     * derived from another, so each has to be set on its own.
     */
    private String transactionFlow;
    private String transactionType;
    private String transactionTypeName;
    private int orderItemId;

    private double amountBefore;
    private double amountAfter;

    private String orderType;
    /**
     * orderTransAmount is an int while orderAmount further down is a double, so only orderAmount
     * can return a fractional value.
     */
    private int orderTransAmount;
    /**
     * The service rate is text rather than a number. Any arithmetic on it needs an explicit parse
     * such as Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException when the field is null.
     */
    private String serviceRate;

    private String payMethod;
    /**
     * The withdrawal flag is kept as a String; there is no boolean view of it.
     */
    private String isWithDraw;
    private double orderAmount;

    /**
     * The live show and activity ids are ints, so an entry without them reads as 0 rather than
     * null. Their matching name Strings stay null when unset.
     */
    private int liveShowId;
    private String liveShowName;
    private String destinationName;

    private int liveShowActivityId;
    private String liveShowActivityName;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public String getIsWithDraw() {
        return isWithDraw;
    }

    public void setIsWithDraw(String isWithDraw) {
        this.isWithDraw = isWithDraw;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(int availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getFrozen() {
        return frozen;
    }

    public void setFrozen(int frozen) {
        this.frozen = frozen;
    }

    public int getMerchantFundId() {
        return merchantFundId;
    }

    public void setMerchantFundId(int merchantFundId) {
        this.merchantFundId = merchantFundId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantOrderNum() {
        return merchantOrderNum;
    }

    public void setMerchantOrderNum(String merchantOrderNum) {
        this.merchantOrderNum = merchantOrderNum;
    }

    /**
     * Returns the stored double unchanged, with no rounding, so any floating-point error in the
     * value set is passed straight through.
     */
    public double getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(double operationAmount) {
        this.operationAmount = operationAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTransactionFlow() {
        return transactionFlow;
    }

    public void setTransactionFlow(String transactionFlow) {
        this.transactionFlow = transactionFlow;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public double getAmountBefore() {
        return amountBefore;
    }

    public void setAmountBefore(double amountBefore) {
        this.amountBefore = amountBefore;
    }

    public double getAmountAfter() {
        return amountAfter;
    }

    public void setAmountAfter(double amountAfter) {
        this.amountAfter = amountAfter;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrderTransAmount() {
        return orderTransAmount;
    }

    public void setOrderTransAmount(int orderTransAmount) {
        this.orderTransAmount = orderTransAmount;
    }

    /**
     * Returns the rate text exactly as set, or null if it was never set.
     */
    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getLiveShowName() {
        return liveShowName;
    }

    public void setLiveShowName(String liveShowName) {
        this.liveShowName = liveShowName;
    }

    public int getLiveShowId() {
        return liveShowId;
    }

    public void setLiveShowId(int liveShowId) {
        this.liveShowId = liveShowId;
    }

    public int getLiveShowActivityId() {
        return liveShowActivityId;
    }

    public void setLiveShowActivityId(int liveShowActivityId) {
        this.liveShowActivityId = liveShowActivityId;
    }

    public String getLiveShowActivityName() {
        return liveShowActivityName;
    }

    public void setLiveShowActivityName(String liveShowActivityName) {
        this.liveShowActivityName = liveShowActivityName;
    }


    /**
     * Returns the double order amount. Unlike getOrderTransAmount, it can return a fractional
     * value.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
