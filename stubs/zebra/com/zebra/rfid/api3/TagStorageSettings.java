// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public class TagStorageSettings {
    private TAG_FIELD tagFields = TAG_FIELD.PEAK_RSSI;

    public void setTagFields(TAG_FIELD tagFields) {
        this.tagFields = tagFields;
    }

    public TAG_FIELD[] getTagFields() {
        return new TAG_FIELD[]{tagFields};
    }

    public void setTagFields(TAG_FIELD[] tagFields) {
        // Several fields become ALL_TAG_FIELDS, unlike the SDK.
        this.tagFields = tagFields.length == 1 ? tagFields[0] : TAG_FIELD.ALL_TAG_FIELDS;
    }
}
