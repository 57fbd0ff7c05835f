// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the custom module service; the module is not there.
package com.ixsaria.libs.custom.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class CustomService extends AbsentModuleService {
    public CustomService(Config config) {
        super(config, "custom");
    }
}
