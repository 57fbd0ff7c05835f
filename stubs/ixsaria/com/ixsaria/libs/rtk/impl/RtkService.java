// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the rtk module service; the module is not there.
package com.ixsaria.libs.rtk.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class RtkService extends AbsentModuleService {
    public RtkService(Config config) {
        super(config, "rtk");
    }
}
