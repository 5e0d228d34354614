/*
 * Holds a user's profile, role flags, income figures and two parallel sets of order counters, one
 * unprefixed and one merchant-prefixed, plus a class-level cached instance. saveMyInfor puts a
 * non-null instance into the static cache and writes it through MySpUtils.putObject. getMyInfor
 * returns the cache and loads it from MySpUtils.getObject only when the cache is empty. Every
 * caller of getMyInfor shares that one object. Setter changes made on it are therefore seen by all
 * callers, but they are written out only when saveMyInfor runs again.
 */
package com.brinevio.net.http.response.mine;

import com.brinevio.net.http.utils.MySpUtils;

public class MyInforMsgResponse {

    private int id;
    private String mobile;
    private String anchorName;
    private String avatar;
    private String description;
    /**
     * The nested CustomerBean stays null unless it is set, so a chained call such as
     * getCustomer().getId() needs a null check first.
     */
    private CustomerBean customer;
    private int focusCount;
    private int favoriteCount;
    private String isAnchor; //Y是主播 N不是主播
    private String isMerchant;//	是否商家（Y：是,N：否）
    private int age;
    /**
     * todayAmount is an int, while totalAmount and accumulateIncome are doubles, so only the
     * latter two can hold fractions.
     */
    private int todayAmount;
    private double totalAmount;

    private double accumulateIncome;//	总收益
    /**
     * Unprefixed order counters. Each is an int that defaults to 0 when unset.
     */
    private int waitPayCount;//	待付款订单数
    private int waitShipCount;//	待发货数量
    private int waitConfirmCount;//	待收货数量
    private int waitShopPickUpCount;//	待自提数
    private int completeCount;//	待评价数
    private int totalBroadcastCount;//	全部直播数

    /**
     * Merchant-prefixed counterparts of the counters above. They are set separately, and nothing
     * here sums them or keeps the two sets in step.
     */
    private int merchantWaitPayCount;//	待付款订单数
    private int merchantWaitShipCount;//	待发货数量
    private int merchantWaitConfirmCount;//	待收货数量
    private int merchantWaitShopPickUpCount;//	待自提数
    private int merchantCompleteCount;//	待评价数

    /**
     * The stock counters follow the same split as the groups above: one unprefixed and one
     * merchant-prefixed, each set independently.
     */
    private int waitStockCount;//	待备货订单数
    private int merchantWaitStockCount;//	待备货订单数


    /**
     * Class-level cache shared by every caller of getMyInfor and saveMyInfor. It starts null and
     * is filled either by a save or by the first successful load.
     */
    private static MyInforMsgResponse mMyInforMsgResponse;

    /**
     * Synchronized on the class, so two concurrent saves run one after the other rather than
     * interleaving the cache update and the write. A null argument does nothing: the cache and the
     * stored copy keep their previous values, so this method cannot be used to clear them.
     */
    public synchronized static void saveMyInfor(MyInforMsgResponse myInforMsgResponse) {
        if (myInforMsgResponse != null) {
            // Stores the caller's own reference, not a copy. Later changes made through that
            // reference also change the cached profile.
            mMyInforMsgResponse = myInforMsgResponse;
            //保存
            MySpUtils.putObject(mMyInforMsgResponse);
        }
    }

    /**
     * Lazy load: when the cache is empty, the call reads the stored object through
     * MySpUtils.getObject. Once the cache holds an object, later calls return it without touching
     * storage.
     */
    public static MyInforMsgResponse getMyInfor() {
        // If the load yields null, the cache stays null and the next call tries the load again, so
        // callers have to handle a null result.
        if (mMyInforMsgResponse == null) {
            //获取
            mMyInforMsgResponse = MySpUtils.getObject(MyInforMsgResponse.class);
        }
        // Returns the shared instance itself, so setters called on the result change what every
        // other caller sees.
        return mMyInforMsgResponse;
    }

    public int getMerchantWaitPayCount() {
        return merchantWaitPayCount;
    }

    public void setMerchantWaitPayCount(int merchantWaitPayCount) {
        this.merchantWaitPayCount = merchantWaitPayCount;
    }

    public int getMerchantWaitShipCount() {
        return merchantWaitShipCount;
    }

    public void setMerchantWaitShipCount(int merchantWaitShipCount) {
        this.merchantWaitShipCount = merchantWaitShipCount;
    }

    public int getMerchantWaitConfirmCount() {
        return merchantWaitConfirmCount;
    }

    public void setMerchantWaitConfirmCount(int merchantWaitConfirmCount) {
        this.merchantWaitConfirmCount = merchantWaitConfirmCount;
    }

    public int getMerchantWaitShopPickUpCount() {
        return merchantWaitShopPickUpCount;
    }

    public void setMerchantWaitShopPickUpCount(int merchantWaitShopPickUpCount) {
        this.merchantWaitShopPickUpCount = merchantWaitShopPickUpCount;
    }

    public int getMerchantCompleteCount() {
        return merchantCompleteCount;
    }

    public void setMerchantCompleteCount(int merchantCompleteCount) {
        this.merchantCompleteCount = merchantCompleteCount;
    }

    public int getMerchantWaitStockCount() {
        return merchantWaitStockCount;
    }

    public void setMerchantWaitStockCount(int merchantWaitStockCount) {
        this.merchantWaitStockCount = merchantWaitStockCount;
    }

    public int getWaitStockCount() {
        return waitStockCount;
    }

    public void setWaitStockCount(int waitStockCount) {
        this.waitStockCount = waitStockCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(int todayAmount) {
        this.todayAmount = todayAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getAccumulateIncome() {
        return accumulateIncome;
    }

    public void setAccumulateIncome(double accumulateIncome) {
        this.accumulateIncome = accumulateIncome;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getWaitShipCount() {
        return waitShipCount;
    }

    public void setWaitShipCount(int waitShipCount) {
        this.waitShipCount = waitShipCount;
    }

    public int getWaitConfirmCount() {
        return waitConfirmCount;
    }

    public void setWaitConfirmCount(int waitConfirmCount) {
        this.waitConfirmCount = waitConfirmCount;
    }

    public int getWaitShopPickUpCount() {
        return waitShopPickUpCount;
    }

    public void setWaitShopPickUpCount(int waitShopPickUpCount) {
        this.waitShopPickUpCount = waitShopPickUpCount;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getTotalBroadcastCount() {
        return totalBroadcastCount;
    }

    public void setTotalBroadcastCount(int totalBroadcastCount) {
        this.totalBroadcastCount = totalBroadcastCount;
    }

    /**
     * Returns the flag text unchanged. A comparison such as "Y".equals(getIsMerchant()) treats
     * null as not set instead of throwing.
     */
    public String getIsMerchant() {
        return isMerchant;
    }

    public void setIsMerchant(String isMerchant) {
        this.isMerchant = isMerchant;
    }

    /**
     * Static nested bean holding the customer's id and member id. Because it is static, it keeps
     * no reference to an enclosing MyInforMsgResponse.
     */
    public static class CustomerBean {

        /**
         * Both ids are ints, so an unset customer reads 0 for each of them rather than null.
         */
        private int id;
        private int memberId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }
    }
}
