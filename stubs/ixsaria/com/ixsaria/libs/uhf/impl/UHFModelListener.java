// Stand-in for the missing parts of the ixsaria module library (AT50, not available): told of the UHF module's results.
package com.ixsaria.libs.uhf.impl;

import com.ixsaria.libs.base.ModelListener;

public interface UHFModelListener extends ModelListener {
}
