/*
 * Builds parameter strings for tag reads, writes, locks, destroy commands, QT option queries and
 * sensor reads, sends each one to RFIDReader for the reader at readerAddress, and turns the reply
 * into an int through RFIDReader.GetReturnData or into a string. Inside a string, groups are
 * separated by '|' and fields within a group by '&'; each field is a number, a comma and its data.
 * Most read strings pass through ConvertToNewParam just before Read_EPC. The write, lock, destroy,
 * QT-option, temperature and G2V2 paths send their strings as built. Match fields share one
 * layout: a two-character prefix, a position from Helper_Protocol.GetHexStringByUInt16, one byte
 * holding the match length in bits (four per hex character) and then the hex text.
 */
package com.melvanix;

import android.util.Log;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Models.G2V2AuthenticateModel;
import com.melvanix.Models.Tag_Model;

/**
 * Has no fields, so its static and instance methods share no state and can be called in any order.
 * Every operation catches its own exceptions, so a failure comes back as -1 or an empty string and
 * is never thrown to the caller.
 */
public class Tag6C {

    /**
     * Rewrites the leading antenna number of a '|' separated parameter string. The number is
     * lowered through a cascade of eAntennaNo constants from _24 down to _9, and the amount
     * removed, divided by 256, is appended as a '10,' field in four-digit hex. A string with no
     * '|' keeps its text and gets '|10,0000' appended. Parse failures are thrown to the calling
     * read method, which catches them and returns -1.
     */
    public static String ConvertToNewParam(String param) {
        // Number of 256-sized blocks taken off the antenna number; it stays 0 when no step
        // applies, and then no '10,' field is added in the two-group branch.
        int flag=0;
        // The pipe is escaped because split takes a regular expression, and a bare '|' there
        // matches the empty string, so it would split between every character.
        String[] group = param.split("\\|");
        // Only a string with at least an antenna group and one more group is converted; anything
        // shorter goes to the else branch.
        if(group.length >= 2){
            // Integer.valueOf throws NumberFormatException when the first group is not a decimal
            // integer, for example when an enum's toString() text was concatenated there.
            int index = Integer.valueOf(group[0]);
            // The top step has no upper bound, so any value at or above eAntennaNo._24's number is
            // lowered by that number exactly once.
            if (index >= eAntennaNo._24.GetNum()){
                index = index - eAntennaNo._24.GetNum();
            }

            // Each later step applies only when the value lies between two neighbouring constants.
            // The steps run from high to low, so a value lowered by one step can land in a lower
            // range and be lowered again by a following step.
            if (index >= eAntennaNo._23.GetNum() && index < eAntennaNo._24.GetNum()){
                index = index -  eAntennaNo._23.GetNum();
            }

            if (index >= eAntennaNo._22.GetNum() && index < eAntennaNo._23.GetNum()){
                index = index - eAntennaNo._22.GetNum();
            }

            if(index >= eAntennaNo._21.GetNum() && index < eAntennaNo._22.GetNum()){
                index = index - eAntennaNo._21.GetNum();
            }

            if (index >= eAntennaNo._20.GetNum() && index < eAntennaNo._21.GetNum()){
                index = index - eAntennaNo._20.GetNum();
            }

            if (index >= eAntennaNo._19.GetNum() && index < eAntennaNo._20.GetNum()){
                index = index - eAntennaNo._19.GetNum();
            }

            if (index >= eAntennaNo._18.GetNum() && index < eAntennaNo._19.GetNum()){
                index = index - eAntennaNo._18.GetNum();
            }

            if(index >= eAntennaNo._17.GetNum() && index < eAntennaNo._18.GetNum()){
                index = index - eAntennaNo._17.GetNum();
            }

            if (index >= eAntennaNo._16.GetNum() && index < eAntennaNo._17.GetNum()){
                index = index - eAntennaNo._16.GetNum();
            }

            if (index >= eAntennaNo._15.GetNum() && index < eAntennaNo._16.GetNum()){
                index = index - eAntennaNo._15.GetNum();
            }

            if (index >= eAntennaNo._14.GetNum() && index < eAntennaNo._15.GetNum()){
                index = index - eAntennaNo._14.GetNum();
            }

            if(index >= eAntennaNo._13.GetNum() && index < eAntennaNo._14.GetNum()){
                index = index - eAntennaNo._13.GetNum();
            }

            if(index >= eAntennaNo._12.GetNum() && index <eAntennaNo._13.GetNum()){
                index = index - eAntennaNo._12.GetNum();
            }

            if(index >= eAntennaNo._11.GetNum() && index < eAntennaNo._12.GetNum()){
                index = index - eAntennaNo._11.GetNum();
            }

            if(index >= eAntennaNo._10.GetNum() && index < eAntennaNo._11.GetNum()){
                index = index - eAntennaNo._10.GetNum();
            }

            if(index >= eAntennaNo._9.GetNum() && index < eAntennaNo._10.GetNum()){
                index = index - eAntennaNo._9.GetNum();
            }

            // The reduced number replaces the original first group; the remaining groups are
            // copied after it unchanged.
            String returnParam = index + "|";

            // Integer division by 256 of the total removed. If the steps lowered 300 to 44, flag
            // is (300 - 44) / 256 = 1, written below as '10,0001'; a total removal below 256 gives
            // 0.
            flag = (Integer.valueOf(group[0]) - index)/256;

            // Re-joins groups 1 onward, each followed by '|', so the text after the antenna group
            // is the same as in the input.
            for(int i =1;i < group.length;i++){
                returnParam += group[i] + "|";
            }
            // Drops the trailing '|' left by the loop, so '1|0' comes back as '1|0' rather than
            // '1|0|'.
            returnParam= Helper_String.trimEnd(returnParam,'|');

            if(flag>0){
                // When the last group already holds comma fields, the new field joins that group
                // with '&'; otherwise it becomes its own group. For example '2|0|5,AB' gains
                // '&10,0001', while '2|0' gains '|10,0001'.
                if(group[group.length-1].contains(",")){
                    returnParam += "&10," + Helper_String.PadLeft(Integer.toHexString(flag), 4, '0');
                }else{
                    returnParam += "|10," + Helper_String.PadLeft(Integer.toHexString(flag), 4, '0');
                }
            }
            return returnParam + "";

        }else{
            // A one-group string is passed through untouched apart from the fixed zero field,
            // whatever its antenna number.
            return param + "|10,0000";
        }
    }

