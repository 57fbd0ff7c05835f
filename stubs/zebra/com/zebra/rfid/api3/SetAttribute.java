// Stand-in for the Zebra RFID API3 SDK (not available): one reader attribute to set (number, type, value, property).
package com.zebra.rfid.api3;

public class SetAttribute {
    public final int attributeNumber;
    public final String attributeType;
    public final String value;
    public final int property;

    public SetAttribute(int attributeNumber, String attributeType, String value, int property) {
        this.attributeNumber = attributeNumber;
        this.attributeType = attributeType;
        this.value = value;
        this.property = property;
    }
}
