/*
 * Holds only constants, with no methods or state: sets of small integer codes grouped in nested
 * interfaces, plus a ParamKey list of string keys. Each group numbers its own codes, and several
 * groups reuse 0 for different options, so a value means something only alongside the group it
 * came from. Interface fields are implicitly public, static and final, and nested interfaces are
 * implicitly public and static, so every entry is reached as ScannerConstant.Group.NAME without
 * any instance. Every value is a compile-time constant that javac copies into the classes using
 * it, so a changed number or string reaches them only after they are recompiled.
 */
package com.android.hdms.configuration;

/**
 * Declared as an interface so the constants need no modifiers; a class that implements it inherits
 * the nested groups and can name them without the ScannerConstant prefix.
 */
public interface ScannerConstant {

    /*Scanner mode*/
    interface ScannerMode {
        /**
         * Codes run 0 to 2 with no gaps, so a new mode would take 3. Reusing a taken value would
         * make two modes impossible to tell apart wherever the int is compared.
         */
        int MODE_HAND = 0;
        int MODE_AUTO = 1;
        int MODE_CONTINUE = 2;
    }

    /*decode mode*/
    interface DecodeMode {
        /**
         * Codes run 0 through 5. FOCUS_AND_BROADCAST (4) is a code of its own, not a combination
         * of FOCUS (1) and BROADCAST (0): 1 | 0 is just 1, so these values cannot be ORed together
         * as flags.
         */
        int BROADCAST = 0;
        int FOCUS = 1;
        int CLIPBOARD = 2;
        int KEYEVENT = 3;
        int FOCUS_AND_BROADCAST = 4;
        int FOCUS_REPLACE = 5;
    }

    /**
     * Values 0 through 11 are plain ints, not charset names. Turning one into a
     * java.nio.charset.Charset needs a separate mapping, and a new format would take 12.
     */
    interface EncodingFormat {
        int UTF8 = 0;
        int ASCII = 1;
        int ISO_8859_15 = 2;
        int GBK = 3;
        int UTF16 = 4;
        int WINDOWS_1251 = 5;
        int WINDOWS_1250 = 6;
        int KOI8R = 7;
        int UTF_GBK = 8;
        int ISO_8859_1 = 9;
        int BIG5 = 10;
        /**
         * Codes follow declaration order one apart, from UTF8 at 0 to SHIFT_JIS at 11.
         */
        int SHIFT_JIS = 11;
    }

    /**append char enter, space, tab*/
    interface AppendChar {
        /**
         * NONE is 0, so an int field left at Java's default value already equals NONE. The same
         * holds for MODE_HAND, BROADCAST, UTF8 and BarcodeFormat.None.
         */
        int NONE = 0;
        int ENTER = 1;
        int SPACE = 2;
        int TAB = 3;
    }

    interface BarcodeFormat {
        /**
         * None is 0 here as well, but it belongs to this group, not to AppendChar. Compare a value
         * against the constant of the group it was chosen from.
         */
        int None = 0;
        int PREFIX = 1;
        int SUFFIX = 2;
        /**
         * PREFIX_AND_SUFFIX (3) happens to equal PREFIX | SUFFIX (1 | 2).
         * REPLACE_PREFIX_AND_SUFFIX (6) is not REPLACE | PREFIX | SUFFIX, which would be 5 | 1 | 2
         * = 7. These codes must therefore be compared whole, never tested bit by bit.
         */
        int PREFIX_AND_SUFFIX = 3;
        int PATTERN = 4;
        int REPLACE = 5;
        int REPLACE_PREFIX_AND_SUFFIX = 6;
    }

    /*Result code*/
    interface ResultCode {
        /**
         * SUCCESS (0) is the only non-negative code; NONE and the errors run from -1 down to -6. A
         * check such as result < 0 counts NONE as a failure along with the errors, so NONE has to
         * be tested by equality when it needs separate handling.
         */
        int NONE = -1;
        int SUCCESS = 0;
        /**
         * Error codes are consecutive from -2 to -6, so a new error would take -7 and keep clear
         * of SUCCESS and NONE.
         */
        int ERR_DEVICE_BASE = -2;
        int ERR_PARAMETER_ERROR = -3;
        int ERR_NO_INFO = -4;
        int ERR_NO_PERMISSION = -5;
        int ERR_TIMEOUT = -6;
    }

