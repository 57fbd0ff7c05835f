// Stand-in for the Chainway (rscja) device SDK (not available): the ISO 15693 functions of the R1 HF module over its USB port.
package com.rscja.team.qcom.r1.hf;

import com.rscja.deviceapi.interfaces.IHF15693;
import com.rscja.team.qcom.usb.QcomUsbPort;

public class QcomHF15693 implements IHF15693 {
    private final QcomUsbPort usb;

    public QcomHF15693(QcomUsbPort usb) {
        this.usb = usb;
    }
}
