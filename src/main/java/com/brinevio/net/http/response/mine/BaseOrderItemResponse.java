/*
 * Serializable holder for one seller order and its product lines, with getters only. Amounts are
 * doubles; payDisableTime is a long, while every other date is a string. Because the order is
 * Serializable, its nested line class must be Serializable too, and it is;
 * CouponOrderVerifyResponse reuses that line class by extending it.
 */
package com.brinevio.net.http.response.mine;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the seller, with its product lines; passed whole to the order detail screen.
 * shippingType is SHIPPING (posted to shoppingMan at address) or SHOP_PICKUP (fetched at the store);
 * payDisableTime, the pay deadline, is in epoch milliseconds, the other dates are texts.
 */
public class BaseOrderItemResponse implements Serializable {
    private String orderNum;
    private String shippingType;
    private double discountAmount;
    private double payAmount;
    private double couponDiscountAmount;
    private double coidAmount;
    /**
     * Buyer details, kept apart from the receiver in shoppingMan and shoppingManPhone.
     */
    private String customerNickName;
    private String customerHeadimgurl;
    private String customerMobile;
    private String shoppingMan;
    private String shoppingManPhone;
    private String address;
    private String merchantStoreName;
    private String merchantStoreAddress;
    /**
     * Date texts are kept as the server formats them and nothing here parses them, so ordering or
     * comparing them needs parsing elsewhere.
     */
    private String dateCreated;
    private String datePayment;
    private String dateStock;
    private String dateDelivered;
    private String lastUpdated;
    /**
     * Compare with System.currentTimeMillis() to get the time left to pay; if it is never set it
     * stays 0.
     */
    private long payDisableTime;
    private String logisticsName;
    private String logisticsNumber;
    /**
     * Null unless set, so a missing list reads as null rather than as an empty list.
     */
    private List<MerchantOrderItemListBean> merchantOrderItemList;

    public String getOrderNum() {
        return orderNum;
    }

    public String getShippingType() {
        return shippingType;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public double getCoidAmount() {
        return coidAmount;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public String getCustomerHeadimgurl() {
        return customerHeadimgurl;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getShoppingMan() {
        return shoppingMan;
    }

    public String getShoppingManPhone() {
        return shoppingManPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getMerchantStoreName() {
        return merchantStoreName;
    }

    public String getMerchantStoreAddress() {
        return merchantStoreAddress;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDatePayment() {
        return datePayment;
    }

    public String getDateStock() {
        return dateStock;
    }

    public String getDateDelivered() {
        return dateDelivered;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public long getPayDisableTime() {
        return payDisableTime;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this order.
     */
    public List<MerchantOrderItemListBean> getMerchantOrderItemList() {
        return merchantOrderItemList;
    }

    /**
     * One product line: baseAmount before, discountAmount after discounts.
     */
    public static class MerchantOrderItemListBean implements Serializable {
        private String productName;
        private String productPropertiesName;
        private String logoUrl;
        /**
         * Quantity of this line; baseAmount and discountAmount are stored as given and are never
         * multiplied by it here.
         */
        private int buyCount;
        private double baseAmount;
        private double discountAmount;

        public String getProductName() {
            return productName;
        }

        public String getProductPropertiesName() {
            return productPropertiesName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public double getBaseAmount() {
            return baseAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }
    }
}
