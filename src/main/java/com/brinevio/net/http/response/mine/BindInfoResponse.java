/*
 * Holds a user's account binding details, role flags and order counters as a plain bean. Each
 * private field is read and written only through its own getter and setter pair. There are no
 * checks and no derived values. Any field a caller never sets keeps its Java default: 0 for the
 * ints and null for the Strings.
 */
package com.brinevio.net.http.response.mine;

public class BindInfoResponse {

    /**
     * isAnchor : Y：是主播，N：不是主播
     * isMerchant : Y:是商家，N：不是商家
     */

    private int id;
    /**
     * The phone number is kept as a String, so its text, including any leading zeros or prefix, is
     * returned exactly as it was set.
     */
    private String mobile;
    private String wechatHeadimgurl;
    private String wechatNickName;
    /**
     * The Alipay identifier is text rather than a number, so nothing here parses or validates it;
     * the same applies to the nickname, email and phone fields that follow.
     */
    private String alipayUserId;
    private String alipayNickName;
    private String alipayEmail;
    private String alipayPhone;
    private int focusCount;
    /**
     * isAnchor and isMerchant are flag Strings, not booleans. Callers have to compare the text,
     * and a null value means the flag was never set.
     */
    private String isAnchor;
    private String isMerchant;
    /**
     * The five order counters from here down are independent ints. No total is computed in this
     * class, so any sum across them has to be built by the caller.
     */
    private int waitPayCount;
    private int waitShipCount;
    private int waitConfirmCount;
    private int waitShopPickUpCount;
    private int completeCount;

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

    public String getWechatHeadimgurl() {
        return wechatHeadimgurl;
    }

    public void setWechatHeadimgurl(String wechatHeadimgurl) {
        this.wechatHeadimgurl = wechatHeadimgurl;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public String getAlipayEmail() {
        return alipayEmail;
    }

    public void setAlipayEmail(String alipayEmail) {
        this.alipayEmail = alipayEmail;
    }

    public String getAlipayPhone() {
        return alipayPhone;
    }

    public void setAlipayPhone(String alipayPhone) {
        this.alipayPhone = alipayPhone;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    /**
     * Returns the raw flag text; nothing here maps it to true or false, so a test such as
     * "Y".equals(getIsAnchor()) is needed, and that form also copes with null.
     */
    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getIsMerchant() {
        return isMerchant;
    }

    public void setIsMerchant(String isMerchant) {
        this.isMerchant = isMerchant;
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
}