    /**
     * Each key is a String whose text, not the Java field name, is the value that gets compared.
     * Renaming a field leaves the key unchanged, while editing a literal changes the key itself.
     * Most strings repeat their field name exactly, case included, and two fields holding the same
     * string would name one key.
     */
    interface ParamKey {

        /**
         * Its companion SCANNER_EXPOSURE_VALUE is declared further down. Field order carries no
         * meaning here, since each key is its own literal.
         */
        String SCANNER_EXPOSURE_ENABLE = "SCANNER_EXPOSURE_ENABLE";
        String SCANNER_ENABLE = "SCANNER_ENABLE"; //scanner on off
        String BROADCAST_INTENT_ACTION_NAME = "BROADCAST_INTENT_ACTION_NAME";
        String BROADCAST_INTENT_EXTRA_NAME = "BROADCAST_INTENT_EXTRA_NAME";
        String BROADCAST_INTENT_EXTRA_BYTES = "BROADCAST_INTENT_EXTRA_BYTES";
        String KEYBOARD_OUTPUT_TYPE = "KEYBOARD_OUTPUT_TYPE";
        String BARCODE_TARGET = "BARCODE_TARGET";
        String FULL_READ_MODE = "FULL_READ_MODE";
        String SCANNER_MODES = "SCANNER_MODES";
        String PHONE_DISPLAY_MODE = "PHONE_DISPLAY_MODE";
        String SCANNER_BEEP_ENABLE = "SCANNER_BEEP_ENABLE";
        String SCANNER_VIBRATE_ENABLE = "SCANNER_VIBRATE_ENABLE";
        String SCANNER_INDICATOR_ENABLE = "SCANNER_INDICATOR_ENABLE";
        String VIRTUAL_BUTTON = "VIRTUAL_BUTTON";
        String KEYSTOKE_CHARACTER_DELAY = "KEYSTOKE_CHARACTER_DELAY";
        String KEYSTOKE_ENTER_DELAY = "KEYSTOKE_ENTER_DELAY";
        String SCANNER_EXPOSURE_VALUE = "SCANNER_EXPOSURE_VALUE";
        String SCANNER_TYPE = "SCANNER_TYPE";
        String OCR_TEMPLATE = "OCR_TEMPLATE";
        String OCR_MODE = "OCR_MODE";
        String OCR_USER_TEMPLATE = "OCR_USER_TEMPLATE";
        String DOTCODE_ENABLE = "DOTCODE_ENABLE";
        String DOTCODE_PRIORITIZE = "DOTCODE_PRIORITIZE";
        String AZTEC_ENABLE = "AZTEC_ENABLE";
        String HAN_XIN_ENABLE = "HAN_XIN_ENABLE";
        String DATA_MATRIX_ENABLE = "DATA_MATRIX_ENABLE";
        /**
         * The LENGTH1/LENGTH2 suffixes always come as a pair sharing the same prefix, from
         * DATA_MATRIX to UK_PLESSEY. A length key for another symbology would follow the same
         * two-key pattern.
         */
        String DATA_MATRIX_LENGTH1 = "DATA_MATRIX_LENGTH1";
        String DATA_MATRIX_LENGTH2 = "DATA_MATRIX_LENGTH2";
        String QR_CODE_ENABLE = "QR_CODE_ENABLE";
        String MAXICODE_ENABLE = "MAXICODE_ENABLE";
        String MICROQR_ENABLE = "MICROQR_ENABLE";
        String MICROPDF417_ENABLE = "MICROPDF417_ENABLE";
        String PDF417_ENABLE = "PDF417_ENABLE";
        String CODE49_ENABLE = "CODE49_ENABLE";
        String CODE49_LENGTH1 = "CODE49_LENGTH1";
        String CODE49_LENGTH2 = "CODE49_LENGTH2";
        String CODABLOCKF_ENABLE = "CODABLOCKF_ENABLE";
        String CODABLOCKF_LENGTH1 = "CODABLOCKF_LENGTH1";
        String CODABLOCKF_LENGTH2 = "CODABLOCKF_LENGTH2";
        String CODE16K_ENABLE = "CODE16K_ENABLE";
        String CODE16K_LENGTH1 = "CODE16K_LENGTH1";
        String CODE16K_LENGTH2 = "CODE16K_LENGTH2";
        /**
         * Mixed case is part of the key. String comparison is case-sensitive, so
         * "I_2_OF_5_Security_level" and an all-upper-case spelling would be two different keys.
         */
        String I_2_OF_5_Security_level = "I_2_OF_5_Security_level";
        String I_2_OF_5_CHECK_DIGIT_VERIFICATION = "I_2_OF_5_CHECK_DIGIT_VERIFICATION";
        String I_2_OF_5_TRANSMIT_CHECK_DIGIT = "I_2_OF_5_TRANSMIT_CHECK_DIGIT";
        String I_2_OF_5_LENGTH1 = "I_2_OF_5_LENGTH1";
        String I_2_OF_5_LENGTH2 = "I_2_OF_5_LENGTH2";
        String I25_Reduced_Quiet_Zone = "I25_Reduced_Quiet_Zone";
        String UCC_COUPON_EXTENDED_CODE = "UCC_COUPON_EXTENDED_CODE";
        String DISCRETE_2_OF_5_CHECK = "DISCRETE_2_OF_5_CHECK";
        String DISCRETE_2_OF_5_TRANSMIT_CHECK = "DISCRETE_2_OF_5_TRANSMIT_CHECK";
        String DISCRETE_2_OF_5_LENGTH1 = "DISCRETE_2_OF_5_LENGTH1";
        String DISCRETE_2_OF_5_LENGTH2 = "DISCRETE_2_OF_5_LENGTH2";
        String C25_LENGTH1 = "C25_LENGTH1";
        String C25_LENGTH2 = "C25_LENGTH2";
        String IATA25_ENABLE = "IATA25_ENABLE";
        String IATA25_CHECK = "IATA25_CHECK";
        String IATA25_TRANSMIT_CHECK_DIGIT = "IATA25_TRANSMIT_CHECK_DIGIT";
        String IATA25_LENGTH1 = "IATA25_LENGTH1";
        String IATA25_LENGTH2 = "IATA25_LENGTH2";
        String GS1_DATABAR_APPLICATION_IDENTIFIER = "GS1_DATABAR_APPLICATION_IDENTIFIER";
        String DELETE_NONPRINT_CHAR = "DELETE_NONPRINT_CHAR";
        String GRID_MATRIX_ENABLE = "GRID_MATRIX_ENABLE";
        String GRID_MATRIX_INVERSE = "GRID_MATRIX_INVERSE";
        String GRID_MATRIX_MIRROR = "GRID_MATRIX_MIRROR";
        String MATRIX_2_OF_5_ENABLE = "MATRIX_2_OF_5_ENABLE";
        String MATRIX_2_OF_5_CHECK_DIGIT_VERIFICATION = "MATRIX_2_OF_5_CHECK_DIGIT_VERIFICATION";
        String MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT = "MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT";
        String MATRIX_2_OF_5_LENGTH1 = "MATRIX_2_OF_5_LENGTH1";
        String MATRIX_2_OF_5_LENGTH2 = "MATRIX_2_OF_5_LENGTH2";
        String I_2_OF_5_CONVERT_TO_EAN13 = "I_2_OF_5_CONVERT_TO_EAN13";
        String Canadian_POSTAL = "Canadian_POSTAL";
        String NETHERLANDS_KIX_CODE_ENABLE = "NETHERLANDS_KIX_CODE_ENABLE";
        String POSTAL_GROUP_LISTS = "POSTAL_GROUP_LISTS";
        String ROYAL_MAIL_ENABLE = "ROYAL_MAIL_ENABLE";
        String US_PLANET_ENABLE = "US_PLANET_ENABLE";
        String US_POSTAL_TRANSMIT_CHECK_DIGIT = "US_POSTAL_TRANSMIT_CHECK_DIGIT";
        String US_POSTNET_TRANSMIT_CHECK_DIGIT = "US_POSTNET_TRANSMIT_CHECK_DIGIT";
        String USPS_4_STATE_CUSTOM_ENABLE = "USPS_4_STATE_CUSTOM_ENABLE";
        String US_POSTNET_ENABLE = "US_POSTNET_ENABLE";
        String AIM128_ENABLE = "AIM128_ENABLE";
        String AIM128_LENGTH1 = "AIM128_LENGTH1";
        String AIM128_LENGTH2 = "AIM128_LENGTH2";
        String BAR_CODES_TO_READ = "BAR_CODES_TO_READ";
        String AIMER_LOWER_RX = "AIMER_LOWER_RX";
        String AIMER_LOWER_RY = "AIMER_LOWER_RY";
        String AIMER_UPPER_LX = "AIMER_UPPER_LX";
        String AIMER_UPPER_LY = "AIMER_UPPER_LY";
        /**
         * Field names and strings in this group of four match letter for letter. Changing the
         * letters of a literal produces a different key value.
         */
        String BARCDOE_SUBSTRING_MODE = "BARCDOE_SUBSTRING_MODE";
        String BARCDOE_SUBSTRING_MATCH_STR = "BARCDOE_SUBSTRING_MATCH_STR";
        String BARCDOE_SUBSTRING_INDEX = "BARCDOE_SUBSTRING_INDEX";
        String BARCDOE_SUBSTRING_LENGTH = "BARCDOE_SUBSTRING_LENGTH";
        String QUIET_ZONE_LEVEL = "QUIET_ZONE_LEVEL";
        String LOW_CONTRAST_IMPROVED = "LOW_CONTRAST_IMPROVED";
        String FUZZY_1D_PROCESSING = "FUZZY_1D_PROCESSING";
        String BARCDOE_PROCESS_SYMID = "BARCDOE_PROCESS_SYMID";
        String CODE39_SECURITY_LEVEL = "CODE39_SECURITY_LEVEL";
        String SECURITY_LEVEL = "SECURITY_LEVEL";
        String TRANSMIT_CODE_ID = "TRANSMIT_CODE_ID";
        String BARCODE_FORMAT = "BARCODE_FORMAT";
        String BARCODE_PREFIX = "BARCODE_PREFIX";
        String BARCODE_SUFFIX = "BARCODE_SUFFIX";
        String BARCODE_PATTERN = "BARCODE_PATTERN";
        String BARCODE_APPEND_ENTER = "BARCODE_APPEND_ENTER";
        String OUTPUT_HEX_STRING_DATA = "OUTPUT_HEX_STRING_DATA";
        String ENCODING_FORMAT = "ENCODING_FORMAT";
        String DECODE_OUTPUT_MODE = "DECODE_OUTPUT_MODE";
        String BARCODE_REPLACEMENT = "BARCODE_REPLACEMENT";
        String EXT_LED_ENABLE = "EXT_LED_ENABLE";
        String EXT_LED_LEVEL = "EXT_LED_LEVEL";
        String EXT_LED_DURATION_TIME = "EXT_LED_DURATION_TIME";
        String TELEPEN_ENABLE = "TELEPEN_ENABLE";
        String TELEPEN_LENGTH1 = "TELEPEN_LENGTH1";
        String TELEPEN_LENGTH2 = "TELEPEN_LENGTH2";
        String CHINESE_2_OF_5_ENABLE = "CHINESE_2_OF_5_ENABLE";
        String K35_ENABLE = "K35_ENABLE";
        String DATA_MATRIX_INVERSE = "DATA_MATRIX_INVERSE";
        String QR_CODE_INVERSE = "QR_CODE_INVERSE";
        String HAN_XIN_INVERSE = "HAN_XIN_INVERSE";
        String DOTCODE_INVERSE = "DOTCODE_INVERSE";
        String AZTEC_INVERSE = "AZTEC_INVERSE";
        String INVERSE_1D = "INVERSE_1D";
        String DATA_MATRIX_MIRROR = "DATA_MATRIX_MIRROR";
        String QR_CODE_MIRROR = "QR_CODE_MIRROR";
        String HAN_XIN_MIRROR = "HAN_XIN_MIRROR";
        String AZTEC_MIRROR = "AZTEC_MIRROR";
        String DOTCODE_MIRROR = "DOTCODE_MIRROR";
        String REDUNDANCY_LEVEL = "REDUNDANCY_LEVEL";
        String COUPON_REPORT = "COUPON_REPORT";
        String ISSN_EAN_EN = "ISSN_EAN_EN";
        String MULTI_DECODE_MODE = "MULTI_DECODE_MODE";
        String RSS_TRSMTAI = "RSS_TRSMTAI";
        String RSS_ENABLE = "RSS_ENABLE";
        String CODE_32_ENABLE = "CODE_32_ENABLE";
        String CODE_32_PREFIX = "CODE_32_PREFIX";
        /**
         * The string has a hyphen (TLC-39) where the field has an underscore, because a hyphen
         * cannot appear in a Java identifier. The key text is the hyphenated form.
         */
        String COMPOSITE_TLC_39_ENABLE = "COMPOSITE_TLC-39_ENABLE";
        String GS1_LIMITED_Security_Level = "GS1_LIMITED_Security_Level";
        String GS1_EXPANDED_ENABLE = "GS1_EXPANDED_ENABLE";
        String GS1_EXPANDED_LENGTH1 = "GS1_EXPANDED_LENGTH1";
        String GS1_EXPANDED_LENGTH2 = "GS1_EXPANDED_LENGTH2";
        String COMPOSITE_CC_C_ENABLE = "COMPOSITE_CC_C_ENABLE";
        String CODABAR_ENABLE = "CODABAR_ENABLE";
        String CODABAR_LENGTH1 = "CODABAR_LENGTH1";
        String CODABAR_LENGTH2 = "CODABAR_LENGTH2";
        String CODABAR_CLSI_EDITING = "CODABAR_CLSI_EDITING";
        String CODABAR_NOTIS_EDITING = "CODABAR_NOTIS_EDITING";
        String MSI_ENABLE = "MSI_ENABLE";
        String MSI_LENGTH1 = "MSI_LENGTH1";
        String MSI_LENGTH2 = "MSI_LENGTH2";
        String MSI_CHECK_DIGIT_ALGORITHM = "MSI_CHECK_DIGIT_ALGORITHM";
        String MSI_CHECK_DIGITS = "MSI_CHECK_DIGITS";
        String MSI_TRANSMIT_CHECK_DIGIT = "MSI_TRANSMIT_CHECK_DIGIT";
        String BINARY_CODE_ENABLE = "BINARY_CODE_ENABLE";
        String CODE_93_ENABLE = "CODE_93_ENABLE";
        String CODE_93_LENGTH1 = "CODE_93_LENGTH1";
        String CODE_93_LENGTH2 = "CODE_93_LENGTH2";
        String CODE_93_CHECK = "CODE_93_CHECK";
        String CODE_93_TRANSMIT_CHECK = "CODE_93_TRANSMIT_CHECK";
        String CODE_11_ENABLE = "CODE_11_ENABLE";
        String CODE_11_LENGTH1 = "CODE_11_LENGTH1";
        String CODE_11_LENGTH2 = "CODE_11_LENGTH2";
        String CODE_11_CHECK_DIGIT_VERIFICATION = "CODE_11_CHECK_DIGIT_VERIFICATION";
        String CODE_11_TRANSMIT_CHECK_DIGIT = "CODE_11_TRANSMIT_CHECK_DIGIT";
        String CODE_39_ENABLE = "CODE_39_ENABLE";
        String CODE_39_LENGTH1 = "CODE_39_LENGTH1";
        String CODE_39_LENGTH2 = "CODE_39_LENGTH2";
        String CODE_39_CHECK_DIGIT_VERIFICATION = "CODE_39_CHECK_DIGIT_VERIFICATION";
        String CODE_39_TRANSMIT_CHECK_DIGIT = "CODE_39_TRANSMIT_CHECK_DIGIT";
        String CODE_39_FULL_ASCII_CONVERSION = "CODE_39_FULL_ASCII_CONVERSION";
        String TRIOPTIC_CODE_39_ENABLE = "TRIOPTIC_CODE_39_ENABLE";
        String ISBT_Concatenation = "ISBT_Concatenation";
        String CODE_128_ENABLE = "CODE_128_ENABLE";
        String CODE_128_LENGTH1 = "CODE_128_LENGTH1";
        String CODE_128_LENGTH2 = "CODE_128_LENGTH2";
        String CODE_128_ISBT_128 = "CODE_128_ISBT_128";
        /**
         * The EAN-8 and EAN-13 keys likewise put hyphens in the string where the field names use
         * underscores. Looking a key up by text needs the hyphenated form, for example
         * EAN-8_ENABLE.
         */
        String EAN_8_ENABLE = "EAN-8_ENABLE";
        String EAN_8_ADDONREQUIRED = "EAN-8_ADDONREQUIRED";
        String EAN_8_TRANSMIT_CHECK_DIGIT = "EAN-8_TRANSMIT_CHECK_DIGIT";
        String EAN_8_CONVERT_TO_EAN13 = "EAN-8_CONVERT_TO_EAN13";
        String EAN_13_ENABLE = "EAN-13_ENABLE";
        String EAN_13_ADDONREQUIRED = "EAN-13_ADDONREQUIRED";
        String EAN_13_TRANSMIT_CHECK_DIGIT = "EAN-13_TRANSMIT_CHECK_DIGIT";
        String EAN_13_BOOKLAND_EAN = "EAN-13_BOOKLAND_EAN";
        String POSICODE = "POSICODE";
        String POSICODE_LIMITED = "POSICODE_LIMITED";
        String POSICODE_LENGTH1 = "POSICODE_LENGTH1";
        String POSICODE_LENGTH2 = "POSICODE_LENGTH2";
        String UK_PLESSEY = "UK_PLESSEY";
        String UK_PLESSEY_LENGTH1 = "UK_PLESSEY_LENGTH1";
        String UK_PLESSEY_LENGTH2 = "UK_PLESSEY_LENGTH2";
        String DISCRETE_2_OF_5_ENABLE = "DISCRETE_2_OF_5_ENABLE";
        String CODE128_IGNORE_FNC4 = "CODE128_IGNORE_FNC4";
        String CODE128_OUT_OF_SPEC = "CODE128_OUT_OF_SPEC";
        String INTERLEAVED_2_OF_5_ENABLE = "INTERLEAVED_2_OF_5_ENABLE";
        String UK_POSTAL_ENABLE = "UK_POSTAL_ENABLE";
        String UK_POSTAL_CHECK = "UK_POSTAL_CHECK";
        String UK_POSTAL_TRANSMIT_CHECK_DIGIT = "UK_POSTAL_TRANSMIT_CHECK_DIGIT";
        String AUSTRALIA_POSTAL_FORMAT = "AUSTRALIA_POSTAL_FORMAT";
        String AUSTRALIA_POSTAL_ENABLE = "AUSTRALIA_POSTAL_ENABLE";
        String UPU_FICS_POSTAL_ENABLE = "UPU_FICS_POSTAL_ENABLE";
        String JAPAN_POSTAL_ENABLE = "JAPAN_POSTAL_ENABLE";
        String JAPANPOST_TRANSMIT_CHECK_DIGIT = "JAPANPOST_TRANSMIT_CHECK_DIGIT";
        /**
         * The UPC-E, UPC-E1 and UPC-A keys follow the same hyphen rule. In the two
         * CONVERT_TO_UPC_A keys both symbology names are hyphenated, for example
         * UPC-E_CONVERT_TO_UPC-A.
         */
        String UPC_E_ENABLE = "UPC-E_ENABLE";
        String UPC_E1_ENABLE = "UPC-E1_ENABLE";
        String UPC_E_PREAMBLE = "UPC-E_PREAMBLE";
        String UPC_E1_PREAMBLE = "UPC-E1_PREAMBLE";
        String UPC_E_ADDONREQUIRED = "UPC-E_ADDONREQUIRED";
        String UPC_E1_ADDONREQUIRED = "UPC-E1_ADDONREQUIRED";
        String UPC_E_TRANSMIT_CHECK_DIGIT = "UPC-E_TRANSMIT_CHECK_DIGIT";
        String UPC_E1_TRANSMIT_CHECK_DIGIT = "UPC-E1_TRANSMIT_CHECK_DIGIT";
        String UPC_E_CONVERT_TO_UPC_A = "UPC-E_CONVERT_TO_UPC-A";
        String UPC_E1_CONVERT_TO_UPC_A = "UPC-E1_CONVERT_TO_UPC-A";
        String UPC_A_ENABLE = "UPC-A_ENABLE";
        String UPC_A_PREAMBLE = "UPC-A_PREAMBLE";
        String UPC_A_ADDONREQUIRED = "UPC-A_ADDONREQUIRED";
        String UPC_A_TRANSMIT_CHECK_DIGIT = "UPC-A_TRANSMIT_CHECK_DIGIT";
        String UPC_A_CONVERT_TO_EAN13 = "UPC-A_CONVERT_TO_EAN13";
        String DECODE_UPC_EAN_JAN_SUPPLEMENTALS = "DECODE_UPC_EAN_JAN_SUPPLEMENTALS";
        String GS1_128_CHECK = "GS1_128_CHECK";
        String GS1_128_TRANSMIT_CHECK = "GS1_128_TRANSMIT_CHECK";
        String ISBT_128_CHECK = "ISBT_128_CHECK";
        String CODE_128_CHECK = "CODE_128_CHECK";
        /**
         * Only the trailing GS1-128 part is hyphenated, so this string differs from its field name
         * by a single character.
         */
        String CODE_128_GS1_128 = "CODE_128_GS1-128";
        String ISBT_128_TRANSMIT_CHECK = "ISBT_128_TRANSMIT_CHECK";
        String CODE_128_CHECK_ISBT_TABLE = "CODE_128_CHECK_ISBT_TABLE";
        String CODE_128_TRANSMIT_CHECK = "CODE_128_TRANSMIT_CHECK";
        /**
         * Hyphenated like the other EAN-13 keys, so its text starts with EAN-13_ rather than
         * EAN_13_.
         */
        String EAN_13_BOOKLAND_ISBN_FORMAT = "EAN-13_BOOKLAND_ISBN_FORMAT";
        String UCC_EAN_SUPP_Redundancy = "UCC_EAN_SUPP_Redundancy";
        String DECODE_SAME_SYM_TIMEOUT_MS = "DECODE_SAME_SYM_TIMEOUT_MS";
        String GS1_DATABAR_CONVERT_TO_UPC_EAN = "GS1_DATABAR_CONVERT_TO_UPC_EAN";
        String GS1_COMPOSITE = "GS1_COMPOSITE";
        /**
         * Both DataBar-14 keys put the hyphen before 14 and keep underscores elsewhere, as in
         * GS1_DATABAR-14_ENABLE.
         */
        String GS1_DATABAR_14_ENABLE = "GS1_DATABAR-14_ENABLE";
        String GS1_DATABAR_14_LIMITED_ENABLE = "GS1_DATABAR-14_LIMITED_ENABLE";
        /**
         * A mixed-case key whose string matches its field name exactly, as with the other
         * mixed-case entries. Upper-casing it would make a new key.
         */
        String EachImageAttemptTime = "EachImageAttemptTime";
        String UPC_COMPOSITE = "UPC_COMPOSITE";
        String UPC_EAN_SECURITY_LEVEL = "UPC_EAN_SECURITY_LEVEL";
        String GS1_128_UPC_Composite_Codes = "GS1_128_UPC_Composite_Codes";
        String COMPOSITE_CC_AB_ENABLE = "COMPOSITE_CC_AB_ENABLE";
        String DECODE_SESSION_TIMEOUT_MS = "DECODE_SESSION_TIMEOUT_MS";
        String DELAYED_DECODE_MODE = "DELAYED_DECODE_MODE";
        String DELAYED_DECODE_INTERVAL = "DELAYED_DECODE_INTERVAL";
        String CONTINUOUS_DECODE_INTERVAL = "CONTINUOUS_DECODE_INTERVAL";
        String DPM_MODE = "DPM_MODE";
        String FILTER_URL = "FILTER_URL";
        String DECODE_ILLUM_POWER_LEVEL = "DECODE_ILLUM_POWER_LEVEL";
        String DECODING_ILLUM_AIM = "DECODING_ILLUM_AIM";
        /**
         * These reduced-quiet-zone and security-level keys keep their mixed case in the string.
         * Each must be written exactly as declared wherever it is compared as text.
         */
        String UPC_Reduced_Quiet_Zone = "UPC_Reduced_Quiet_Zone";
        String Codabar_Security_Level = "Codabar_Security_Level";
        String Code39_Reduced_Quiet_Zone = "Code39_Reduced_Quiet_Zone";
        String Code128_Reduced_Quiet_Zone = "Code128_Reduced_Quiet_Zone";
        String Code128_Security_Level = "Code128_Security_Level";
        String DECODE_PICKLIST_MODE = "DECODE_PICKLIST_MODE";
        /**
         * Field order in ParamKey affects no value, since each field carries its own literal, so a
         * new key can go at the end. Its string just must not repeat one already in the list.
         */
        String SCAN_LOCK = "SCAN_LOCK";
    }
}
