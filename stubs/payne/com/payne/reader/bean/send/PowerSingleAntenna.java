// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.send;

public class PowerSingleAntenna {
    private final byte power;

    private PowerSingleAntenna(byte power) {
        this.power = power;
    }

    public byte getPower() {
        return power;
    }

    public static class Builder {
        private byte power;

        public Builder power(byte power) {
            this.power = power;
            return this;
        }

        public PowerSingleAntenna build() {
            return new PowerSingleAntenna(power);
        }
    }
}
