// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the uhf module service; the module is not there.
package com.ixsaria.libs.uhf.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class UHFService extends AbsentModuleService {
    public UHFService(Config config) {
        super(config, "uhf");
    }
}
