// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the beidou_1 module service; the module is not there.
package com.ixsaria.libs.beidou_1.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class Beidou1Service extends AbsentModuleService {
    public Beidou1Service(Config config) {
        super(config, "beidou_1");
    }
}
