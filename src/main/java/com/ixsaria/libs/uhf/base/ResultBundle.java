/*
 * Declares string constants that name result fields, grouped by the inline comments into general
 * status, power, frequency, version, inventory and tag read, write and count fields. Every value
 * differs from the others, so the constants never collide when used as keys, and a new constant
 * must keep that.
 */
package com.ixsaria.libs.uhf.base;

public class ResultBundle {
    public static final String IDENTIFIER = "identifier";
    public static final String STATUS = "status";
    public static final String FREQUENCY = "frequency";
    public static final String CMD = "cmd";
    public static final String TEMP = "temp";
    /**
     * The value is "error", not "error_code", so code matching on raw strings must use "error".
     */
    public static final String ERROR_CODE = "error";
    public static final String BYTE_STATUS="byte_status";
    //power
    public static final String OUTPUTPOWER = "outputPower";
    /**
     * OUTPUTPOWER above uses camelCase "outputPower", unlike the snake_case values around it.
     */
    public static final String PLUS_MINUS="plus_minus";
    //freq
    public static final String REGION="region";
    public static final String START_FREQ="start_freq";
    public static final String END_FREQ="end_freq";
    public static final String FREQ_SPACE="freq_space";
    public static final String FREQ_QUANTITY="freq_quantity";

    //version
    public static final String MAJOR="major";
    public static final String MINOR="minor";

    // inventory
    public static final String RSSI = "RSSI";
    public static final String ANT_ID = "ant_id";
    /**
     * Values are case-sensitive and mixed: EPC, PC, CRC and RSSI are upper case, DATA is "Data",
     * and most others are lower-case snake case.
     */
    public static final String EPC = "EPC";
    public static final String TOTAL_READ="total_read";
    public static final String READ_RATE="read_rate";

    // read
    public static final String EPC_LEN = "epc_len";
    public static final String PC = "PC";
    public static final String CRC = "CRC";
    public static final String DATA = "Data";
    public static final String DATA_LEN = "data_len";
    public static final String READ_LEN = "read_len";
    public static final String KILL_COUNT = "kill_count";
    public static final String WRITE_COUNT = "write_count";
    public static final String LOCK_COUNT = "lock_count";

    /**
     * WRITTEN_COUNT and WRITE_COUNT are separate keys with different values.
     */
    public static final String WRITTEN_COUNT = "written_count";
    public static final String TAG_FOUND = "tag_found";
    public static final String FAST_TID_STATE = "fast_tid_state";
    public static final String READ_COUNT = "read_count";

    public static final String PROFILE_ID = "profile_id";

    public static final String RETURN_LOSS = "return_loss";

    public static final String DETECTOR_SENSITIVITY = "detector_sensitivity";

    public static final String INV_COUNT = "inv_count";
    public static final String TAG_COUNT = "tag_count";
}
