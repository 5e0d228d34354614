/*
 * Keys the module_mine provider's RouteMeta by an interface-name string instead of by its path.
 * The class and path are the same as in ARouter$$Group$$module_mine.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lanroro.module_mine.provider.ModuleMineProvider;

import java.util.Map;

public class ARouter$$Providers$$module_mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brinevio.common.providers.IModuleMineProvider", RouteMeta.build(RouteType.PROVIDER, ModuleMineProvider.class, "/module_mine/provider/mine", "module_mine", null, -1, -2147483648));
  }
}
