// Stand-in for the Chainway (rscja) device SDK (not available): the PSAM card functions.
package com.rscja.team.qcom.r1;

public interface IPSAM {
}
