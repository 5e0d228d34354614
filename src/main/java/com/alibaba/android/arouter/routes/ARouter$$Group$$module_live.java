/*
 * Puts the two module_live routes, one provider and one activity, into the caller's map, each
 * keyed by its path. ARouter$$Root$$module_live names this class for the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briralor.module_live.provider.ModuleLiveProvider;
import com.briralor.module_live.ui.activity.LiveActivity;

import java.util.Map;

public class ARouter$$Group$$module_live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same class and path appear again in ARouter$$Providers$$module_live, where the key is an
    // interface-name string instead of this path.
    atlas.put("/module_live/provider/live", RouteMeta.build(RouteType.PROVIDER, ModuleLiveProvider.class, "/module_live/provider/live", "module_live", null, -1, -2147483648));
    atlas.put("/module_live/activity/live", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/module_live/activity/live", "module_live", null, -1, -2147483648));
  }
}
