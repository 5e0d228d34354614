/*
 * Maps the group name module_app to the class ARouter$$Group$$module_app. Only the class is
 * stored, so its routes enter a map only once it is instantiated and its loadInto called.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_app", ARouter$$Group$$module_app.class);
  }
}
