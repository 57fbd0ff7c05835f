// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.send;

public class OutputPowerConfig {
    private final PowerSingleAntenna power;

    private OutputPowerConfig(PowerSingleAntenna power) {
        this.power = power;
    }

    public static OutputPowerConfig outputPower(PowerSingleAntenna power) {
        return new OutputPowerConfig(power);
    }
}
