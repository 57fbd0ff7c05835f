/*
 * Builds text commands for a UHF tag reader and decodes temperature values from tag data that an
 * EPCModel already holds. Each command method joins its inputs into one string: fields are
 * separated by '|' and start with the antenna number, and the trailing field carries "code,value"
 * clauses joined by '&'. The string goes to one of the reader's DestroyEPC, Read_EPC, LockEPC or
 * WriteEPC calls, and the reply string is turned into an int by GetReturnData. Every command
 * method starts from -1 and returns -1 if anything in its body throws. The three
 * ConvertTemperature methods only do arithmetic on hex strings and make no reader call.
 */
package com.lanletix.rfid.uhf;

import android.util.Log;

import com.lanletix.rfid.EPCModel;
import com.util.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

/**
 * Holds no state besides the reader reference, so the methods do not depend on one another and can
 * be called in any order; each command method makes exactly one reader call.
 */
public class Tag6C {
	/**
	 * Reader shared by every command method. It builds nothing itself: it sends the argument
	 * string and later parses the reply through GetReturnData.
	 */
	UHF uhfReader;
	
	/**
	 * Stores the reader as given, with no null check. A null reader makes each command method
	 * throw inside its try block and return -1.
	 */
	public Tag6C(UHF UHFReader)
	{
		this.uhfReader = UHFReader;
	}
	
	/// <summary>
    /// 计算RFID标签上的温度，精度为0.01度。
    /// </summary>
    /// <param name="model">包含CAB温度传感器数据的标签</param>
    /// <returns>温度(摄氏度)</returns>
    public float CAB_ConvertTemperature(EPCModel model)
    {
        // Bytes 0 to 3 are read below, so at least 8 hex characters (4 bytes) are needed. A
        // shorter string returns 0.00 instead of reaching an index error.
        if (model._CABSensorData.length()<8)
            return 0.00f;
        byte[] dataByte = Helper_String.hexStringToBytes(model._CABSensorData);

        // Logs the raw hex at error level under the "TEMP" tag on every call that passes the
        // length check.
        Log.e("TEMP", model._CABSensorData);

        // Takes the 16-bit value that byte2Short builds from the first two bytes and keeps only
        // its low 12 bits, so the code lies in 0 to 4095.
        short tagTemperatureCode = (short) (Helper_Byte.byte2Short(dataByte, 0) & (short) 0x0fff);
        // The & 0xff reads byte 3 as unsigned, so 0xC8 becomes 200 rather than -56. The range is 0
        // to 255.
        short d = (short) (dataByte[3] & (short) 0xff);
        short dVal;
        // Byte 2 works only as a sign flag: any nonzero value negates the correction from byte 3,
        // and zero keeps it positive.
        if (dataByte[2] != 0)
            dVal = (short) (d * (short) -1);
        else
            dVal = d;

        // The sum is int arithmetic and becomes double at the division. For example, code 554 and
        // correction 0 give 24.9 + 54/5.4817 = 34.751, which rounds to 34.75 in the return below.
        // Code 500 with correction 0 gives exactly 24.9.
        double temp = 24.9 + ((tagTemperatureCode + dVal - 500) / 5.4817);
        // 四舍五入
        return Math.round(temp * 100.0) / 100.00f;
    }
    
