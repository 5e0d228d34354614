/*
 * Maps the group name module_mine to ARouter$$Group$$module_mine. Its twenty-four routes load only
 * when that class's loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_mine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_mine", ARouter$$Group$$module_mine.class);
  }
}
