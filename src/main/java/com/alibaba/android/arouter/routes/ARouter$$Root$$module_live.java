/*
 * Maps the group name module_live to ARouter$$Group$$module_live. Only the class is stored, so no
 * routes are loaded by this call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_live implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_live", ARouter$$Group$$module_live.class);
  }
}
