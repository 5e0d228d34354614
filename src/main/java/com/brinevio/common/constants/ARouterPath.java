/*
 * Route strings for ARouter navigation to pages in the mine, live and app modules. Each value must
 * equal the path in the target page's route declaration character for character, including case,
 * so changing a string here alone points navigation at a route nobody declares. The first segment,
 * such as module_mine, is the group ARouter files the route under.
 */
package com.brinevio.common.constants;

/**
 * ARouter路径
 */
public class ARouterPath {
    //--------------------------------------------------- mine
    //登录
    public static final String MODULE_APP_MINE_LOGIN_GRAGMENT = "/module_mine/fragment/login";
    //注册
    public static final String MODULE_APP_MINE_REGISTER_GRAGMENT = "/module_mine/fragment/register";
    //关于
    public static final String MODULE_APP_MINE_ABOUT  = "/module_mine/activity/about";
    //编辑信息
    public static final String MODULE_APP_MINE_EDIT_INFO = "/module_mine/activity/editUserInfo";
    //绑定账号
    public static final String MODULE_APP_MINE_BIND = "/module_mine/activity/bindAccount";


    //------------------------------------------------------live
    public static final String MODULE_LIVE_LIVE = "/module_live/activity/live";
    public static final String MODULE_LIVE_BRING_GOOD = "/module_live/activity/bringGood";


    //--------------------------------------------------------app
    public static final String MODULE_APP_MAIN  = "/module_app/activity/main";


    //---------------------------------------------------------mine
    public static final String MODULE_MINE_COUPON_VERIFY = "/module_mine/activity/couponVerify";
    /**
     * The paths below mix lower case and camel case, for example scancode beside withdrawResult,
     * and each must match its target exactly.
     */
    public static final String MODULE_MINE_SCAN_CODE = "/module_mine/activity/scancode";
    public static final String MODULE_MINE_VERIFICATION = "/module_mine/activity/verification";
    public static final String MODULE_MINE_VERIFY_RESULT = "/module_mine/activity/verifresult";
    public static final String MODULE_MINE_SETTING  = "/module_mine/activity/setting";
    public static final String MODULE_MINE_USER_AGREEMENT  = "/module_mine/activity/useragreement";
    public static final String MODULE_MINE_WITHDRAW  = "/module_mine/activity/withdraw";
    public static final String MODULE_MINE_WITHDRAW_MONEY= "/module_mine/activity/withdrawmoney";
    public static final String MODULE_MINE_WITHDRAW_REULT= "/module_mine/activity/withdrawResult";
    /**
     * Holds the same string as MODULE_APP_MINE_ABOUT, so both constants navigate to the same page.
     */
    public static final String MODULE_MINE_ABOUT_EARNINGS = "/module_mine/activity/about";
    public static final String MODULE_MINE_ANCHOR_EARNINGS = "/module_mine/activity/anchorernings";
    public static final String MODULE_MINE_MERCHANT_EARNINGS = "/module_mine/activity/merchanternings";
    public static final String MODULE_MINE_ATTENTION = "/module_mine/activity/attention";
    public static final String MODULE_MINE_FANS = "/module_mine/activity/fans";
    public static final String MODULE_MINE_CHANGE_INFORMATION_EARNINGS = "/module_mine/activity/changeinformation";
    public static final String MODULE_MINE_ORDER = "/module_mine/activity/order";
    public static final String MODULE_MINE_ORDER_INFO = "/module_mine/activity/orderinfo";
    /**
     * Differs from MODULE_APP_MINE_BIND, which points at bindAccount, so the two open different
     * routes.
     */
    public static final String MODULE_MINE_BIND = "/module_mine/activity/bind";
    /**
     * An activity route, separate from the login fragment path held by
     * MODULE_APP_MINE_LOGIN_GRAGMENT.
     */
    public static final String MODULE_MINE_LOGIN = "/module_mine/activity/login";
    public static final String MODULE_MINE_ANCHOR = "/module_mine/activity/anchor";
    public static final String MODULE_MINE_MERCHANT = "/module_mine/activity/merchant";
}
