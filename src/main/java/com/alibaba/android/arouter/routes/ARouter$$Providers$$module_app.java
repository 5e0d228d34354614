/*
 * Maps one interface-name string to the module_app provider's RouteMeta, so the provider is
 * reachable by that name rather than by its path. The class and path match the entry in
 * ARouter$$Group$$module_app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lanroro.module_app.provider.ModuleAppProvider;

import java.util.Map;

public class ARouter$$Providers$$module_app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brinevio.common.providers.IModuleAppProvider", RouteMeta.build(RouteType.PROVIDER, ModuleAppProvider.class, "/module_app/provider/app", "module_app", null, -1, -2147483648));
  }
}
