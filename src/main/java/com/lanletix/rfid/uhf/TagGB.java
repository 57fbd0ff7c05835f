/*
 * Turns tag operations (destroy, read, lock and write, each with optional EPC or TID matching and
 * an optional filter) into text commands for the UHF object given to the constructor. Each method
 * builds a string that starts with the reader id. Positional fields are separated by '|', and
 * options written as "key,value" are joined with '&'. The string goes to one of the UHF command
 * methods, and GetReturnData turns the reply into an int. Any exception, such as one from a null
 * string argument, is swallowed and the method returns -1; the write methods also return -1
 * without sending anything when the data is empty.
 */
package com.lanletix.rfid.uhf;

import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

public class TagGB {
    /**
     * Used by every method. If the constructor receives null, each call fails inside its try block
     * and returns -1.
     */
    UHF uhfReader ;

    public TagGB(UHF reader)
    {
        uhfReader = reader;

    }

    /**
     * 灭活标签
     * @param btReadId
     * @param btPassDestroy
     * @return
     */
    public int DestroyGB(int btReadId, String btPassDestroy)
    {
        // Stays -1 unless GetReturnData returns normally, so a failure in building, sending or
        // decoding the command all show up as the same -1; every method below follows this
        // pattern.
        int rev = -1;
        try
        {
            String szCommand = "";
            // Int arguments are appended in decimal by string concatenation, so id 1 becomes "1|".
            // The destroy password is passed on exactly as given, without trimming.
            szCommand += btReadId + "|";
            szCommand += btPassDestroy;

            String ret = uhfReader.DestroyGB(szCommand);
            // The reply string is not inspected here; GetReturnData alone decides the returned
            // code.
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按EPC匹配灭活标签
     * @param btReadId
     * @param btPassDestroy
     * @param szEPC
     * @param nMatchBank
     * @return
     */
    public int DestroyGB_MatchEPC(int btReadId, String btPassDestroy, String szEPC, int nMatchBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btPassDestroy + "|";
            // The length field counts each character of the trimmed EPC as 4 bits, so a
            // 24-character EPC gives 96. The cast to byte wraps from 64 characters on, where 64 *
            // 4 = 256 becomes 0.
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            // Option 1 is the match condition: the fixed prefix "100010", then the bit length,
            // then the trimmed EPC. The TID variants differ only by using "000000" as the prefix.
            String szCommandParam = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szCommandParam;
            // Both the EPC- and the TID-matched destroy go through DestroyEPC, while the unmatched
            // form uses DestroyGB.
            String ret = uhfReader.DestroyEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按TID匹配灭活标签
     * @param btReadId
     * @param btPassDestroy
     * @param szTID
     * @param nMatchBank
     * @return
     */
    public int DestroyGB_MatchTID(int btReadId, String btPassDestroy, String szTID, int nMatchBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btPassDestroy + "|";
            // Same bit-length rule as the EPC variant: a 24-character TID gives 96, and lengths of
            // 64 characters or more wrap in the byte cast.
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            // Differs from DestroyGB_MatchEPC only in the "000000" prefix in front of the length.
            String szCommandParam = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szCommandParam;
            String ret = uhfReader.DestroyEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 读取标签
     * @param btReadId
     * @param btBank
     * @return
     */
    public int GetGB(int btReadId, int btBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            // No option list is appended, so the command is just "id|bank"; bank 0x10 is written
            // in decimal, giving "1|16" for id 1.
            szCommand += btBank;
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 读取标签
     * @param btReadId
     * @param btBank
     * @param szFilter
     * @return
     */
    public int GetGB(int btReadId, int btBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            szCommand += "|";
            // Option 5 carries the trimmed filter text. A null filter throws here, and the method
            // then returns -1 without sending anything.
            szCommand += "5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按EPC匹配读取标签
     * @param btReadId
     * @param btBank
     * @param szEPC
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_MatchEPC(int btReadId,
                              int btBank, String szEPC, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            // The '|' after the bank separates it from the option list that follows.
            szCommand += btBank + "|";
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            String szMactchString = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szMactchString;
            // The match option and the filter option are chained with '&', giving
            // "id|bank|1,<match>&5,<filter>".
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配读取标签
     * @param btReadId
     * @param btBank
     * @param szTID
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_MatchTID(int btReadId,
                              int btBank, String szTID, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            // Same 4-bits-per-character length rule and byte wrap as the EPC match.
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            String szMactchString = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szMactchString;
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 读取标签的TID
     * @param btReadId
     * @param btBank
     * @return
     */
    public int GetGB_TID(int btReadId, int btBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            // Option 2 with the fixed value "0006" is the only thing that sets this call apart
            // from the two-argument GetGB.
            szCommand += "|2,0006";
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按EPC匹配读取标签的TID
     * @param btReadId
     * @param btBank
     * @param szEPC
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_TID_MatchEPC(int btReadId,
                                  int btBank, String szEPC, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            // The trailing '&' chains the match option onto option 2, so the options go out in the
            // order 2, 1, 5.
            szCommand += "|2,0006&";
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            String szSelectParam = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szSelectParam;
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配读取标签的TID
     * @param btReadId
     * @param btBank
     * @param szTID
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_TID_MatchTID(int btReadId,
                                  int btBank, String szTID, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            szCommand += "|2,0006&";
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            // Uses the "000000" TID prefix; otherwise built exactly like GetGB_TID_MatchEPC.
            String szSelectParam = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szSelectParam;
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 读取标签的TID和用户区数据
     * @param btReadId
     * @param btBank
     * @param nDataType
     * @param nStartAddr
     * @param nLen
     * @return
     */
    public int GetGB_TID_UserData(int btReadId,
                                  int btBank, int nDataType, int nStartAddr, int nLen)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            szCommand += "|2,0006&";
            // Integer.toHexString adds no leading zero, so nDataType 1 gives "1" and 16 gives
            // "10"; the width of this field changes with the value.
            String dataType = Integer.toHexString(nDataType);
            String outStartAddress = Helper_Protocol.GetHexStringByUInt16(nStartAddr);
            // nLen is cast to byte before formatting, so only its low 8 bits are sent; for
            // example, 300 goes out as 44.
            String redLe = Helper_String.PrintHexString((byte) nLen);
            // Option 3 puts the data type, start address and length text side by side with no
            // separator, and follows the fixed option 2 from above.
            String szSelectParam = "3," + (dataType + outStartAddress + redLe);
            szCommand += szSelectParam;
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按EPC匹配读取标签的TID和用户区数据
     * @param btReadId
     * @param btBank
     * @param nDataType
     * @param nStartAddr
     * @param nLen
     * @param szEPC
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_TID_UserData_MatchEPC(int btReadId,
                                           int btBank, int nDataType, int nStartAddr, int nLen, String szEPC, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            szCommand += "|2,0006&";
            String dataType = Integer.toHexString(nDataType);
            // Same field rules as GetGB_TID_UserData: the type is unpadded hex, the address goes
            // through the 16-bit formatter, and the length keeps only its low byte.
            String outStartAddress = Helper_Protocol.GetHexStringByUInt16(nStartAddr);
            String redLe = Helper_String.PrintHexString((byte) nLen);
            String szSelectParam = "3," + (dataType + outStartAddress + redLe);
            // The '&' after option 3 chains the EPC match, and the filter comes last, so the
            // options are 2, 3, 1 and 5 in that order.
            szCommand += szSelectParam + "&";
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            String szSelect2 = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szSelect2;
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配读取标签的TID和用户区数据
     * @param btReadId
     * @param btBank
     * @param nDataType
     * @param nStartAddr
     * @param nLen
     * @param szTID
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int GetGB_TID_UserData_MatchTID(int btReadId,
                                           int btBank, int nDataType, int nStartAddr, int nLen, String szTID, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank;
            szCommand += "|2,0006&";
            String dataType = Integer.toHexString(nDataType);
            String outStartAddress = Helper_Protocol.GetHexStringByUInt16(nStartAddr);
            String redLe = Helper_String.PrintHexString((byte) nLen);
            String szSelectParam = "3," + (dataType + outStartAddress + redLe);
            szCommand += szSelectParam + "&";
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            // Same as the EPC variant apart from the "000000" match prefix.
            String szSelect2 = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szSelect2;
            szCommand += "&5," + szFilter.trim();
            String ret = uhfReader.GetGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 锁定
     * @param btReadId
     * @param btBank
     * @param btLock
     * @return
     */
    public int LockGB(int btReadId,
                      int btBank, int btLock)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            // The lock value ends the command with no trailing '|', since this form has no match
            // option.
            szCommand += btLock;
            String ret = uhfReader.LockGB(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按EPC匹配锁定
     * @param btReadId
     * @param btBank
     * @param btLock
     * @param szEPC
     * @param nMatchBank
     * @return
     */
    public int LockGB_MatchEPC(int btReadId,
                               int btBank, int btLock, String szEPC, int nMatchBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            // Unlike LockGB, a '|' follows the lock value because a match option comes after it.
            szCommand += btLock + "|";
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            String szCommandParam = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szCommandParam;
            // Matched locks go through LockEPC, while the plain lock uses LockGB.
            String ret = uhfReader.LockEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按EPC匹配锁定
     * @param btReadId
     * @param btBank
     * @param btLock
     * @param szEPC
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int LockGB_MatchEPC(int btReadId,
                               int btBank, int btLock, String szEPC, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            szCommand += btLock + "|";
            String epcLen = Helper_String.PrintHexString((byte) (szEPC.trim().length() * 4));
            String szCommandParam = "1," + ("100010" + epcLen + szEPC.trim());
            szCommand += szCommandParam + "&";
            // Lock and write commands use option key 2 for the filter, whereas read commands use
            // key 5.
            szCommand += "2," + szFilter.trim();
            String ret = uhfReader.LockEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配锁定
     * @param btReadId
     * @param btBank
     * @param btLock
     * @param szTID
     * @param nMatchBank
     * @return
     */
    public int LockGB_MatchTID(int btReadId,
                               int btBank, int btLock, String szTID, int nMatchBank)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            szCommand += btLock + "|";
            // Same 4-bits-per-character TID length as the other TID matches.
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            String szCommandParam = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szCommandParam;
            String ret = uhfReader.LockEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配锁定
     * @param btReadId
     * @param btBank
     * @param btLock
     * @param szTID
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int LockGB_MatchTID(int btReadId,
                               int btBank, int btLock, String szTID, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            String szCommand = "";
            szCommand += btReadId + "|";
            szCommand += btBank + "|";
            szCommand += btLock + "|";
            String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
            String szCommandParam = "1," + ("000000" + tidLen + szTID.trim());
            szCommand += szCommandParam + "&";
            // The filter is appended after the TID match with '&', as in the EPC overload.
            szCommand += "2," + szFilter.trim();
            String ret = uhfReader.LockEPC(szCommand);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 写标签
     * @param btReadId
     * @param btBank
     * @param szData
     * @return
     */
    public int WriteGB(int btReadId,
                       int btBank, String szData)
    {
        int rev = -1;
        try
        {
            // Empty data skips the whole command and leaves the result at -1. A null szData throws
            // and also yields -1.
            if (szData.length() > 0)
            {
                String szCommand = "";
                szCommand += btReadId + "|";
                szCommand += btBank + "|";
                // Banks from 0x30 up start writing at address "0004"; every other bank starts at
                // "0000".
                szCommand += (btBank >= 0x30) ? "0004|" : "0000|";
                // Banks are compared by value here but were appended in decimal above, so bank
                // 0x10 appears in the command as "16" and 0x20 as "32".
                if (btBank == 0x10)
                {
                    // The word count is ceil(length / 4) on the raw string with spaces included,
                    // so 24 characters give 6 words and 5 characters give 2.
                    int epcLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    // The word count goes into the high byte of a 4-character hex header: 6 << 8 =
                    // 0x600, which is padded to "0600".
                    String epcLenHex = Helper_String.PadLeft(Integer.toHexString(epcLen << 8), 4, '0');
                    epcLenHex += szData.replace(" ", "");
                    // Pads header plus data to (words + 1) * 4 characters: "12345" gives header
                    // "0200", then "020012345", then "020012345000". Words are counted before
                    // spaces are removed, so "1122 3344" counts 3 words and becomes
                    // "0300112233440000".
                    szData = Helper_String.PadRight(epcLenHex, (epcLen + 1) * 4, '0');
                    szCommand += szData;
                }
                else if (btBank == 0x20)
                {
                    szData = szData.replace(" ", "");
                    // Bank 0x20 data is right-padded with '0' to 8 characters; for example, "1234"
                    // becomes "12340000".
                    szData = Helper_String.PadRight(szData, 8, '0');
                    szCommand += szData;
                }
                else if (btBank >= 0x30)
                {
                    // As for bank 0x10, the length is taken before spaces are removed, and the
                    // data is padded to whole 4-character words, so "12345" becomes "12345000".
                    int nDataByteLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    szData = szData.replace(" ", "");
                    szData = Helper_String.PadRight(szData, nDataByteLen * 4, '0');
                    szCommand += szData;
                }

                // A bank that matches none of the branches is sent with the address field but no
                // data after it.
                String ret = uhfReader.WriteGB(szCommand);
                rev = uhfReader.GetReturnData(ret);
            }
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 写EPC区
     * @param btReadId
     * @param szData
     * @return
     */
    public int WriteGB(int btReadId,
                       String szData)
    {
        int rev = -1;
        try
        {
            // A null szData throws here and returns -1; empty data sends nothing.
            if (szData.length() > 0)
            {
                String szCommand = "";
                szCommand += btReadId + "|";
                // The bank is fixed at "16", the decimal text of 0x10, so this overload always
                // uses the header encoding of the EPC bank.
                szCommand += "16|";
                szCommand += "0000|";
                // Same encoding as the 0x10 branch of the three-argument WriteGB: a 24-character
                // EPC gives 6 words and the header "0600".
                int epcLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                String epcLenHex = Helper_String.PadLeft(Integer.toHexString(epcLen << 8), 4, '0');
                epcLenHex += szData.replace(" ", "");
                szData = Helper_String.PadRight(epcLenHex, (epcLen + 1) * 4, '0');
                szCommand += szData;

                // Unmatched writes go through WriteGB, while the TID-matched writes below use
                // WriteEPC.
                String ret = uhfReader.WriteGB(szCommand);
                rev = uhfReader.GetReturnData(ret);
            }
        } catch (Exception e) {
        }
        return rev;
    }
    /**
     * 按TID匹配写标签
     * @param btReadId
     * @param btBank
     * @param szData
     * @param szTID
     * @param nMatchBank
     * @return
     */
    public int WriteGB_MatchTID(int btReadId,
                                int btBank, String szData, String szTID, int nMatchBank)
    {
        int rev = -1;
        try
        {
            if (szData.length() > 0)
            {
                String szCommand = "";
                szCommand += btReadId + "|";
                szCommand += btBank + "|";
                szCommand += (btBank >= 0x30) ? "0004|" : "0000|";
                if (btBank == 0x10)
                {
                    int epcLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    String epcLenHex = Helper_String.PadLeft(Integer.toHexString(epcLen << 8), 4, '0');
                    epcLenHex += szData.replace(" ", "");
                    szData = Helper_String.PadRight(epcLenHex, (epcLen + 1) * 4, '0');
                    // Unlike in WriteGB, each data branch ends with '|' so that the TID match can
                    // follow as the last field.
                    szCommand += szData + "|";
                }
                else if (btBank == 0x20)
                {
                    szData = szData.replace(" ", "");
                    szData = Helper_String.PadRight(szData, 8, '0');
                    szCommand += szData + "|";
                }
                else if (btBank >= 0x30)
                {
                    // The word count again uses the length before spaces are stripped, as in
                    // WriteGB.
                    int nDataByteLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    szData = szData.replace(" ", "");
                    szData = Helper_String.PadRight(szData, nDataByteLen * 4, '0');
                    szCommand += szData + "|";
                }
                // The TID match is appended even when the bank matched no branch, so it then
                // follows the address field directly.
                String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
                String szAffterString = "1," + ("000000" + tidLen + szTID.trim());
                szCommand += szAffterString;
                String ret = uhfReader.WriteEPC(szCommand);
                rev = uhfReader.GetReturnData(ret);
            }
        } catch (Exception e) {
        }
        return rev;
    }

    /**
     * 按TID匹配写标签
     * @param btReadId
     * @param btBank
     * @param szData
     * @param szTID
     * @param nMatchBank
     * @param szFilter
     * @return
     */
    public int WriteGB_MatchTID(int btReadId,
                                int btBank, String szData, String szTID, int nMatchBank, String szFilter)
    {
        int rev = -1;
        try
        {
            if (szData.length() > 0)
            {
                String szCommand = "";
                szCommand += btReadId + "|";
                szCommand += btBank + "|";
                szCommand += (btBank >= 0x30) ? "0004|" : "0000|";
                if (btBank == 0x10)
                {
                    int epcLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    // Same header as in WriteGB: 6 words give 0x600, which is padded to "0600".
                    String epcLenHex = Helper_String.PadLeft(Integer.toHexString(epcLen << 8), 4, '0');
                    epcLenHex += szData.replace(" ", "");
                    szData = Helper_String.PadRight(epcLenHex, (epcLen + 1) * 4, '0');
                    szCommand += szData + "|";
                }
                else if (btBank == 0x20)
                {
                    szData = szData.replace(" ", "");
                    szData = Helper_String.PadRight(szData, 8, '0');
                    szCommand += szData + "|";
                }
                else if (btBank >= 0x30)
                {
                    int nDataByteLen = (szData.length() % 4 == 0) ? (szData.length() / 4) : (szData.length() / 4 + 1);
                    szData = szData.replace(" ", "");
                    szData = Helper_String.PadRight(szData, nDataByteLen * 4, '0');
                    szCommand += szData + "|";
                }
                // Same "000000"-prefixed TID match as the five-argument overload; a null szTID or
                // szFilter throws and yields -1.
                String tidLen = Helper_String.PrintHexString((byte) (szTID.trim().length() * 4));
                String szAffterString = "1," + ("000000" + tidLen + szTID.trim());
                // The filter follows the match with '&' and uses option key 2, as in the lock
                // commands.
                szCommand += szAffterString + "&";
                szCommand += "2," + szFilter.trim();

                String ret = uhfReader.WriteEPC(szCommand);
                rev = uhfReader.GetReturnData(ret);
            }
        } catch (Exception e) {
        }
        return rev;
    }
}