    //读卡指令
    public static int GetEPC(String readerAddress, int antenna, eReadType readType)
    {
        // Sends antenna|type through ConvertToNewParam to Read_EPC and returns what GetReturnData
        // makes of the reply. The initial -1 is also the result of any caught exception, so a -1
        // from GetReturnData looks the same as a failure here.
        int intCode=-1;
        try
        {
            // readType contributes its GetNum() value; the second group is a number, not a name.
            String strParam = antenna  + "|" + readType.GetNum();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }catch (Exception ex){

        }
        return intCode;

    }

    //筛选标签指令
    public static int GetEPC(String readerAddress, int antenna, eReadType readType, String filterData)
    {
        // Same as the plain read with a third group '5,' plus the trimmed filterData. A null
        // filterData throws on trim inside the try, so the method returns -1 without contacting
        // the reader.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            strParam = strParam + "|5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //按照EPC匹配标签指令
    public static int GetEPC_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC)
    {
        // Builds antenna|type|1,M, where M is '010020', the match length in bits as one hex byte
        // and the trimmed EPC hex. Four bits per character: 'E2001234' has 8 characters, so the
        // byte is 32. The byte cast keeps only the low 8 bits, so 64 characters (256 bits) would
        // write 0.
        int intCode=-1;
        try
        {
            // readType is concatenated as the enum itself here, so its toString() text forms the
            // second group, while GetEPC writes GetNum().
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }
    /**
     * Reads only tags whose EPC matches matchEPC from a caller-chosen position; apart from the
     * position, the match field is built as in the four-argument overload.
     */
    public static int GetEPC_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC, int matchStartPosition)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "01";
            // Two is added to the position before multiplying by 16, so matchStartPosition 0 gives
            // 32, 1 gives 48 and 3 gives 80.
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "1," + matchDataString;
            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    /**
     * The filter is appended to the match field in the same group with '&', giving
     * antenna|type|1,M&5,filter before the antenna conversion.
     */
    public static int GetEPC_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC, int matchStartPosition, String filterData)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "01";
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //按照TID匹配标签指令
    public static int GetEPC_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID)
    {
        // TID variant of the fixed-position match: the prefix is '020000' in place of '010020',
        // followed by the bit count and the trimmed TID hex. The second group again carries
        // readType's toString() text.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "020000";
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    /**
     * Matches on the TID from a caller-chosen position and reads through ConvertToNewParam like
     * the other match reads.
     */
    public static int GetEPC_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID, int matchStartPosition)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "02";
            // TID positions are multiplied by 16 with no offset, so matchStartPosition 0 gives 0
            // and 2 gives 32.
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    /**
     * Same as the five-argument TID match, with '&5,filter' appended to the match group.
     */
    public static int GetEPC_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID, int matchStartPosition, String filterData)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString;

            strParam += "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //读EPC数据和TID数据
    public static int GetEPC_TID(String readerAddress, int antenna, eReadType readType)
    {
        // Asks for TID data alongside the EPC by adding the fixed field '2,0006' as the third
        // group: antenna|n|2,0006.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006";

            strParam = strParam + "|" + tidDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }
    /**
     * The filter joins the TID group with '&', giving antenna|n|2,0006&5,filter.
     */
    public static int GetEPC_TID(String readerAddress, int antenna, eReadType readType, String filterData)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006";

            strParam = strParam + "|" + tidDataString;

            strParam += "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //读EPC数据和TID数据，并且按照EPC匹配标签
    public static int GetEPC_TID_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC)
    {
        // Puts the fixed TID field and an EPC match field in one group:
        // antenna|type|2,0006&1,010020 followed by the bit count and hex. The '&' between them
        // comes from the end of tidDataString. The second group uses readType's toString().
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType + "|";

            String tidDataString = "2,0006&";

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += tidDataString + "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }
    /**
     * Position-based EPC match combined with the TID field; the type goes in as GetNum(), not as
     * the enum's text.
     */
    public static int GetEPC_TID_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC, int matchStartPosition)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            // The trailing '&' separates this field from the match field appended next; without it
            // the two fields would merge into one.
            String tidDataString = "2,0006&";

            strParam = strParam + "|" + tidDataString;

            String matchDataString = "01";
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    /**
     * The third group ends up holding three fields in this order: TID, EPC match, filter.
     */
    public static int GetEPC_TID_MatchEPC(String readerAddress, int antenna, eReadType readType, String matchEPC, int matchStartPosition, String filterData)
    {
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            strParam = strParam + "|" + tidDataString;

            String matchDataString = "01";
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先匹配TID，然后读TID数据
    public static int GetEPC_TID_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID)
    {
        // Matches on the TID from position 0 (prefix '020000') while also asking for the TID
        // field: antenna|n|2,0006&1,020000 followed by the bit count and hex.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            strParam = strParam + "|" + tidDataString;

            String matchDataString = "020000";
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID, int matchStartPosition)
    {
        // Position-based TID match with the TID field; the position is matchStartPosition * 16, so
        // 4 gives 64.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            strParam += "|" + tidDataString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_MatchTID(String readerAddress, int antenna, eReadType readType, String matchTID, int matchStartPosition, String filterData)
    {
        // As the previous overload, with '&5,filter' as the last field of the third group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            strParam += "|" + tidDataString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，再读USER数据
    public static int GetEPC_TID_UserData(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen)
    {
        // Asks for TID plus a user-data range. The third group is '2,0006&3,' then
        // GetHexStringByUInt16(startPosition) then dataLen as one hex byte. startPosition is
        // passed without scaling, unlike match positions, and a dataLen of 256 or more keeps only
        // its low 8 bits, so 256 becomes 0.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);

            strParam = strParam + "|" + tidDataString + userDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_UserData(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String filterData)
    {
        // Same TID and user-data fields, with '&5,filter' added after the user-data field.
        int intCode = -1;
        try
        {

            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);

            strParam = strParam + "|" + tidDataString + userDataString;

            strParam += "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，然后根据EPC匹配标签，再读USER数据，可以使用FilterData过滤指令过滤标签
    public static int GetEPC_TID_UserData_MatchEPC(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchEPC)
    {
        // The third group holds TID, user-data and EPC-match fields in that order; tidDataString
        // and userDataString each end in '&' so the fields stay apart.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            // Without this '&' the match field's leading '1,' would run straight into the dataLen
            // byte.
            userDataString += "&";

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_UserData_MatchEPC(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchEPC, int matchStartPosition)
    {
        // Position-based EPC match version: the match position is (matchStartPosition + 2) * 16,
        // so 1 gives 48.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            userDataString += "&";

            String matchDataString = "01";
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_UserData_MatchEPC(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchEPC, int matchStartPosition, String filterData)
    {
        // Adds '&5,filter' after the match, making it the fourth field of the third group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            userDataString += "&";

            String matchDataString = "01";
            matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，然后匹配TID，再读USER数据
    public static int GetEPC_TID_UserData_MatchTID(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchTID)
    {
        // TID match from position 0 combined with the TID and user-data fields, all in one group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            userDataString += "&";

            String matchDataString = "020000";
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_UserData_MatchTID(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition)
    {
        // TID match whose position is matchStartPosition * 16, joined after the TID and user-data
        // fields.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            userDataString += "&";

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_TID_UserData_MatchTID(String readerAddress, int antenna, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition, String filterData)
    {
        // Same as the previous overload with the filter field last.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType.GetNum();

            String tidDataString = "2,0006&";

            String userDataString = "3,";
            userDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            userDataString += Helper_String.PrintHexString((byte)dataLen);
            userDataString += "&";

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "|" + tidDataString + userDataString + "1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //从标签指定偏移读出指定长度的RESERVED数据
    public static int GetEPC_ReservedData(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen)
    {
        // Reads a reserved-memory range: antennaNo|readType|4, then the start position and one
        // length byte. Both enums are concatenated directly, so their toString() text forms the
        // first two groups, and ConvertToNewParam parses the first with Integer.valueOf; a
        // non-numeric text throws and the method returns -1.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            // dataLen is cast to a byte, so only values 0 to 255 are written as given.
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String filterData)
    {
        // Adds '&5,filter' after the reserved field in the third group.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            strParam += "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //指定偏移读出指定长度的RESERVED数据，并且根据EPC匹配标签
    public static int GetEPC_ReservedData_MacthEPC(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchEPC)
    {
        // Reserved range plus an EPC match from the fixed '010020' position. The match field needs
        // its own leading '&' because reservedString does not end in one.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "&1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData_MacthEPC(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchEPC, String filterData)
    {
        // Adds '&5,filter' after the match field, giving three fields: reserved, match, filter.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "&1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //指定偏移读出指定长度的RESERVED数据，并且根据TID匹配标签
    public static int GetEPC_ReservedData_MacthTID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition)
    {
        // Reserved range with a TID match whose position is matchStartPosition * 16, joined with
        // '&'.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "&1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData_MacthTID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition, String filterData)
    {
        // As the previous overload, with the filter field after the match.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + reservedString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "&1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，然后从RESERVED指定偏移读出指定长度的数据
    public static int GetEPC_ReservedData_TID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen)
    {
        // TID field followed by the reserved field in one group; tidDataString's trailing '&'
        // separates them.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedDataString = "4,";
            reservedDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedDataString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData_TID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String filterData)
    {
        // TID and reserved fields with '&5,filter' appended last.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedDataString = "4,";
            reservedDataString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedDataString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedDataString;

            strParam += "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，然后根据EPC匹配标签，最后再从RESERVED指定偏移读出指定长度的数据
    public static int GetEPC_ReservedData_TID_MacthEPC(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchEPC)
    {
        // TID field, reserved field, then an EPC match from the fixed '010020' position, all in
        // the third group.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedString;

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "&1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData_TID_MacthEPC(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchEPC, String filterData)
    {
        // Same as the previous overload with '&5,filter' closing the group.
        int intCode = -1;
        try
        {

            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedString;

            String matchDataString = "010020";
            matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            matchDataString += matchEPC.trim();

            strParam += "&1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //先读TID数据，然后从RESERVED指定偏移读出指定长度的数据，并且根据TID匹配标签
    public static int GetEPC_ReservedData_TID_MacthTID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition)
    {
        // TID field, reserved field, then a TID match at matchStartPosition * 16.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "&1," + matchDataString;

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int GetEPC_ReservedData_TID_MacthTID(String readerAddress, eAntennaNo antennaNo, eReadType readType, int startPosition, int dataLen, String matchTID, int matchStartPosition, String filterData)
    {
        // Same as the previous overload with the filter field last.
        int intCode = -1;
        try
        {
            String strParam = antennaNo  + "|" + readType;

            String tidDataString = "2,0006&";

            String reservedString = "4,";
            reservedString += Helper_Protocol.GetHexStringByUInt16(startPosition);
            reservedString += Helper_String.PrintHexString((byte)dataLen);

            strParam += "|" + tidDataString + reservedString;

            String matchDataString = "02";
            matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            matchDataString += matchTID.trim();

            strParam += "&1," + matchDataString + "&5," + filterData.trim();

            strParam = ConvertToNewParam(strParam);

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }


    //写EPC区标签
    public static int WriteEPC(String readerAddress, int antenna, String writeEPC)
    {
        // Writes writeEPC to the tag with antenna|1|0001|P plus data, where P is wordCount * 0x800
        // in four-digit hex and the data is right-padded with '0' to whole four-character words.
        // Example: 'ABCDE' has 5 characters, so wordCount is 2, P is 0x1000, written '1000', and
        // '1000ABCDE' is padded to 12 characters as '1000ABCDE000'. No ConvertToNewParam call is
        // made, so the antenna goes in as given.
        int intCode = -1;
        try
        {
            // The length test runs before spaces are removed, so a string of only spaces passes
            // and is written as zero words with prefix '0000'; an empty string skips the call and
            // returns -1.
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|1|";

                String writeEPCSection = "0001";

                strParam += writeEPCSection + "|";

                int wordCount;
                writeEPC = writeEPC.replace(" ", "");
                // Rounds up to whole four-character words: 8 characters give 2, 9 give 3.
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                // wordCount * 0x800 is wordCount shifted left 11 bits; from 32 words up,
                // toHexString yields five digits (0x10000).
                writeEPC = Helper_String.PadLeft(Integer.toHexString(wordCount * 0x800), 4, '0') + writeEPC.replace(" ", "");

                // The target length counts the prefix word plus the data words, (wordCount + 1) *
                // 4, so only the data is padded.
                strParam += Helper_String.PadRight(writeEPC, (wordCount + 1) * 4, '0');

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }catch (Exception ex){

        }



        return intCode;
    }
    /**
     * Same write with an EPC match as a fourth group: antenna|1|0001|data|1,01 followed by the
     * position (matchStartPosition + 2) * 16, the bit count and the hex.
     */
    public static int WriteEPC_MatchEPC(String readerAddress, int antenna, String writeEPC, String matchEPC, int matchStartPosition)
    {
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|1|";

                String writeEPCSection = "0001";

                strParam += writeEPCSection + "|";

                int wordCount;
                writeEPC = writeEPC.replace(" ", "");
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                writeEPC = Helper_String.PadLeft(Integer.toHexString(wordCount * 0x800), 4, '0') + writeEPC.replace(" ", "");

                strParam += Helper_String.PadRight(writeEPC, (wordCount + 1) * 4, '0');

                strParam += "|";

                String matchDataString = "01";
                matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchDataString += matchEPC.trim();

                strParam += "1," + matchDataString;

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    /**
     * Adds the filter as '&2,filter' inside the match group; on this write path the filter field
     * is numbered 2, while the read paths number it 5.
     */
    public static int WriteEPC_MatchEPC(String readerAddress, int antenna, String writeEPC, String matchEPC, int matchStartPosition, String filterData)
    {
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|1|";

                String writeEPCSection = "0001";

                strParam += writeEPCSection + "|";

                int wordCount;
                writeEPC = writeEPC.replace(" ", "");
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                writeEPC = Helper_String.PadLeft(Integer.toHexString(wordCount * 0x800), 4, '0') + writeEPC.replace(" ", "");

                strParam += Helper_String.PadRight(writeEPC, (wordCount + 1) * 4, '0');

                strParam += "|";

                String matchDataString = "01";
                matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchDataString += matchEPC.trim();

                strParam += "1," + matchDataString;

                strParam += "&2," + filterData.trim();

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //根据TID匹配标签后写EPC区标签
    public static int WriteEPC_MatchTID(String readerAddress, int antenna, String writeEPC, String matchTID, int matchStartPosition)
    {
        // EPC write restricted by a TID match at matchStartPosition * 16, sent as a fourth group.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|1|";

                String writeEPCSection = "0001";

                strParam += writeEPCSection + "|";

                int wordCount;
                writeEPC = writeEPC.replace(" ", "");
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                writeEPC = Helper_String.PadLeft(Integer.toHexString(wordCount * 0x800), 4, '0') + writeEPC.replace(" ", "");

                strParam += Helper_String.PadRight(writeEPC, (wordCount + 1) * 4, '0');

                strParam += "|";

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "1," + matchDataString;

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteEPC_MatchTID(String readerAddress, int antenna, String writeEPC, String matchTID, int matchStartPosition, String filterData)
    {
        // As the previous overload, with '&2,filter' after the TID match.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|1|";

                String writeEPCSection = "0001";

                strParam += writeEPCSection + "|";

                int wordCount;
                writeEPC = writeEPC.replace(" ", "");
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                writeEPC = Helper_String.PadLeft(Integer.toHexString(wordCount * 0x800), 4, '0') + writeEPC.replace(" ", "");

                strParam += Helper_String.PadRight(writeEPC, (wordCount + 1) * 4, '0');

                strParam += "|";

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "1," + matchDataString;

                strParam += "&2," + filterData.trim();

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    /**
     * Returns Num zeros, for example 3 gives '000'; zero or a negative count gives an empty
     * string.
     */
    private static String GetZeroStr(int Num)
    {
        String zeroStr = "";
        if (Num <= 0) { return ""; }
        for (int i = 0; i < Num; i++)
        {
            zeroStr += "0";
        }
        return zeroStr;
    }

    public static int WriteUserData(String readerAddress, int antenna, String writeEPC, int writeStartPosition)
    {
        // Writes user data as antenna|3|start|data. The start position goes in as a decimal int,
        // not hex, and spaces inside the data are kept, unlike WriteEPC.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|";

                String writeEPCSection = "3";

                strParam += writeEPCSection + "|" + writeStartPosition + "|";

                int wordCount = 0;
                // The word count is taken from the untrimmed length, while padding below applies
                // to the trimmed text: ' AB' has 3 characters, so one word, and is written as
                // 'AB00'.
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                strParam += Helper_String.PadRight(writeEPC.trim(), wordCount * 4, '0');

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteUserData_MatchEPC(String readerAddress, int antenna, String writeEPC, int writeStartPosition, String matchEPC, int matchStartPosition)
    {
        // User-data write restricted by an EPC match, added as a fifth group with position
        // (matchStartPosition + 2) * 16.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|";

                String writeEPCSection = "3";

                strParam += writeEPCSection + "|" + writeStartPosition + "|";

                int wordCount = 0;
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                strParam += Helper_String.PadRight(writeEPC.trim(), wordCount * 4, '0');

                strParam += "|";

                String matchDataString = "01";
                matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchDataString += matchEPC.trim();

                strParam += "1," + matchDataString;

                String errorCode = RFIDReader.WriteEPC(readerAddress, strParam);
                intCode = RFIDReader.GetReturnData(errorCode);
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteUserData_MatchEPC(String readerAddress, int antenna, String writeEPC, int writeStartPosition, String matchEPC, int matchStartPosition, String filterData)
    {
        // As the previous overload, with '&2,filter' joined to the match group.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|";

                String writeEPCSection = "3";

                strParam += writeEPCSection + "|" + writeStartPosition + "|";

                int wordCount = 0;
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                strParam += Helper_String.PadRight(writeEPC.trim(), wordCount * 4, '0');

                strParam += "|";

                String matchDataString = "01";
                matchDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchDataString += matchEPC.trim();

                strParam += "1," + matchDataString;

                strParam += "&2," + filterData.trim();


                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int WriteUserData_MatchTID(String readerAddress, int antenna, String writeEPC, int writeStartPosition, String matchTID, int matchStartPosition)
    {
        // User-data write restricted by a TID match at matchStartPosition * 16 as the fifth group.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|";

                String writeEPCSection = "3";

                strParam += writeEPCSection + "|" + writeStartPosition + "|";

                int wordCount = 0;
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                strParam += Helper_String.PadRight(writeEPC.trim(), wordCount * 4, '0');

                strParam += "|";

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "1," + matchDataString;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteUserData_MatchTID(String readerAddress, int antenna, String writeEPC, int writeStartPosition, String matchTID, int matchStartPosition, String filterData)
    {
        // As the previous overload, with '&2,filter' after the match.
        int intCode = -1;
        try
        {
            if (writeEPC.length() > 0)
            {
                String strParam = antenna  + "|";

                String writeEPCSection = "3";

                strParam += writeEPCSection + "|" + writeStartPosition + "|";

                int wordCount = 0;
                if (writeEPC.length() % 4 == 0)
                {
                    wordCount = writeEPC.length() / 4;
                }
                else
                {
                    wordCount = (writeEPC.length() / 4) + 1;
                }

                strParam += Helper_String.PadRight(writeEPC.trim(), wordCount * 4, '0');

                strParam += "|";

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "1," + matchDataString;

                strParam += "&2," + filterData.trim();

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int WriteAccessPassWord(String readerAddress, int antenna, String writeEPC)
    {
        // Writes an access password only when writeEPC is exactly 8 characters; any other length
        // returns -1 without contacting the reader. The string is antenna|0|0002|password, sent
        // untrimmed.
        int intCode = -1;
        try
        {
            if (writeEPC.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0002";

                strParam += writeEPCSection + "|";

                strParam += writeEPC;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteAccessPassWord(String readerAddress, int antenna, String writeEPC, String filterData)
    {
        // Adds the filter as its own '|2,filter' group, untrimmed, rather than joining it to a
        // match with '&'.
        int intCode = -1;
        try
        {
            if (writeEPC.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0002";

                strParam += writeEPCSection + "|";

                strParam += writeEPC;

                strParam += "|2," + filterData;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int WriteAccessPassWord_MatchTID(String readerAddress, int antenna, String writeEPC, String matchTID, int matchStartPosition, String filterData)
    {
        // The filter group comes before the TID match, which joins it with '&':
        // antenna|0|0002|password|2,filter&1,02 and so on. A null filterData becomes the text
        // 'null' through string concatenation rather than throwing.
        int intCode = -1;
        try
        {
            if (writeEPC.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0002";

                strParam += writeEPCSection + "|";

                strParam += writeEPC;

                strParam += "|2," + filterData;

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "&1," + matchDataString;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteDestroyPassWord(String readerAddress, int antenna, String writePassword)
    {
        // Same layout as the access-password write with '0000' in the third group; the 8-character
        // check applies to writePassword.
        int intCode = -1;
        try
        {
            if (writePassword.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0000";

                strParam += writeEPCSection + "|";

                strParam += writePassword;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int WriteDestroyPassWord(String readerAddress, int antenna, String writePassword, String filterData)
    {
        // As the previous overload, adding an untrimmed '|2,filter' group.
        int intCode = -1;
        try
        {
            if (writePassword.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0000";

                strParam += writeEPCSection + "|";

                strParam += writePassword;

                strParam += "|2," + filterData;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int WriteDestroyPassWord_MatchTID(String readerAddress, int antenna, String writePassword, String matchTID, int matchStartPosition, String filterData)
    {
        // Filter group, then the TID match at matchStartPosition * 16 joined with '&', as in
        // WriteAccessPassWord_MatchTID.
        int intCode = -1;
        try
        {
            if (writePassword.length() == 8)
            {
                String strParam = antenna  + "|0|";

                String writeEPCSection = "0000";

                strParam += writeEPCSection + "|";

                strParam += writePassword;

                strParam += "|2," + filterData;

                String matchDataString = "02";
                matchDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
                matchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
                matchDataString += matchTID.trim();

                strParam += "&1," + matchDataString;

                intCode = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerAddress, strParam));
            }
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //锁定标签
    public static int Lock(String readerAddress, int antenna, eLockArea lockArea, eLockType lockType)
    {
        // Sends antenna|area|type to LockEPC using both enums' GetNum() values; no
        // ConvertToNewParam call is made.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + lockArea.GetNum() + "|" + lockType.GetNum();

            String errorCode = RFIDReader.LockEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int Lock_MatchEPC(String readerAddress, int antenna, eLockArea lockArea, eLockType lockType, String matchEPC, int matchStartPosition)
    {
        // Lock restricted by an EPC match. The position here is matchStartPosition * 16 with no
        // +2, so 2 gives 32 and 0 gives 0.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String lockDataString = "01";
            lockDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            lockDataString += matchEPC.trim();

            strParam += "1," + lockDataString;

            String errorCode = RFIDReader.LockEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int Lock_MatchEPC(String readerAddress, int antenna, eLockArea lockArea, eLockType lockType, String matchEPC, int matchStartPosition, String filterData)
    {
        // Ends the match field with '&' and then adds '2,' plus the trimmed filter in the same
        // group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String lockDataString = "01";
            lockDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            lockDataString += matchEPC.trim();

            strParam += "1," + lockDataString + "&";

            strParam += "2," + filterData.trim();

            String errorCode = RFIDReader.LockEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //锁定标签，按照TID匹配标签
    public static int Lock_MatchTID(String readerAddress, int antenna, eLockArea lockArea, eLockType lockType, String matchTID, int matchStartPosition)
    {
        // Lock restricted by a TID match at matchStartPosition * 16, as a fourth group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String lockDataString = "02";
            lockDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            lockDataString += matchTID.trim();

            strParam += "1," + lockDataString;

            String errorCode = RFIDReader.LockEPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }
    public static int Lock_MatchTID(String readerAddress, int antenna, eLockArea lockArea, eLockType lockType, String matchTID, int matchStartPosition, String filterData)
    {
        // As the previous overload with '&2,filter' after the match.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + lockArea.GetNum() + "|" + lockType.GetNum() + "|";

            String lockDataString = "02";
            lockDataString += Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            lockDataString += matchTID.trim();

            strParam += "1," + lockDataString + "&";

            strParam += "2," + filterData.trim();

            String errorCode = RFIDReader.LockEPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //毁灭标签
    public static int Destroy(String readerAddress, int antenna, String interrogatorPassword)
    {
        // Sends antenna|password to DestroyEPC; the password is neither length-checked nor trimmed
        // before sending.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + interrogatorPassword;

            String errorCode = RFIDReader.DestroyEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public static int Destroy_MatchEPC(String readerAddress, int antenna, String interrogatorPassword, String matchEPC, int matchStartPosition)
    {
        // Destroy restricted by an EPC match at (matchStartPosition + 2) * 16, so position 0 gives
        // 32.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + interrogatorPassword + "|";

            String lockDataString = "01";
            lockDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            lockDataString += matchEPC.trim();

            strParam += "1," + lockDataString;

            String errorCode = RFIDReader.DestroyEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //按照TID匹配标签
    public static int Destroy_MatchTID(String readerAddress, int antenna, String interrogatorPassword, String matchTID, int matchStartPosition)
    {
        // Destroy restricted by a TID match; this position is also (matchStartPosition + 2) * 16,
        // so 0 gives 32.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + interrogatorPassword + "|";

            String lockDataString = "02";
            lockDataString += Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            lockDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            lockDataString += matchTID.trim();

            strParam += "1," + lockDataString;

            String errorCode = RFIDReader.DestroyEPC(readerAddress, strParam);

            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    //查询标签选项
    public static String GetQtTagOption(String readerAddress, int antenna)
    {
        // Queries the QT option with antenna|0 and returns either two bits of the reply as 'a|b'
        // or the reply itself. strCode starts empty, which is what a null reply (contains throws)
        // or any other exception returns.
        String ior = "";
        String strCode = "";
        String strErrorCode;
        try
        {
            String strParam = antenna  + "|0";

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);

            // A reply containing '|' is handed back unchanged; only a reply without one is decoded
            // into bits.
            if (!strErrorCode.contains("|"))
            {
                // Only the first character is used, parsed as a hex digit. A non-hex character
                // throws, and the method returns "".
                int intTemp = Integer.parseInt(strErrorCode.substring(0, 1), 16);

                // flag is bit 3, and the next step takes bit 2. For example, a reply starting "6"
                // (binary 0110) gives "0|1", and "c" (binary 1100) gives "1|1".
                int flag = intTemp / 8;
                // Subtracting flag * 8 clears bit 3 so the division by 4 below sees bit 2 alone;
                // bits 1 and 0 never reach the result.
                intTemp = intTemp - flag*8;
                ior = String.valueOf(flag);
                flag = intTemp / 4;
                ior += "|"+flag;

                strCode = ior;
            }
            else
            {
                strCode = strErrorCode;
            }
        }
        catch (Exception ex){}
        return strCode;
    }

    public static String GetQtTagOption(String readerAddress, eAntennaNo antennaNo, String matchEPC)
    {
        // Same decoding for a query whose third group is '2,' plus the trimmed matchEPC, placed as
        // given with no position or bit count. antennaNo's toString() text forms the first group.
        String ior = "";
        String strCode = "";
        String strErrorCode;
        try
        {
            String strParam = antennaNo  + "|0|";

            String lockDataString = "2," + matchEPC.trim();

            strParam += lockDataString;

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);

            if (!strErrorCode.contains("|"))
            {
                // As in the two-argument overload, only the first character is read as a hex
                // digit; an empty reply makes substring throw and the method return ''.
                int intTemp = Integer.parseInt(strErrorCode.substring(0, 1), 16);

                int flag = intTemp / 8;
                intTemp = intTemp - flag*8;
                ior = String.valueOf(flag);
                flag = intTemp / 4;
                ior += "|"+flag;

                strCode = ior;
            }
            else
            {
                strCode = strErrorCode;
            }
        }
        catch (Exception ex){}
        return strCode;
    }

    public String GetQtTagOption_MatchEPC(String readerAddress, eAntennaNo antennaNo, String matchEPC, int matchStartPosition, String filterData)
    {
        // Instance method. The match field is '01', the position (matchStartPosition + 2) * 16,
        // the bit count from Helper_String.ByteToString and the hex text, followed by '&2,filter'.
        // The reply is decoded as in the static overloads.
        String ior = "";
        String strCode = "";
        String strErrorCode;
        try
        {
            String strParam = antennaNo  + "|0|";
            // The start position is converted to a bit address with the +2 word offset.
            String MatchDataString = "01" + Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            MatchDataString += Helper_String.ByteToString((byte)(matchEPC.trim().length() * 4));
            MatchDataString += matchEPC.trim();

            strParam += "1," + MatchDataString + "&2," + filterData.trim();

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);

            if (!strErrorCode.contains("|"))
            {
                int intTemp = Integer.parseInt(strErrorCode.substring(0, 1), 16);

                int flag = intTemp / 8;
                intTemp = intTemp - flag*8;
                ior = String.valueOf(flag);
                flag = intTemp / 4;
                ior += "|"+flag;

                strCode = ior;
            }
            else
            {
                strCode = strErrorCode;
            }
        }
        catch (Exception ex) { }
        return strCode;
    }

    public String GetQtTagOption_MatchTID(String readerAddress, eAntennaNo antennaNo, String matchTID, int matchStartPosition, String filterData)
    {
        // TID version of the QT query with the same reply decoding as the other overloads.
        String ior = "";
        String strCode = "";
        String strErrorCode;
        try
        {
            String strParam = antennaNo  + "|0|";
            // The position is only cast to a byte and left-padded to four characters, with no
            // multiplication by 16; values above 127 become negative in the cast.
            String MatchDataString = "02" + Helper_String.PadLeft(Helper_String.ByteToString((byte)matchStartPosition), 4, '0');
            MatchDataString += Helper_String.ByteToString((byte)(matchTID.trim().length() * 4));
            MatchDataString += matchTID.trim();

            strParam += "1," + MatchDataString + "&2," + filterData.trim();

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);

            if (!strErrorCode.contains("|"))
            {
                int intTemp = Integer.parseInt(strErrorCode.substring(0, 1), 16);

                int flag = intTemp / 8;
                intTemp = intTemp - flag*8;
                ior = String.valueOf(flag);
                flag = intTemp / 4;
                ior += "|"+flag;

                strCode = ior;
            }
            else
            {
                strCode = strErrorCode;
            }
        }
        catch (Exception ex) { }
        return strCode;
    }

    public String SetQtTagOption(String readerAddress, eAntennaNo antennaNo, boolean QtTag_RFU_IsSet, boolean QtTagFast_TID_IsSet)
    {

        // Sets the QT option with antennaNo|1|3,F where F is built from the two booleans. Returns
        // '' for a reply without '|', for a null reply and for an exception, so these cases look
        // alike; a reply containing '|' is returned as it is.
        String strCode = "";
        String strErrorCode;

        try
        {

            String strParam = antennaNo  + "|1|";


            // Each boolean is inverted before packing: RFU false puts 1 in bit 1 and fast-TID
            // false puts 1 in bit 0, so intFlag is 0 to 3.
            int intFlag = ((!QtTag_RFU_IsSet ? 1 : 0) << 1) + (!QtTagFast_TID_IsSet ? 1 : 0);
            // intFlag << 2 is 0, 4, 8 or 12, always one lowercase hex digit, so F is four
            // characters: both true give '0000', RFU false alone gives '8000', fast-TID false
            // alone gives '4000', both false give 'c000'.
            String QtFlag = String.format("%x", Integer.valueOf(intFlag << 2)) + "000";

            strParam += "3," + QtFlag;


            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);
            if (strErrorCode != null)
            {
                if (!strErrorCode.contains("|"))
                {
                    strCode = "";
                }
                else
                {
                    strCode = strErrorCode;
                }
            }
        }
        catch (Exception ex) { }

        return strCode;
    }


    public String SetQtTagOption_MatchEPC(String readerAddress, eAntennaNo antennaNo, String matchEPC, int matchStartPosition, boolean QtTag_RFU_IsSet, boolean QtTagFast_TID_IsSet, String filterData)
    {

        // Match, filter and flag fields share one group: 1,match&2,filter&3,flag. The '&' after
        // the filter keeps the flag field separate.
        String strCode = "";
        String strErrorCode;

        try
        {
            String strParam = antennaNo  + "|1|";
            String MatchDataString = "01" + Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            MatchDataString += Helper_String.ByteToString((byte)(matchEPC.trim().length() * 4));
            MatchDataString += matchEPC.trim();

            strParam += "1," + MatchDataString+"&2," + filterData.trim()+"&";

            // Same inverted packing as SetQtTagOption: both booleans false gives 3, shifted to 12
            // and written 'c000'.
            int intFlag = ((!QtTag_RFU_IsSet ? 1 : 0) << 1) + (!QtTagFast_TID_IsSet ? 1 : 0);
            String QtFlag = String.format("%x", Integer.valueOf(intFlag << 2)) + "000";

            strParam += "3," + QtFlag;

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);
            if (strErrorCode != null)
            {
                if (!strErrorCode.contains("|"))
                {
                    strCode = "";
                }
                else
                {
                    strCode = strErrorCode;
                }
            }

        }
        catch (Exception ex) { }

        return strCode;
    }

    public String SetQtTagOption_MatchTID(String readerAddress, eAntennaNo antennaNo, String matchTID, int matchStartPosition, boolean QtTag_RFU_IsSet, boolean QtTagFast_TID_IsSet, String filterData)
    {

        // TID-matched version; as in GetQtTagOption_MatchTID, the position is byte-cast and
        // padded, not multiplied.
        String strCode = "";
        String strErrorCode;

        try
        {
            String strParam = antennaNo  + "|1|";
            String MatchDataString = "02" + Helper_String.PadLeft(Helper_String.ByteToString((byte)matchStartPosition), 4, '0');
            MatchDataString += Helper_String.ByteToString((byte)(matchTID.trim().length() * 4));
            MatchDataString += matchTID.trim();

            strParam += "1," + MatchDataString + "&2," + filterData.trim() + "&";

            int intFlag = ((!QtTag_RFU_IsSet ? 1 : 0) << 1) + (!QtTagFast_TID_IsSet ? 1 : 0);
            String QtFlag = String.format("%x", Integer.valueOf(intFlag << 2)) + "000";

            strParam += "3," + QtFlag;

            strErrorCode = RFIDReader.QtTagOption(readerAddress, strParam);
            if (strErrorCode != null)
            {
                if (!strErrorCode.contains("|"))
                {
                    strCode = "";
                }
                else
                {
                    strCode = strErrorCode;
                }
            }

        }
        catch (Exception ex) { }

        return strCode;
    }


    //RFMicron温度
    public int GetRFMicron_Temperature(String readerAddress, int antenna, int readType)
    {
        // Sends antenna|readType followed by a fixed multi-field group straight to Read_EPC,
        // without ConvertToNewParam; readType is a plain int here.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            // The four fields are constants joined with '&'; none of them depends on the method's
            // arguments.
            String TagTemperatureString = "7,01&4,000C03&3,000804&1,0300E000";

            strParam = strParam + "|" + TagTemperatureString;

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }
    public float RFMicron_ConvertTemperature(Tag_Model model)
    {
        // Turns the raw code in model._RFTemperatureData into a temperature by interpolating
        // between two calibration points packed into _RFCaliberateTemperatureData. Returns 0.0
        // when any hex field is too short or the RSSI word is zero. Minimum lengths are in hex
        // characters: 2, 16 and 4.
        float value = (float)0.0;

        if (model._RFTemperatureData.length() < 2) { return value; }
        if (model._RFCaliberateTemperatureData.length() < 16) { return value; }
        if (model._RFRSSIData.length() < 4) { return value; }

        // All three fields are hex strings; 16 calibration characters give the 8 bytes indexed
        // below.
        byte[] receiveStrByte = Helper_String.hexStringToBytes(model._RFRSSIData);
        byte[] readerTemperatureData = Helper_String.hexStringToBytes(model._RFTemperatureData);
        byte[] readerCaliberateTemperatureData = Helper_String.hexStringToBytes(model._RFCaliberateTemperatureData);

        // Signed 16-bit value from the first two RSSI bytes; only whether it is zero affects the
        // result.
        short CalibrationOfT1 = (short)((receiveStrByte[0] << 8) | (receiveStrByte[1] & 0xFF));
        //RSSI数据为0时不计算
        if (CalibrationOfT1 != 0)
        {
            //原始温度码
            short S = (short)((readerTemperatureData[0] << 8) | (readerTemperatureData[1] & 0xFF));
            //读出标签saw_id
            String saw_id = String.format("%02x", readerCaliberateTemperatureData[0]);
            saw_id += String.format("%02x", readerCaliberateTemperatureData[1]);
            //读出T1_Val
            int T1_Val = (readerCaliberateTemperatureData[2] & 0xFF) * 16;
            // T1_Val is 12 bits: all of byte 2 as the high 8 bits and the top nibble of byte 3 as
            // the low 4.
            T1_Val += ((readerCaliberateTemperatureData[3] >> 4) & 0x0F);
            //读出T2_Val
            int T2_Val = (readerCaliberateTemperatureData[3] & 0x0F) * 128;
            // T2_Val is 11 bits: the low nibble of byte 3 followed by bits 7 to 1 of byte 4.
            T2_Val += ((readerCaliberateTemperatureData[4] >> 1) & 0x7F);
            //读出V1_Val
            int V1_Val = (readerCaliberateTemperatureData[4] & 0x01) * 2048;
            V1_Val += ((readerCaliberateTemperatureData[5] & 0xFF) * 8);
            // V1_Val is 12 bits: bit 0 of byte 4, all of byte 5, then the top 3 bits of byte 6.
            V1_Val += ((readerCaliberateTemperatureData[6] >> 5) & 0x07);
            //读出V2_Val
            int V2_Val = (readerCaliberateTemperatureData[6] & 0x1F) * 64;
            // V2_Val is 11 bits: the low 5 bits of byte 6 followed by the top 6 bits of byte 7.
            V2_Val += ((readerCaliberateTemperatureData[7] >> 2) & 0x3F);

            //计算温度
            double refT1;
            // A straight line through (T1_Val, T2_Val) and (V1_Val, V2_Val) evaluated at S.
            // Example: T1 1000, T2 800, V1 2000, V2 1300 and S 1500 give 0.5 * 500 + 800 = 1050,
            // and the next lines turn that into (1050 - 800) / 10 = 25.0. Equal V1_Val and T1_Val
            // divide by zero in double arithmetic, giving infinity or NaN rather than an
            // exception.
            refT1 = (double)(V2_Val - T2_Val) / (double)(V1_Val - T1_Val) * (S - T1_Val) + T2_Val;
            double BaseNum = 800;
            double BaseTemper = 0;
            BaseTemper = (refT1 - BaseNum) / 10;

            Log.d("PDADemo", "TEMP:" + BaseTemper);
            // Rounds to two decimals: 25.456 becomes 2546 / 100 = 25.46. Math.round maps NaN to 0.
            value = Math.round(BaseTemper * 100.0) / 100.0F;
        }

        return value;
    }

    //EM温度
    public int GetEM_Temperature(String readerAddress, int antenna, int readType)
    {
        // Sends antenna|readType|8,01 straight to Read_EPC, with no antenna conversion.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            String TagTemperatureString = "8,01";

            strParam = strParam + "|" + TagTemperatureString;

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }
    public float EM_ConvertTemperature(Tag_Model model)
    {
        // Decodes a 9-bit signed reading scaled by 0.25 and needs at least 4 hex characters. Bit 0
        // of byte 0 is the sign and byte 1 holds the low 8 bits. Example: '0064' gives 100 * 0.25
        // = 25.0, while '01F0' sign-extends 0xF0 to 0xFFF0, which is -16, and gives -4.0.
        float value = (float)0.0;

        if (model._EMSensorData.length() < 4) { return value; }

        byte[] readerAlarmData = Helper_String.hexStringToBytes(model._EMSensorData);
        short sh = (short)(0x00FF & readerAlarmData[1]);

        byte signBit = (byte)(0x01 & readerAlarmData[0]);//获取符号位
        if (signBit == 0x01)
        {
            sh = (short)(sh | 0xFF00);//负数
        }

        value = (float)sh * (float)(0.25);

        return value;
    }


    //CAB温度
    public float CAB_ConvertTemperature(Tag_Model model)
    {
        // Needs at least 8 hex characters (4 bytes). The reading is the low 12 bits of
        // Helper_Byte.byte2Short over the byte array, and byte 3 is an unsigned offset that is
        // negated when byte 2 is non-zero. Example: reading 555 with offset 0 gives (555 - 500) /
        // 5.4817, about 10.03, plus 24.9, which rounds to 34.93.
        float value = (float)0.0;

        if (model._CABSensorData.length() < 8) { return value; }

        byte[] ReceiveReaderTemperature = Helper_String.hexStringToBytes(model._CABSensorData);

        // Logs the raw hex at error level on every call, not only on failure.
        Log.e("TEMP", model._CABSensorData);
        short CalcBB = (short)(Helper_Byte.byte2Short(ReceiveReaderTemperature) & 0xFFF);

        //第3字节不为0时偏移量取负
        short offset = (short)(ReceiveReaderTemperature[3] & 0xFF);
        if (ReceiveReaderTemperature[2] != 0)
        {
            offset = (short)(offset * -1);
        }

        // The sum stays an int until it is divided by the double constant, so the division does
        // not truncate; a reading of 500 with offset 0 gives exactly 24.9.
        double A = (CalcBB + offset - 500) / 5.4817;
        double fTemp = A + 24.9;

        value = Math.round(fTemp * 100.0) / 100.0F;

        return value;
    }


    public int GetCAB_Temperature(String readerAddress, int antenna, int readType)
    {
        // Sends antenna|readType|12,01 straight to Read_EPC, with no antenna conversion.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            String TagTemperatureString = "12,01";

            strParam = strParam + "|" + TagTemperatureString;

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }

    public int GetEPC_G2V2(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel, String filterData)
    {
        // Appends authModel.toString() as the last field. With a non-empty filter the string is
        // antenna|type|5,filter&A, and otherwise antenna|type|A. An empty filter counts as none,
        // and a null authModel throws on toString, so the method returns -1.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            if ((filterData != null) && (!filterData.isEmpty()))
            {
                filterData = "|5," + filterData.trim();
                strParam += filterData;
                String G2V2ID_String = "&";
                G2V2ID_String += authModel.toString();
                strParam += G2V2ID_String;
            }
            else
            {
                String G2V2ID_String = "|";
                G2V2ID_String += authModel.toString();
                strParam += G2V2ID_String;
            }

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;

    }

    public int GetEPC_G2V2(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel)
    {
        // Delegates with a null filter, which takes the no-filter branch.
        return GetEPC_G2V2(readerAddress, antenna, readType, authModel, null);
    }

    public int GetEPC_G2V2_MatchEPC(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel,String matchEPC, int matchStartPosition, String filterData)
    {
        // In the third group, an EPC match at (matchStartPosition + 2) * 16 comes first, then the
        // optional '&5,filter', then '&' and the authentication text.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            String matchEPC_String = "|";

            String MatchDataString = "01" + Helper_Protocol.GetHexStringByUInt16((matchStartPosition + 2) * 16);
            MatchDataString += Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            MatchDataString += matchEPC.trim();

            matchEPC_String += "1," + MatchDataString;

            if ((filterData != null) && (!filterData.isEmpty()))
            {
                filterData = "&5," + filterData.trim();
                matchEPC_String = matchEPC_String + filterData;
            }

            String G2V2ID_String = "&";
            G2V2ID_String += authModel.toString();

            strParam += matchEPC_String + G2V2ID_String;

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public int GetEPC_G2V2_MatchEPC(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel, String matchEPC, int matchStartPosition)
    {
        // Delegates with a null filter, so only the match and authentication fields are sent.
        return GetEPC_G2V2_MatchEPC(readerAddress, antenna, readType, authModel, matchEPC, matchStartPosition, null);
    }

    public int GetEPC_G2V2_MatchTID(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel, String matchTID, int matchStartPosition, String filterData)
    {
        // TID match at matchStartPosition * 16, then the optional filter, then the authentication
        // text last, all in one group.
        int intCode = -1;
        try
        {
            String strParam = antenna  + "|" + readType;

            String MatchTID_String = "|";

            String MatchDataString = "02" + Helper_Protocol.GetHexStringByUInt16(matchStartPosition * 16);
            MatchDataString += Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            MatchDataString += matchTID.trim();

            MatchTID_String += "1," + MatchDataString;

            if ((filterData != null) && (!filterData.isEmpty()))
            {
                filterData = "&5," + filterData.trim();
                MatchTID_String = MatchTID_String + filterData;
            }

            String G2V2ID_String = "&";
            G2V2ID_String += authModel.toString();

            strParam += MatchTID_String + G2V2ID_String;

            String errorCode = RFIDReader.Read_EPC(readerAddress, strParam);
            intCode = RFIDReader.GetReturnData(errorCode);
        }
        catch (Exception ex)
        {

        }
        return intCode;
    }

    public int GetEPC_G2V2_MatchTID(String readerAddress, int antenna, int readType, G2V2AuthenticateModel authModel, String matchTID, int matchStartPosition)
    {
        // Delegates with a null filter, leaving out the '&5,' field.
        return GetEPC_G2V2_MatchTID(readerAddress, antenna, readType, authModel, matchTID, matchStartPosition, null);
    }
}
