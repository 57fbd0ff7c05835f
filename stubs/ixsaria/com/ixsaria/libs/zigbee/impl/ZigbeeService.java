// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the zigbee module service; the module is not there.
package com.ixsaria.libs.zigbee.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class ZigbeeService extends AbsentModuleService {
    public ZigbeeService(Config config) {
        super(config, "zigbee");
    }
}
