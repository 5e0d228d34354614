/*
 * Maps the interface-name string below to the module_live provider's RouteMeta. The class, path
 * and group repeat the provider entry in ARouter$$Group$$module_live.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briralor.module_live.provider.ModuleLiveProvider;

import java.util.Map;

public class ARouter$$Providers$$module_live implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is compared as a plain string, so a lookup must match it character for character.
    providers.put("com.brinevio.common.IModuleLiveProvider", RouteMeta.build(RouteType.PROVIDER, ModuleLiveProvider.class, "/module_live/provider/live", "module_live", null, -1, -2147483648));
  }
}
