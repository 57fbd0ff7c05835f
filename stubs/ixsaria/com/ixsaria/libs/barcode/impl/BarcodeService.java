// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the barcode module service; the module is not there.
package com.ixsaria.libs.barcode.impl;

import com.ixsaria.libs.base.abstrat.AbsentModuleService;
import com.ixsaria.libs.base.config.Config;

public class BarcodeService extends AbsentModuleService {
    public BarcodeService(Config config) {
        super(config, "barcode");
    }
}
