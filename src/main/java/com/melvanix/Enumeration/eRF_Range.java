/*
 * Lists region frequency ranges with the codes 0x00 to 0x0F plus UNKONWN at 0xFF, and GetEnum
 * turns a received code back into a constant. toString returns the code as decimal text, so output
 * such as 10 cannot be passed to valueOf, which wants the constant name.
 */
package com.melvanix.Enumeration;

public enum eRF_Range {

	GB_920_to_925MHz(0x00), GB_840_to_845MHz(0x01), GB_920_to_925MHz_and_GB_840_to_845MHz(0x02),
    FCC_902_to_928MHz(0x03), ETSI_866_to_868MHz(0x04), JPN_916_to_921MHz(0x05), TWN_922_to_927MHz(0x06),
    IDN_923_to_925MHz(0x07), RUS_866_to_867MHz(0x08), GBT_920_to_925MHz(0x09), KOR_917_to_924MHz(0x0A),
    BRA_908_to_907MHz_and_915MHz_to_928MHz(0x0B), MYS_919_to_923MHz(0x0C), LKA_920_to_924MHz(0x0D),
    FCC_UP_902_to_915MHz(0x0E), FCC_SEC_915_to_928MHz(0x0F),
    UNKONWN(0xFF);

    private int nCode;  //声明私有变量
    private eRF_Range(int _nCode) {
        this.nCode = _nCode;
    }

    @Override
    //覆写枚举简介方法,自定义返回值
    public String toString() {
        return String.valueOf(this.nCode);
    }
    public int GetNum() {
        return this.nCode;
    }

    /**
     * Maps 0 to 15 onto the matching constants, and every other int, including 0xFF, 16 or a
     * negative value, onto UNKONWN; for example, 10 gives KOR_917_to_924MHz. The case labels
     * repeat the constructor codes, so a new constant needs a new case as well.
     */
    public static eRF_Range GetEnum(int code)
    {
        switch (code)
        {
            case 0:
                return eRF_Range.GB_920_to_925MHz;
            case 1:
                return eRF_Range.GB_840_to_845MHz;
            case 2:
                return eRF_Range.GB_920_to_925MHz_and_GB_840_to_845MHz;
            case 3:
                return eRF_Range.FCC_902_to_928MHz;
            case 4:
                return eRF_Range.ETSI_866_to_868MHz;
            case 5:
                return eRF_Range.JPN_916_to_921MHz;
            case 6:
                return eRF_Range.TWN_922_to_927MHz;
            case 7:
                return eRF_Range.IDN_923_to_925MHz;
            case 8:
                return eRF_Range.RUS_866_to_867MHz;
            case 9:
                return eRF_Range.GBT_920_to_925MHz;
            case 10:
                return eRF_Range.KOR_917_to_924MHz;
            case 11:
                return eRF_Range.BRA_908_to_907MHz_and_915MHz_to_928MHz;
            case 12:
                return eRF_Range.MYS_919_to_923MHz;
            case 13:
                return eRF_Range.LKA_920_to_924MHz;
            case 14:
                return eRF_Range.FCC_UP_902_to_915MHz;
            case 15:
                return eRF_Range.FCC_SEC_915_to_928MHz;
            default:
                return eRF_Range.UNKONWN;
        }
    }
}
