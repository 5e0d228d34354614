/*
 * Fills the caller's map with every module_mine route: twenty-one activities, two fragments and
 * one provider, each a RouteMeta keyed by a path string. ARouter$$Root$$module_mine maps the group
 * name to this class. ARouter$$Providers$$module_mine reuses the provider's class and path under
 * an interface-name key. Each call to loadInto puts the same twenty-four entries, and Map.put
 * replaces any value already held under a key, so a second call adds no new keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanroro.module_mine.provider.ModuleMineProvider;
import com.lanroro.module_mine.ui.activity.AboutActivity;
import com.lanroro.module_mine.ui.activity.AnchorActivity;
import com.lanroro.module_mine.ui.activity.AnchorEarningsActivity;
import com.lanroro.module_mine.ui.activity.AttentionActivity;
import com.lanroro.module_mine.ui.activity.BindPhoneActivity;
import com.lanroro.module_mine.ui.activity.ChangeInformationActivity;
import com.lanroro.module_mine.ui.activity.CouponVerifyActivity;
import com.lanroro.module_mine.ui.activity.FansActivity;
import com.lanroro.module_mine.ui.activity.LoginActivity;
import com.lanroro.module_mine.ui.activity.MerchantActivity;
import com.lanroro.module_mine.ui.activity.MerchantEarningsActivity;
import com.lanroro.module_mine.ui.activity.OrderActivity;
import com.lanroro.module_mine.ui.activity.OrderInfoActivity;
import com.lanroro.module_mine.ui.activity.ScanCodeActivity;
import com.lanroro.module_mine.ui.activity.SettingActivity;
import com.lanroro.module_mine.ui.activity.UserAgreementActivity;
import com.lanroro.module_mine.ui.activity.VerificationActivity;
import com.lanroro.module_mine.ui.activity.VerifyResultActivity;
import com.lanroro.module_mine.ui.activity.WithdrawActivity;
import com.lanroro.module_mine.ui.activity.WithdrawMoneyActivity;
import com.lanroro.module_mine.ui.activity.WithdrawResultActivity;
import com.lanroro.module_mine.ui.fragment.LoginFragment;
import com.lanroro.module_mine.ui.fragment.RegisterFragment;

import java.util.Map;

/**
 * The class has no fields, so what loadInto writes depends only on the literals below, and every
 * instance yields the same entries.
 */
public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In every entry the fourth argument is "module_mine", the path's first segment. The last
    // three arguments are null, -1 and -2147483648 (Integer.MIN_VALUE), and they are identical
    // across all twenty-four lines.
    atlas.put("/module_mine/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/module_mine/activity/about", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/anchor", RouteMeta.build(RouteType.ACTIVITY, AnchorActivity.class, "/module_mine/activity/anchor", "module_mine", null, -1, -2147483648));
    // Segments such as anchorernings here and merchanternings further down are plain string keys,
    // so callers must spell the path exactly as written.
    atlas.put("/module_mine/activity/anchorernings", RouteMeta.build(RouteType.ACTIVITY, AnchorEarningsActivity.class, "/module_mine/activity/anchorernings", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/attention", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class, "/module_mine/activity/attention", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/bind", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/module_mine/activity/bind", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/changeinformation", RouteMeta.build(RouteType.ACTIVITY, ChangeInformationActivity.class, "/module_mine/activity/changeinformation", "module_mine", null, -1, -2147483648));
    // The map key keeps the capital V in couponVerify, while the path stored in the RouteMeta is
    // all lower case. String keys compare case-sensitively, so a lookup by
    // "/module_mine/activity/couponverify" finds nothing in this map; only the key as written
    // matches.
    atlas.put("/module_mine/activity/couponVerify", RouteMeta.build(RouteType.ACTIVITY, CouponVerifyActivity.class, "/module_mine/activity/couponverify", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/fans", RouteMeta.build(RouteType.ACTIVITY, FansActivity.class, "/module_mine/activity/fans", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_mine/activity/login", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/merchant", RouteMeta.build(RouteType.ACTIVITY, MerchantActivity.class, "/module_mine/activity/merchant", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/merchanternings", RouteMeta.build(RouteType.ACTIVITY, MerchantEarningsActivity.class, "/module_mine/activity/merchanternings", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/module_mine/activity/order", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/orderinfo", RouteMeta.build(RouteType.ACTIVITY, OrderInfoActivity.class, "/module_mine/activity/orderinfo", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/scancode", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/module_mine/activity/scancode", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/module_mine/activity/setting", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/useragreement", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/module_mine/activity/useragreement", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/verification", RouteMeta.build(RouteType.ACTIVITY, VerificationActivity.class, "/module_mine/activity/verification", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/verifresult", RouteMeta.build(RouteType.ACTIVITY, VerifyResultActivity.class, "/module_mine/activity/verifresult", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/module_mine/activity/withdraw", "module_mine", null, -1, -2147483648));
    // As with couponVerify, the key has a capital R but the stored path is
    // "/module_mine/activity/withdrawresult". The next entry, withdrawmoney, uses lower case in
    // both places.
    atlas.put("/module_mine/activity/withdrawResult", RouteMeta.build(RouteType.ACTIVITY, WithdrawResultActivity.class, "/module_mine/activity/withdrawresult", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/activity/withdrawmoney", RouteMeta.build(RouteType.ACTIVITY, WithdrawMoneyActivity.class, "/module_mine/activity/withdrawmoney", "module_mine", null, -1, -2147483648));
    // Fragment entries use RouteType.FRAGMENT under a /fragment/ segment. That is why login
    // appears twice in this group, as an activity and as a fragment, under two distinct keys.
    atlas.put("/module_mine/fragment/login", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/module_mine/fragment/login", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/fragment/register", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/module_mine/fragment/register", "module_mine", null, -1, -2147483648));
    // This class and path are also registered in ARouter$$Providers$$module_mine, keyed there by
    // an interface-name string rather than by this path.
    atlas.put("/module_mine/provider/mine", RouteMeta.build(RouteType.PROVIDER, ModuleMineProvider.class, "/module_mine/provider/mine", "module_mine", null, -1, -2147483648));
  }
}
