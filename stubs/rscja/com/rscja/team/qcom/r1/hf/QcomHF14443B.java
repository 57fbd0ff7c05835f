// Stand-in for the Chainway (rscja) device SDK (not available): the ISO 14443B functions of the R1 HF module over its USB port.
package com.rscja.team.qcom.r1.hf;

import com.rscja.deviceapi.interfaces.IHF14443B;
import com.rscja.team.qcom.usb.QcomUsbPort;

public class QcomHF14443B implements IHF14443B {
    private final QcomUsbPort usb;

    public QcomHF14443B(QcomUsbPort usb) {
        this.usb = usb;
    }
}
