/*
 * Puts the two module_app routes, one activity and one provider, into the caller's map, each keyed
 * by its path. ARouter$$Root$$module_app refers to this class under the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanroro.module_app.provider.ModuleAppProvider;
import com.lanroro.module_app.ui.activity.MainActivity;

import java.util.Map;

public class ARouter$$Group$$module_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are the same string, and the fourth argument repeats the
    // path's first segment.
    atlas.put("/module_app/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_app/activity/main", "module_app", null, -1, -2147483648));
    atlas.put("/module_app/provider/app", RouteMeta.build(RouteType.PROVIDER, ModuleAppProvider.class, "/module_app/provider/app", "module_app", null, -1, -2147483648));
  }
}
