// Stand-in for the vendor port library's com.port.PropertiesManager: which modules the handheld has, and their models.
package com.port;

public abstract class PropertiesManager {
    public abstract boolean support(String device);

    public abstract String getSN();

    public abstract String getVersion();

    public abstract String getDeviceModel(String device);

    private static String model(String name, int type) {
        return type > 0 ? name + "-" + type : null;
    }

    protected String getRFIDModel(int type, int device) {
        return model(device == 1 ? "UHF" : "HF", type);
    }

    protected String getSCANNERModel(int type) {
        return model("SCANNER", type);
    }

    protected String getPSAMModel(int type) {
        return model("PSAM", type);
    }

    protected String getESAMModel(int type) {
        return model("ESAM", type);
    }

    protected String getRESAMModel(int type) {
        return model("RESAM", type);
    }

    protected String getIRDAModel(int type) {
        return model("IRDA", type);
    }

    protected String getLaserIRDAModel(int type) {
        return model("LaserIRDA", type);
    }

    protected String getMCUModel(int type) {
        return model("MCU", type);
    }

    protected String getRS232Model(int type) {
        return model("RS232", type);
    }

    protected String getRS485Model(int type) {
        return model("RS485", type);
    }

    protected String getBackupBatModel(int type) {
        return model("BackupBat", type);
    }
}
