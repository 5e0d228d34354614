package com.brinevio.net.http.response.mine;

import java.io.Serializable;
import java.util.List;

/**
 * An order found by its verify code: a coupon (couponPojo) or goods to hand over; the verify
 * window is in epoch milliseconds.
 */
public class CouponOrderVerifyResponse implements Serializable {
    private String orderNum;
    private String orderType;
    private String dateCreated;
    private double payAmount;
    private double discountAmount;
    private long verifyDateCreated;
    private long verifyDateEnd;
    private CouponPojoBean couponPojo;
    private List<MerchantOrderItemListBean> merchantOrderItemList;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public long getVerifyDateCreated() {
        return verifyDateCreated;
    }

    public long getVerifyDateEnd() {
        return verifyDateEnd;
    }

    public CouponPojoBean getCouponPojo() {
        return couponPojo;
    }

    public List<MerchantOrderItemListBean> getMerchantOrderItemList() {
        return merchantOrderItemList;
    }

    /**
     * The coupon: type VOUCHERS (faceValue off) or DISCOUNT (a discount rate); introduction is HTML.
     */
    public static class CouponPojoBean implements Serializable {
        private String name;
        private String type;
        private String logoUrl;
        private double faceValue;
        private double discount;
        private double sellPrice;
        private String description;
        private String introduction;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public double getDiscount() {
            return discount;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    /**
     * One product line of the order, as in the order lists.
     */
    public static class MerchantOrderItemListBean extends BaseOrderItemResponse.MerchantOrderItemListBean {
    }
}
