// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the lf module service; the module is not there.
package com.ixsaria.libs.lf.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class LFService extends AbsentModuleService {
    public LFService(Config config) {
        super(config, "lf");
    }
}
