// Stand-in for the Silion UHF module SDK (not available): a reader on a communication link; its firmware is loaded by the module driver (SLBthReader).
package com.silionmodule;

import com.communication.inf.Communication;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.zenmelio.SLBthReader;

public class Reader {
    public enum Region {
        NA, IN, KR, PRC, EU3, PRC2
    }

    private final Communication comm;

    private Reader(Communication comm) {
        this.comm = comm;
    }

    public static Reader Create(ReaderType.AntTypeE antType, Communication comm) {
        return new Reader(comm);
    }

    public void FirmwareLoad(String file, RfidFirmwareUpdateListener listener) throws Exception {
        new SLBthReader(comm).FirmwareLoad_slrmodule(file, new EventSourceObject(), HardWareDetector.Module_Type.MODOULE_SLR5300, listener);
    }
}