    /**
     * Sends "antenna|password", for example "1|00000000", through DestroyEPC with no tag filter,
     * so it acts on whichever tag the reader addresses. A null password only turns into the text
     * "null"; an exception inside the reader call gives -1.
     */
    public int Destroy(int antennaNumberByte,String destroyPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + destroyPassword;
            String m_ReturnString = uhfReader.DestroyEPC(args);
            //返回0成功，非0失败
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Sends "antenna|password|1,<match clause>". The listenTagNumber argument never enters the
     * string.
     */
    public int Destroy_MatchEPC(int antennaNumberByte, String destroyPassword,String matchEPC, int listenTagNumber)
    {
        int result = -1;
        try
        {
            String args =  antennaNumberByte + "|" + destroyPassword + "|";
            // The match clause is "01", then the fixed offset "0020", then a length byte equal to
            // the trimmed hex length times 4 (each hex character is 4 bits), then the data. A
            // 24-character EPC gives 96 bits. The byte cast keeps only the low 8 bits, so 64
            // characters give 256, which wraps to 0.
            String szTemp = "010020" + Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
            szTemp = szTemp + matchEPC.trim();
            args = args + "1," + szTemp;
            String m_ReturnString = uhfReader.DestroyEPC(args);
            //返回0成功，非0失败
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Same layout as Destroy_MatchEPC, but the clause starts with "020000": selector 02 with
     * offset 0000, against the TID value passed in.
     */
    public int Destroy_MatchTID(int antennaNumberByte, String destroyPassword,String matchTID, int listenTagNumber)
    {
    	int result = -1;
        try
        {
            String args =  antennaNumberByte + "|" + destroyPassword + "|";
            // The length byte is again the trimmed character count times 4. For example, a
            // 16-character TID gives 64 bits.
            String szTemp = "020000" + Helper_String.PrintHexString((byte)(matchTID.trim().length() * 4));
            szTemp = szTemp + matchTID.trim();
            args = args + "1," + szTemp;
            String m_ReturnString = uhfReader.DestroyEPC(args);
            //返回0成功，非0失败
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /// <summary>
    /// 计算RFID标签上的温度，精度为0.25度。
    /// </summary>
    /// <param name="model">包含EM温度传感器数据的标签</param>
    /// <returns>温度(摄氏度)</returns>
    public float EM_ConvertTemperature(EPCModel model)
    {
        // Bytes 0 and 1 are read, so at least 4 hex characters are needed. Anything shorter
        // returns 0 without decoding.
        if (model._EMSensorData.length()<4)
            return 0f;

        byte[] dataByte = Helper_String.hexStringToBytes(model._EMSensorData);
        // Byte 1 is read unsigned into the low 8 bits, so 0xF0 becomes 240 at this step.
        short tagTemperatureCode = (short) (dataByte[1] & (short) 0xff);

        // Bit 0 of byte 0 acts as a sign bit. Setting the upper byte to 0xff turns the short
        // negative. For example, byte 0 = 0x01 and byte 1 = 0xF0 give 0xFFF0 = -16. With bit 0
        // clear, 0x64 stays 100.
        if ((dataByte[0] & 1) == 1)
            tagTemperatureCode = (short) (0xff00 | tagTemperatureCode);

        // Each count is a quarter degree: -16 gives -4.0 and 100 gives 25.0. Only bit 0 of byte 0
        // affects the result, so the other bits of byte 0 are ignored.
        return (float) (tagTemperatureCode * 0.25);
    }
    
    /**
     * Builds "antenna|count|12,01". The int 0x0c is concatenated in decimal, so the clause code is
     * the text "12", not "0c".
     */
    public int GetCAB_Temperature(int m_AntennaNumber, int m_ListenTagNumberByte)
    {
    	int result = -1;
        try
        {
            String args = "" + m_AntennaNumber + "|" + m_ListenTagNumberByte;
            // Concatenating an int with a string writes its decimal digits, so this value appears
            // as "12" in the command.
            int usTemp = 0x0c;
            String szTemp = "" + usTemp + ",01";
            args = args + "|" + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Builds "antenna|count|8,01" and reads through Read_EPC. The code 8 is written as the single
     * digit "8".
     */
    public int GetEM_Temperature(int antennaNumberByte, int listenTagNumber)
    {
        int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            int usTemp = 8;
            String szTemp = "" + usTemp + ",01";
            args = args + "|" + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Plain inventory read: the string has only the antenna and tag-count fields, "antenna|count",
     * with no clause field.
     */
    public int GetEPC(int antennaNumberByte, int listenTagNumber)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Adds a third field "5,<password>" with the password trimmed. Read commands in this class use
     * code 5 for the password clause, and lock and write commands use code 2. A null password
     * throws at trim() and returns -1.
     */
    public int GetEPC(int antennaNumberByte, int listenTagNumber, String accessPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            int usTemp = 5;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Adds a clause "9," followed by the start address as a 16-bit hex field and the length as one
     * byte. Only the low 8 bits of dataLengthByte survive the cast, so 256 becomes 0.
     */
    public int GetEPC_EpcData(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String szTemp = "9," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same read clause as GetEPC_EpcData, followed by "&1," and an EPC match clause. Here
     * matchBitLength goes straight into the offset field, while the GetEPC_MatchEPC overloads
     * compute (matchBitLength + 2) * 16.
     */
    public int GetEPC_EpcData_MathcEPCData(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchEPCData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String szTemp = "9," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16(matchBitLength);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            // The read clause comes first and the match clause follows after '&', both inside the
            // same third field.
            args = args + szTemp + "&1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Filters the inventory by EPC with the fixed offset 0020 and no read clause, giving
     * "antenna|count|1,010020<len><data>".
     */
    public int GetEPC_MatchEPC(int antennaNumberByte, int listenTagNumber, String matchEPCData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String matchClause = "010020" + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * The offset is (matchBitLength + 2) * 16. A value of 0 gives 32 (0x0020), the same as the
     * fixed overload, and 1 gives 48 (0x0030). Each unit therefore moves the start by one 16-bit
     * word past the first two.
     */
    public int GetEPC_MatchEPC(int antennaNumberByte, int listenTagNumber, String matchEPCData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            // Values of matchBitLength at or above 4094 push the offset past what a 16-bit field
            // can hold: (4094 + 2) * 16 = 65536.
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;
           String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same match clause as the previous overload, with "&5,<trimmed password>" appended to the
     * third field.
     */
    public int GetEPC_MatchEPC(int antennaNumberByte, int listenTagNumber, String matchEPCData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;

            int usTemp = 5;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            // The password clause must follow the match clause after '&'. Without the separator
            // the password digits would run into the match data.
            args = args + "&" + szTemp;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Filters by TID from offset 0000. The length byte is the trimmed TID length times 4, so 24
     * characters give 96 bits.
     */
    public int GetEPC_MatchTID(int antennaNumberByte, int listenTagNumber, String TidData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String matchClause = "020000" + Helper_String.PrintHexString((byte)(TidData.trim().length() * 4));
            matchClause = matchClause + TidData.trim();
            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * The offset is TidBitLength * 32. A value of 0 gives 0000, matching the three-argument
     * overload, 1 gives 32 (0x0020) and 2 gives 64 (0x0040).
     */
    public int GetEPC_MatchTID(int antennaNumberByte, int listenTagNumber, String TidData, int TidBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(TidBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(TidData.trim().length() * 4));
            matchClause = matchClause + TidData.trim();
            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID match with offset matchBitLength * 32, plus "&5,<trimmed password>".
     */
    public int GetEPC_MatchTID(int antennaNumberByte, int listenTagNumber, String TidData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber + "|";
            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(TidData.trim().length() * 4));
            matchClause = matchClause + TidData.trim();
            args = args + "1," + matchClause;
            int usTemp = 5;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Every GetEPC_TID variant starts its third field with the fixed clause "2,0006". This one
     * stops there: "antenna|count|2,0006".
     */
    public int GetEPC_TID(int antennaNumberByte, int listenTagNumber)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006";
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Adds the EPC data read after the TID clause: "antenna|count|2,0006&9,<start><len>". The '&'
     * is already part of the fixed prefix, so the next clause follows it directly.
     */
    public int GetEPC_TID_EpcData(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "9," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID clause, EPC data read clause and EPC match clause, all joined by '&'. As in
     * GetEPC_EpcData_MathcEPCData, matchBitLength is used unchanged as the match offset.
     */
    public int GetEPC_TID_EpcData_MathcEPCData(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchEPCData, int  matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "9," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16(matchBitLength);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            args = args + szTemp + "&1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read followed by an EPC match with the fixed offset 0020. No extra '&' is added because
     * the prefix ends with one.
     */
    public int GetEPC_TID_MatchEPC(int antennaNumberByte, int listenTagNumber,  String matchEPCData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";

            String matchClause = "010020" + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read plus an EPC match whose offset is (matchBitLength + 2) * 16, so 0 gives 0x0020.
     */
    public int GetEPC_TID_MatchEPC(int antennaNumberByte, int listenTagNumber,  String matchEPCData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";

            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * As the previous overload, with "&5,<trimmed password>" at the end of the third field.
     */
    public int GetEPC_TID_MatchEPC(int antennaNumberByte, int listenTagNumber, String matchEPCData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";

            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;

            int usTemp = 5;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read plus a TID match from offset 0000.
     */
    public int GetEPC_TID_MatchTID(int antennaNumberByte, int listenTagNumber,  String matchTIDData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String matchClause = "020000" + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();

            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);


        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read plus a TID match whose offset is matchBitLength * 32, for example 1 gives 0x0020.
     */
    public int GetEPC_TID_MatchTID(int antennaNumberByte, int listenTagNumber,   String matchTIDData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;

            args = args + "|2,0006&";

            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();

            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read, TID match at matchBitLength * 32 and "&5,<trimmed password>", in that order within
     * the third field.
     */
    public int GetEPC_TID_MatchTID(int antennaNumberByte, int listenTagNumber,String TIDData, int matchBitLength, String accessPassword)
    {
        int result = -1;
        try
        {

            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(TIDData.trim().length() * 4));
            matchClause = matchClause + TIDData.trim();
            args = args + "1," + matchClause;
            int usTemp = 5;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read plus a user-data read clause "3,<start><len>", giving
     * "antenna|count|2,0006&3,<start><len>". Only the low 8 bits of dataLengthByte are kept.
     */
    public int GetEPC_TID_UserData(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID read, user-data read, then an EPC match at the fixed offset 0020. The '&' after the
     * user-data clause is what separates it from the match clause.
     */
    public int GetEPC_TID_UserData_MatchEPC(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchEPCData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";

            String matchClause = "010020" + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * As above, but the EPC match offset is (matchBitLength + 2) * 16.
     */
    public int GetEPC_TID_UserData_MatchEPC(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchEPCData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();

            args = args + "1," + matchClause;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID, user data, EPC match at (matchBitLength + 2) * 16, then "&5,<password>". szTemp is
     * reused to build the password clause after the read clause has been appended.
     */
    public int GetEPC_TID_UserData_MatchEPC(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchEPCData, int matchBitLength,String accessPassword)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";
            String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            args = args + "1," + matchClause;
            int usTemp = 5;
            szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID, user data, then a TID match from offset 0000.
     */
    public int GetEPC_TID_UserData_MatchTID(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchTIDData)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";
            String matchClause = "020000" + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();

            args = args + "1," + matchClause;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID, user data, then a TID match at matchBitLength * 32.
     */
    public int GetEPC_TID_UserData_MatchTID(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte, String matchTIDData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            args = args + "|2,0006&";
            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";
            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();

            args = args + "1," + matchClause;

            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID, user data, TID match at matchBitLength * 32, then "&5,<trimmed password>".
     */
    public int GetEPC_TID_UserData_MatchTID(int antennaNumberByte, int listenTagNumber, int startAddressByte, int dataLengthByte,String matchTIDData, int matchBitLength,String accessPassword)
    {
    	int result = -1;
        try
        {

            String args = "" + antennaNumberByte + "|" + listenTagNumber;

            args = args + "|2,0006&";

            String szTemp = "3," + Helper_Protocol.GetHexStringByUInt16(startAddressByte);
            szTemp = szTemp + Helper_String.PrintHexString((byte)dataLengthByte);
            args = args + szTemp + "&";

            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();

            args = args + "1," + matchClause;

           int usTemp = 5;
            szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;
           String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Sends a fixed set of four clauses after the antenna and count fields. Only those two inputs
     * vary between calls.
     */
    public int GetRFMicron_Temperature(int antennaNumberByte, int listenTagNumber)
    {
    	int result = -1;
        try
        {
            String args = "" + antennaNumberByte + "|" + listenTagNumber;
            // The clause order is fixed: the "7" clause, then "4", "3" and a "1" match clause,
            // each after '&'.
            args = args + "|7,01";
            args = args + "&4,000C03";
            args = args + "&3,000804";
            args = args + "&1,0300E000";
            String m_ReturnString = uhfReader.Read_EPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Builds "antenna|count|lockData", with the lock value written in decimal; for example 130
     * stays "130".
     */
    public int Lock(int antennaNumberByte, int listenTagNumber,  int lockDataByte)
    {
    	int result = -1;
        try{
        	String args = "" + antennaNumberByte + "|" + listenTagNumber + "|" + lockDataByte;
            String m_ReturnString = uhfReader.LockEPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Adds a fourth field holding an EPC match with the fixed offset 0020. The matchBitLength
     * argument does not enter the string.
     */
    public int Lock_MatchEPC(int antennaNumberByte, int listenTagNumber, int lockDataByte,  String matchEPCData, int matchBitLength)
    {
    	int result = -1;
        try{
        	String args = "" + antennaNumberByte + "|" + listenTagNumber + "|" + lockDataByte + "|";
            String matchClause = "010020" + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            args = args + "1," + matchClause;
           String m_ReturnString = uhfReader.LockEPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * EPC match as in the previous overload, plus "&2,<trimmed password>". Lock and write commands
     * use code 2 for the password clause.
     */
    public int Lock_MatchEPC(int antennaNumberByte, int listenTagNumber, int lockDataByte,  String matchEPCData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try{
        	String args = "" + antennaNumberByte + "|" + listenTagNumber + "|" + lockDataByte + "|";

            String matchClause = "010020" + Helper_String.PrintHexString((byte)(matchEPCData.trim().length() * 4));
            matchClause = matchClause + matchEPCData.trim();
            args = args + "1," + matchClause;

            int usTemp = 2;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + "&" + szTemp;

            String m_ReturnString = uhfReader.LockEPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Fourth field with a TID match from offset 0000. matchBitLength does not affect the offset
     * here.
     */
    public int Lock_MatchTID(int antennaNumberByte, int listenTagNumber, int lockDataByte, String matchTIDData, int matchBitLength)
    {
    	int result = -1;
        try{
        	String args = "" + antennaNumberByte + "|" + listenTagNumber + "|" + lockDataByte + "|";
            String matchClause = "020000" + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();
            args = args + "1," + matchClause;
            String m_ReturnString = uhfReader.LockEPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * TID match from 0000 with "&2,<trimmed password>". Here the '&' is appended together with the
     * match clause rather than with the password.
     */
    public int Lock_MatchTID(int antennaNumberByte, int listenTagNumber, int lockDataByte, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try{
        	String args = "" + antennaNumberByte + "|" + listenTagNumber + "|" + lockDataByte + "|";
            String matchClause = "020000" + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
            matchClause = matchClause + matchTIDData.trim();
            args = args + "1," + matchClause + "&";
            int usTemp = 2;
            String szTemp = "" + usTemp + "," + accessPassword.trim();
            args = args + szTemp;
            String m_ReturnString = uhfReader.LockEPC(args);
            result = uhfReader.GetReturnData(m_ReturnString);
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    
    /// <summary>
    /// 计算RFID标签上的温度，精度为0.01度。
    /// </summary>
    /// <param name="model">包含RFMicron温度、RSSI及校正数据的标签</param>
    /// <returns>温度(摄氏度)</returns>
    public float RFMicron_ConvertTemperature(EPCModel model)
    {
        // Each input is checked for a minimum hex length before decoding. Too short returns 0
        // rather than throwing. The checks are 4 characters for temperature, 16 for calibration
        // and 4 for RSSI.
        if (model._RFTemperatureData.length()<4)
            return 0f;

        if (model._RFCaliberateTemperatureData.length() < 16)
            return 0f;

        if (model._RFRSSIData.length() < 4)
            return 0f;

        // The RSSI bytes are decoded only so they can be tested for zero; they take no part in the
        // temperature formula.
        byte[] miscByte = Helper_String.hexStringToBytes(model._RFRSSIData);
        byte[] temperatureDataByte = Helper_String.hexStringToBytes(model._RFTemperatureData);
        byte[] calibrate = Helper_String.hexStringToBytes(model._RFCaliberateTemperatureData);

        // Builds a big-endian 16-bit value. The sign that byte 0 carries into the shift is dropped
        // by the short cast.
        short shortMiscByte = (short) ((miscByte[0] << 8) | (miscByte[1] & 0xff));

        // An RSSI of zero returns 0 before any calibration arithmetic.
        if (shortMiscByte == 0)
            return 0;

        // Big-endian 16-bit temperature code. The & 0xff on byte 1 stops its sign bit from
        // overwriting the high byte.
        short temperatureDataCode = (short) ((temperatureDataByte[0] << 8) | (temperatureDataByte[1] & (short) 0xff));

        short CAL0 = calibrate[0];
        short CAL1 = calibrate[1];

        // CAL2 is 12 bits: all of byte 2 shifted up by 4, plus the high nibble of byte 3. For
        // example, byte 2 = 0x3E and byte 3 = 0x8_ give 0x3E8 = 1000.
        short CAL2 = (short) (((calibrate[2] & 0xff) << 4) | ((calibrate[3] >> 4) & 0xf));
        // CAL3 is 11 bits: the low nibble of byte 3 shifted up by 7, plus the top 7 bits of byte
        // 4. The & 0x7f drops sign bits carried in by the shift.
        short CAL3 = (short) ((calibrate[3] & 0xf) << 7 | ((calibrate[4] >> 1) & 0x7f));
        // CAL4 is 12 bits: bit 0 of byte 4 at position 11, all of byte 5 at positions 3 to 10, and
        // the top 3 bits of byte 6.
        short CAL4 = (short) (((calibrate[4] & 1) << 11) | ((calibrate[5] & 0xff) << 3) | ((calibrate[6] >> 5) & 0x7));
        // CAL5 is 11 bits: the low 5 bits of byte 6 shifted up by 6, plus the top 6 bits of byte
        // 7. Together CAL2 to CAL5 use 46 of the 48 bits in bytes 2 to 7.
        short CAL5 = (short) (((calibrate[6] & 0x1f) << 6) | ((calibrate[7] >> 2) & 0x3f));

        // Linear interpolation: code CAL2 maps to CAL3 and code CAL4 maps to CAL5, then 800 is
        // subtracted and the result divided by 10. For example, CAL2 = 1000, CAL3 = 1050, CAL4 =
        // 2000, CAL5 = 1350 and code 1500 give (1050 + 0.3 * 500 - 800) / 10 = 40.0. The double
        // cast keeps the slope 0.3; in int arithmetic 300 / 1000 would be 0.
        double temperature = (CAL3 + (CAL5 - CAL3) / (double) (CAL4 - CAL2) * (temperatureDataCode - CAL2) - 800.00d) / 10.00d;
        // Logs the unrounded value at debug level under "PDADemo" before rounding to two decimals.
        Log.d("PDADemo", "TEMP:" + temperature);
        // 四舍五入
        return Math.round(temperature * 100) / 100.00f;
    }

	/**
	 * Writes "antenna|0|0002|password" through WriteEPC: field 0, start word 0002, two words after
	 * the start 0000 that WriteDestroyPassWord uses.
	 */
	public int WriteAccessPassWord(int antennaNumberByte, String accessPassword)
    {
    	int result = -1;
        try
        {
        	// Exactly 8 characters are required; 8 hex characters make 32 bits, two 16-bit words.
        	// Any other length skips the reader call and returns -1. The content is not checked
        	// for hex digits.
        	if (accessPassword.length() == 8) {
        		String args = "" + antennaNumberByte + "|";
                args = args + "0|";
                args = args + "0002|" + accessPassword;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same write with a fifth field "2,<current password>". The current password is appended
     * without trim(), unlike in the match clauses.
     */
    public int WriteAccessPassWord(int antennaNumberByte, String newAccessPassword,String accessPassword)
    {
    	int result = -1;
        try
        {
        	// The length rule applies only to the new password. The current password is sent
        	// whatever its length.
        	if (newAccessPassword.length() == 8) 
        	{
        		String args = "" + antennaNumberByte + "|";
                args = args + "0|";
                args = args + "0002|" + newAccessPassword + "|2," + accessPassword;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same write as the previous overload, followed by "&1," and a TID match whose offset is
     * matchBitLength * 32. The fifth field therefore reads "2,<password>&1,02<offset><len><tid>".
     */
    public int WriteAccessPassWord_MatchTID(int antennaNumberByte, String newAccessPassword, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (newAccessPassword.length() == 8) 
            {
	            String args = "" + antennaNumberByte + "|";
	            args = args + "0|";
	            args = args + "0002|" + newAccessPassword + "|2," + accessPassword;
	            String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
	            matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
	            matchClause = matchClause + matchTIDData.trim();
	            args = args + "&1," + matchClause;
	            String m_ReturnString = uhfReader.WriteEPC(args);
	            result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Writes the new password at field 0, start 0000 as "antenna|0|0000|password". As with the
     * access password, anything but exactly 8 characters returns -1 without a reader call.
     */
    public int WriteDestroyPassWord(int antennaNumberByte, String newDestroyPassword)
    {
    	int result = -1;
        try
        {
            if (newDestroyPassword.length() == 8) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "0|";
                args = args + "0000|";
                args = args + newDestroyPassword;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same write plus a fifth field "2,<current password>", sent untrimmed.
     */
    public int WriteDestroyPassWord(int antennaNumberByte, String newDestroyPassword,String accessPassword)
    {
    	int result = -1;
        try
        {
            if (newDestroyPassword.length() == 8) {
            	String args = "" + antennaNumberByte;
                args = args + "|0|";
                args = args + "0000|" + newDestroyPassword + "|2," + accessPassword;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same as the previous overload, with a TID match at matchBitLength * 32 appended after '&' in
     * the fifth field.
     */
    public int WriteDestroyPassWord_MatchTID(int antennaNumberByte, String newDestroyPassword, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (newDestroyPassword.length() == 8) {
            	String args = "" + antennaNumberByte + "|0|";
                args = args + "0000|" + newDestroyPassword + "|2," + accessPassword;
                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "&1," + matchClause;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Writes a new EPC at field 1, start word 0001: a leading word built from the length is
     * written first, then the EPC. An empty string returns -1 without a reader call, and a null
     * one throws and also gives -1.
     */
    public int WriteEPC(int antennaNumberByte, String epc)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                args = args + "0001|";

                // 计算字长并取整
                int wordCount = 0;

                // Rounds the hex length up to whole 16-bit words. 24 characters give 6 words, and
                // 22 characters give 5 + 1 = 6.
                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

                // The word count goes into the top 5 bits of the leading word: 6 << 11 = 12288 =
                // 0x3000. Padding on the left makes it exactly 4 hex digits, so 2 words give
                // "1000". 32 words or more need more than 16 bits.
                String szTemp = Integer.toHexString(wordCount << 11);
                szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                // Spaces are removed so that only hex digits follow the leading word.
                szTemp += epc.replace(" ", "");

                // Pads with zeros to the leading word plus whole words. For example, 22 EPC
                // characters give 4 + 22 = 26 characters, padded to 6 * 4 + 4 = 28.
                szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                args += szTemp;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same data as WriteEPC, then a fourth field "1," with an EPC match at offset (matchBitLength
     * + 2) * 16.
     */
    public int WriteEPC_MatchEPC(int antennaNumberByte, String epc, String matchEPC, int matchBitLength)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                args = args + "0001|";

                // 计算字长并取整
                int wordCount = 0;

                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

                String szTemp = Integer.toHexString(wordCount << 11);
                szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                szTemp += epc.replace(" ", "");

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                // The '|' after the data starts the clause field; without it the match clause
                // would join the data.
                args += szTemp + "|";

                String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchClause = matchClause + matchEPC.trim();
                args = args + "1," + matchClause;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * As WriteEPC_MatchEPC, with "&2,<trimmed password>" after the match clause.
     */
    public int WriteEPC_MatchEPC(int antennaNumberByte, String epc, String matchEPC, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                args = args + "0001|";

                // 计算字长并取整
                int wordCount = 0;

                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

               String szTemp = Integer.toHexString(wordCount << 11);
                szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                szTemp += epc.replace(" ", "");

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                args += szTemp + "|";

                String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchClause = matchClause + matchEPC.trim();
                args = args + "1," + matchClause + "&";
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + szTemp;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same data as WriteEPC, then a TID match at offset matchBitLength * 32 in the fourth field.
     */
    public int WriteEPC_MatchTID(int antennaNumberByte, String epc, String matchTIDData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                args = args + "0001|";

                // 计算字长并取整
                int wordCount = 0;

                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

                String szTemp = Integer.toHexString(wordCount << 11);
                szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                szTemp += epc.replace(" ", "");

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                args += szTemp + "|";

                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * As the previous overload, plus "&2,<trimmed password>".
     */
    public int WriteEPC_MatchTID(int antennaNumberByte, String epc, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                args = args + "0001|";

                // 计算字长并取整
                int wordCount = 0;

                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

                String szTemp = Integer.toHexString(wordCount << 11);
                szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                szTemp += epc.replace(" ", "");

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                args += szTemp + "|";

                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause + "&";
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + szTemp;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Writes EPC data at a chosen word. A start of 0 writes the leading length word at word 1, as
     * WriteEPC does. Any other start writes the raw data two words further on, with no leading
     * word.
     */
    public int WriteEPC_MatchTID(int antennaNumberByte, String epc, int writeStartAddressByte, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (epc.length() > 0)
            {
            	String args = "" + antennaNumberByte + "|";
                args = args + "1|";
                boolean WriteEPCFirst = true;
                // Examples: start 0 becomes 1 with the leading word included, and start 3 becomes
                // 5 with the data written as is. A negative start also takes the second branch.
                if (writeStartAddressByte != 0)
                {
                    WriteEPCFirst = false;
                    writeStartAddressByte = writeStartAddressByte + 2;//The beginning word of CRC and PC 
                }
                else
                    writeStartAddressByte = writeStartAddressByte + 1;

                // The start is sent as a 16-bit hex field here, unlike the fixed "0001" in the
                // other WriteEPC methods.
                args = args + Helper_Protocol.GetHexStringByUInt16(writeStartAddressByte) + "|";
                // 计算字长并取整
                int wordCount = 0;

                if (epc.length() % 4 == 0)
                    wordCount = epc.length() / 4;

                else wordCount = epc.length() / 4 + 1;

                String szTemp;
                // Only this branch puts the length word in front; both branches pad the data to
                // whole words.
                if (WriteEPCFirst == true)
                {
                    szTemp = Integer.toHexString(wordCount << 11);
                    szTemp = Helper_String.PadLeft(szTemp, 4, '0');

                    szTemp += epc.replace(" ", "");
                    szTemp = Helper_String.PadRight(szTemp, wordCount * 4 + 4, '0');
                }
                else
                {
                    szTemp = epc.replace(" ", "");
                    // Without a leading word the padding is exactly wordCount * 4. For example, 6
                    // characters are padded to 8.
                    szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                }

                args = args + szTemp + "|";

                // The TID match offset is matchBitLength * 32, and the password clause "&2,…"
                // follows it.
                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause + "&";
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + szTemp;
                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Writes user data at field 3, start word 0000, as "antenna|3|0000|data". An empty string
     * returns -1 without a reader call.
     */
    public int WriteUserData(int antennaNumberByte, String userData)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "3|";
                args = args + "0000|";

                // 计算字长并取整
                int wordCount = 0;

                // The word count comes from the length before trimming, so surrounding spaces
                // still count toward the padding target.
                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                // Trims the ends only; spaces inside the data are kept, unlike the EPC writers
                // that remove them all.
                String szTemp = userData.trim();

                // Zero-pads to whole words: "ABCDE" becomes "ABCDE000" (2 words).
                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp;

                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * Same user-data write, then a fourth field with an EPC match at offset (matchBitLength + 2) *
     * 16.
     */
    public int WriteUserData_MatchEPC(int antennaNumberByte, String userData, String matchEPC, int matchBitLength)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "3|";
                args = args + "0000|";

                // 计算字长并取整
                int wordCount = 0;

                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                String szTemp = userData.trim();

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp + "|";
                String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchClause = matchClause + matchEPC.trim();
                args = args + "1," + matchClause;

                String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * As the previous overload, with "&2,<trimmed password>" appended.
     */
    public int WriteUserData_MatchEPC(int antennaNumberByte, String userData, String matchEPC, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "3|";
                args = args + "0000|";

                // 计算字长并取整
                int wordCount = 0;

                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                String szTemp = userData.trim();

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp + "|";
                String matchClause = "01" + Helper_Protocol.GetHexStringByUInt16((matchBitLength + 2) * 16);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchEPC.trim().length() * 4));
                matchClause = matchClause + matchEPC.trim();
                args = args + "1," + matchClause;
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + "&" + szTemp;

               String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * User-data write followed by a TID match at offset matchBitLength * 32.
     */
    public int WriteUserData_MatchTID(int antennaNumberByte, String userData, String matchTIDData, int matchBitLength)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "3|";
                args = args + "0000|";

                // 计算字长并取整
                int wordCount = 0;

                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                String szTemp = userData.trim();

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp + "|";
                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause;

               String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * User-data write, TID match at matchBitLength * 32, then "&2,<trimmed password>".
     */
    public int WriteUserData_MatchTID(int antennaNumberByte, String userData, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) {
            	String args = "" + antennaNumberByte + "|";
                args = args + "3|";
                args = args + "0000|";

                // 计算字长并取整
                int wordCount = 0;

                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                String szTemp = userData.trim();

                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp + "|";
                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause;
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + "&" + szTemp;

               String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
    
    /**
     * User-data write at a caller-chosen start, with a TID match and a password clause in the
     * fourth field.
     */
    public int WriteUserData_MatchTID(int antennaNumberByte, String userData, int writeStartAddressByte, String matchTIDData, int matchBitLength, String accessPassword)
    {
    	int result = -1;
        try
        {
            if (userData.length() > 0) 
            {
            	String args;
                args = "" + antennaNumberByte + "|";
                args = args + "3|";

                // The start is written in decimal here, for example 10 becomes "10", while the
                // other user-data writers send the four-character "0000".
                args = args + writeStartAddressByte + "|";
                // 计算字长并取整
                int wordCount = 0;

                if (userData.length() % 4 == 0)
                    wordCount = userData.length() / 4;

                else wordCount = userData.length() / 4 + 1;

                String szTemp = userData.trim();

                // Padding works as in WriteUserData: the untrimmed length sets the word count, and
                // the trimmed data is padded to it.
                szTemp = Helper_String.PadRight(szTemp, wordCount * 4, '0');
                args = args + szTemp + "|";
                String matchClause = "02" + Helper_Protocol.GetHexStringByUInt16(matchBitLength * 32);
                matchClause = matchClause + Helper_String.PrintHexString((byte)(matchTIDData.trim().length() * 4));
                matchClause = matchClause + matchTIDData.trim();
                args = args + "1," + matchClause;
                int usTemp = 2;
                szTemp = "" + usTemp + "," + accessPassword.trim();
                args = args + "&" + szTemp;
               String m_ReturnString = uhfReader.WriteEPC(args);
                result = uhfReader.GetReturnData(m_ReturnString);
            }

        }
        catch (Exception e)
        {
        }
        return result;
    }
}
