// Stand-in for the Chainway (rscja) device SDK (not available): the PSAM functions of the R1 module over its USB port.
package com.rscja.team.qcom.r1.psam;

import com.rscja.team.qcom.r1.IPSAM;
import com.rscja.team.qcom.usb.QcomUsbPort;

public class QcomPSAM implements IPSAM {
    private final QcomUsbPort usb;

    public QcomPSAM(QcomUsbPort usb) {
        this.usb = usb;
    }
}
