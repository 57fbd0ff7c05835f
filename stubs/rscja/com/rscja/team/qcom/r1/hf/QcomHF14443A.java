// Stand-in for the Chainway (rscja) device SDK (not available): the ISO 14443A functions of the R1 HF module over its USB port.
package com.rscja.team.qcom.r1.hf;

import com.rscja.deviceapi.interfaces.IHF14443A;
import com.rscja.team.qcom.usb.QcomUsbPort;

public class QcomHF14443A implements IHF14443A {
    private final QcomUsbPort usb;

    public QcomHF14443A(QcomUsbPort usb) {
        this.usb = usb;
    }
}
