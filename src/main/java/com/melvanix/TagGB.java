/*
 * Static helpers drive a reader's operations on GB (national-standard) tags: reading EPC, TID and
 * data areas, writing EPC and user areas, locking, and killing tags. Each method builds a text
 * command and sends it, with ComAddr, to RFID_Option.GetGB, WriteGB, LockGB or DestroyGB. The
 * command is made of '|'-separated fields that start with FPort, followed by comma-tagged option
 * sections joined by '&'. The reply string goes to RFIDReader.GetReturnData, which gives the int
 * result. The class has no fields, so calls share no state and need no order here. Every method
 * catches any Exception and then returns -1.
 */
package com.melvanix;

import com.melvanix.Enumeration.eLockAreaGB;
import com.melvanix.Enumeration.eLockTypeGB;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_String;

/*
 * 国标标签
 */
public class TagGB {

    /**
     * Plain read: the command is only FPort and the ReadType number, with no option section. For
     * example, with FPort 1 and a ReadType whose GetNum is 0, the string "1|0" is sent.
     */
    public static int GetGB(String ComAddr, int FPort, eReadType ReadType) throws InterruptedException {
        // ret starts at -1 and is replaced only if GetReturnData completes. An exception from
        // building the string, from the reader call or from parsing leaves -1 as the result.
        int ret = -1;
        try {
            String Data = RFID_Option.GetGB(ComAddr, FPort + "|" + ReadType.GetNum()); 
                    
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    /*
    * 获取GB标签EPC数据
    */
    public static int GetEPC(String ComAddr, int FPort, eReadType ReadType) {
        // Builds the same command string as GetGB and sends it through the same RFID_Option.GetGB
        // call, so both methods send identical commands.
        int ret = -1;
        try {
            String Data = RFID_Option.GetGB(ComAddr, FPort + "|" + ReadType.GetNum());     
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //读取数据区EPC或者用户区数据
    public static int GetEPC(String ComAddr, int FPort, eReadType ReadType, String Adr2HexStr) {
        int ret = -1;
        try {
            // No trailing '|' here: the '|' before the "5," section comes from the literal on the
            // next line. A null Adr2HexStr throws when trim() is called, and the catch turns that
            // into -1.
            String AdrTID = FPort + "|" + ReadType.GetNum();
            
            // "5," follows ReadType after a '|' separator, as in the match variants, which end
            // AdrTID with '|'. The reader receives the string as built.
            String Data = RFID_Option.GetGB(ComAddr, AdrTID + "|5," + Adr2HexStr.trim());     
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配EPC号读EPC
    public static int GetEPC_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC) {
        int ret = -1;
        try {
            // The trailing '|' lets the "1," match section follow directly after the ReadType
            // field.
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
        
            // The match option is "10", then the fixed match start "0010", then the match length
            // in bits as one byte, then the EPC hex text. Each hex digit is 4 bits, so 24 digits
            // give 96. The bit count is cast to byte, so 32 or more digits wrap: 32 digits give
            // 128, which becomes -128.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            // The match section is tagged "1," and is the only option section in this command.
            String Data= RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchEPCOptionString);
                    
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址读EPC
    public static int GetEPC_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC, int MatchAdr) {
        int ret = -1;
        try {
            // Same field prefix as the one-match overload; only the match start address changes.
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
            
            // Replaces the fixed "0010" with MatchAdr, cast to byte, rendered by
            // Helper_String.ByteToString and left-padded with '0' to four characters. Values
            // outside -128..127 wrap, for example 200 becomes -56 before rendering.
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            String Data= RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchEPCOptionString);
           
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址以及掩码读EPC
    public static int GetEPC_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
            
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            // The mask goes after the match section as a "&5," section. MaskAdr is appended as
            // given, neither trimmed nor checked.
            String Data = RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchEPCOptionString + "&5," + MaskAdr);
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配TID号读EPC
    public static int GetEPC_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID) {
        int ret = -1;
        try {
            // TID matching keeps the same field prefix as the EPC match reads.
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
            
            // A TID match option differs from the EPC one only in its leading "00" instead of
            // "10". The rest is the same: a match start, a one-byte bit count of length*4, then
            // the hex digits.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();  
            // The TID match travels in the same "1," section that EPC matches use.
            String Data = RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchTIDOptionString);   
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址读EPC
    public static int GetEPC_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID, int MatchAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
            
            // MatchAdr is converted the same way as in the EPC variants: cast to byte, rendered,
            // and padded to four characters.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte)MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();  
            String Data = RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchTIDOptionString);              
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址以及掩码读EPC
    public static int GetEPC_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() + "|";
            
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte)MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();
            
            // The order is match section first, then the "&5," mask section.
            String Data = RFID_Option.GetGB(ComAddr, AdrTID + "1," + MatchTIDOptionString + "&5," + MaskAdr);              
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    
    
    //获取GB标签EPC和TID数据
    public static int GetEPC_TID(String ComAddr, int FPort, eReadType ReadType){
        int ret = -1;
        try {
            // AdrTID ends without '|', because the next literal starts with one.
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            // Every EPC-plus-TID read sends a fixed "2," section with the constant "0006" right
            // after ReadType. Later sections are appended to this string.
            String cpltData= RFID_Option.GetGB(ComAddr, AdrTID + "|2,0006");              
            ret = RFIDReader.GetReturnData(cpltData);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //EPC和TID+数据区内容
    public static int GetEPC_TID(String ComAddr, int FPort, eReadType ReadType, String Adr2HexStr){
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            // The fixed "|2,0006" section is kept in StartAdr so the data-area section can be
            // joined to it.
            String StartAdr = AdrTID + "|2,0006";
            // Adr2HexStr is joined as a "&5," section. Unlike the four-argument GetEPC, it is not
            // trimmed here.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&5," + Adr2HexStr);            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配EPC号读EPC和TID
    public static int GetEPC_TID_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            // The fixed "2,0006" section comes first, and the EPC match follows it.
            String StartAdr = AdrTID + "|2,0006";
            // The match option has the same layout as in GetEPC_MatchEPC: "10", "0010", a one-byte
            // bit count, then the EPC.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
           
            // The match section is joined to the fixed section with "&1,".
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&1," + MatchEPCOptionString);  
            		
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址读EPC和TID
    public static int GetEPC_TID_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC, int MatchAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            String StartAdr = AdrTID + "|2,0006";
            // The match option includes MatchAdr, padded to four characters after the byte cast.
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "1," + MatchEPCOptionString);              
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址以及掩码读EPC和TID
    public static int GetEPC_TID_MatchEPC(String ComAddr, int FPort, eReadType ReadType, String MatchEPC, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            String StartAdr = AdrTID + "|2,0006";
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            // The mask section "&5," is appended after the match section.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "1," + MatchEPCOptionString + "&5," + MaskAdr);              
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配TID号读EPC和TID
    public static int GetEPC_TID_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum() ;
            String StartAdr = AdrTID + "|2,0006";
            // The TID match option has the default match start "0010" and a bit count of
            // MatchTID.length() * 4.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim(); 
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "1," + MatchTIDOptionString); 
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址读EPC和TID
    public static int GetEPC_TID_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID, int MatchAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            // MatchAdr replaces "0010" as the match start, after the byte cast and padding to four
            // characters.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim(); 
            	
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "1," + MatchTIDOptionString); 
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址以及掩码读EPC和TID
    public static int GetEPC_TID_MatchTID(String ComAddr, int FPort, eReadType ReadType, String MatchTID, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            // The same match option is built here, and "&5," MaskAdr is appended when the command
            // is sent.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();   
            	
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "1," + MatchTIDOptionString + "&5," + MaskAdr); 
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC和TID+用户区数据
    public static int GetEPC_TID_UserData(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth){
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            // The fixed EPC-plus-TID section is sent ahead of the user-data section.
            String StartAdr = AdrTID + "|2,0006";
            
            // The start word is cast to byte, rendered, and left-padded to four characters. The
            // word count is padded to two. For example, StartAdrInData 2 and WordCount 8 give
            // ByteToString of 2 padded to width 4 and ByteToString of 8 padded to width 2.
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');

            // The "&3," section begins with lenth+30 written in decimal, followed directly by the
            // start and count with no separator. For example, lenth 4 gives "34" and lenth 70
            // gives "100", so the number of digits in this prefix varies with lenth.
            String Data = RFID_Option.GetGB(ComAddr , StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr);
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC和TID+用户区数据指定掩码
    public static int GetEPC_TID_UserData(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String Adr2HexStr){
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            
            // The start word and word count are converted exactly as in the overload without a
            // mask.
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');

            // After the user-data section, Adr2HexStr is appended untrimmed as a "&5," section.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&5,"+ Adr2HexStr);

            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    
    
    //获取GB标签EPC匹配TID+用户区数据
    public static int GetEPC_TID_UserData_MatchEPC(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchEPC) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            // This overload sends the same fixed EPC-plus-TID and user-data sections as
            // GetEPC_TID_UserData.
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');

            // The EPC match option here uses the default match start "0010".
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;

            // Sections go in this order: the fixed "2,0006" section, the "&3," user-data section,
            // then the "&1," match section.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchEPCOptionString);

            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC匹配TID+用户区数据，指定区起始字和匹配区起始地址
    public static int GetEPC_TID_UserData_MatchEPC(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchEPC, int MatchAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');
            
            // The match start comes from MatchAdr, cast to byte and left-padded to four
            // characters.
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;

            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchEPCOptionString);

            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC匹配TID+用户区数据，指定区起始字、匹配区起始地址和掩码
    public static int GetEPC_TID_UserData_MatchEPC(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchEPC, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');
            
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;

            // The mask section goes last, after the user-data and match sections.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchEPCOptionString + "&5,"+ MaskAdr);

            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    
    //获取GB标签EPC匹配TID+用户区数据
    public static int GetEPC_TID_UserData_MatchTID(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchTID) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');

            // The TID match option has the leading "00", the default start "0010", and a bit count
            // of 4 per character.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();

            // The section order is the same as in the EPC-match user-data read, with the TID
            // option in the "&1," section.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchTIDOptionString);
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC匹配TID+用户区数据，指定区起始字和匹配区起始地址
    public static int GetEPC_TID_UserData_MatchTID(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchTID, int MatchAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum(); 
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');
            
            // The TID match option takes its start from MatchAdr, cast to byte and left-padded to
            // four characters.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim();
            
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchTIDOptionString);
     
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //获取GB标签EPC匹配TID+用户区数据，指定区起始字、匹配区起始地址和掩码
    public static int GetEPC_TID_UserData_MatchTID(String ComAddr, int FPort, eReadType ReadType, int StartAdrInData, int WordCount, int lenth, String MatchTID, int MatchAdr, String MaskAdr) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + ReadType.GetNum();
            String StartAdr = AdrTID + "|2,0006";
            
            String StartAdrInDataStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) StartAdrInData),4,'0');
            String WordCountStr = Helper_String.PadLeft(Helper_String.ByteToString((byte) WordCount),2,'0');

            String MatchTIDOptionString = "00" +  Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID.trim(); 

            // Section order: fixed section, user data, TID match, then the "&5," mask.
            String Data = RFID_Option.GetGB(ComAddr, StartAdr + "&3,"+ (String.valueOf(lenth+2*15)) + StartAdrInDataStr + WordCountStr + "&1,"+ MatchTIDOptionString + "&5,"+ MaskAdr);
            
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    /**
     * Writes Adr2HexStr as a length-prefixed block. The payload fields are port, "1", "0001", then
     * the header word followed by the data. Spaces are removed from the data before sLenth is
     * counted, so the word count and the padding follow the hex digits only.
     */
    public static int WriteGB(String ComAddr, int FPort, String Adr2HexStr) throws InterruptedException {
        int ret =-1;
        try {
            // An empty string returns -1 without contacting the reader. A string of spaces passes
            // this check, becomes empty after space removal, and gets sLenth 0. The payload is
            // then "0000", as traced below.
            if (Adr2HexStr.length() > 0) { 
                // The payload fields are FPort, then "1", then "0001", each followed by '|'.
                String AdrTID = FPort + "|" ;
                AdrTID += "1|";
                AdrTID += "0001|";
                
                int sLenth = 0;
                
                // This is ceiling division to words of four hex digits, counted after spaces are
                // removed. For example, 6 digits give 6/4+1 = 2, and 8 digits give 2.
                if ((Adr2HexStr.replace(" ", "").length() % 4) == 0)
                {                           
                    sLenth = Adr2HexStr.replace(" ", "").length() / 4;
                }
                else
                {
                    sLenth = Adr2HexStr.replace(" ", "").length() / 4 + 1;
                }                    
                // Shifting the word count left by 11 puts it in the top bits of a 16-bit header
                // word, written in lowercase hex by Integer.toHexString. For example, 2 words give
                // 4096 = "1000" and 0 words give "0", padded to "0000". From 32 words upward the
                // header needs five hex digits, since 32<<11 = 0x10000.
                String data = Helper_String.PadLeft(Integer.toHexString(sLenth << 11),4,'0') + Adr2HexStr.replace(" ", "");                   
                // The header is padded on the right to (sLenth+1)*4 characters, which is one
                // header word plus sLenth data words. For example, "1000" plus 6 digits makes 10
                // characters, padded to 12.
                AdrTID += Helper_String.PadRight(data,(sLenth+1) * 4 ,'0');
                
                // The write command goes through RFID_Option.WriteGB, and the reply is converted
                // by the same GetReturnData used for reads.
                ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, AdrTID)); 
            }
        } catch (Exception ex) {
           
        }
        return ret;
    }
    
    /*
    * 写 EPC 区
    */
    //匹配EPC号写EPC号
    public static int WriteEPC_MatchEPC(String ComAddr, int FPort, String WriteEPC, String MatchEPC) {
        int ret =-1;
        try {         
            String StartAdr = FPort + "|" ;
            // EPC writes use the fixed fields "16" and "0000" after FPort, each followed by '|'.
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;
                
            // This is ceiling division of WriteEPC's length into four-character words. For
            // example, 10 characters give 3 words.
            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            // Shifting left by 8 puts the word count in the upper byte of the header; "%02x"
            // writes it in lowercase hex, and PadLeft makes four characters. For example, 3 words
            // give 768 = "300", which becomes "0300".
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            
            // Pads the header and EPC to (sLenth+1)*4 characters. For example, "0300" plus 10
            // characters makes 14, padded with '0' to 16.
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            
            // The closing '|' lets the "1," match section follow.
            StartAdr += OldEPCString + "|";
            
            // The match option here uses the default match start "0010" and a one-byte bit count
            // of MatchEPC.length() * 4.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
            
            // WriteGB carries the EPC payload and the match section, and GetReturnData turns the
            // reply into the result.
            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, StartAdr + "1," + MatchEPCOptionString));
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址写EPC
    public static int WriteEPC_MatchEPC(String ComAddr, int FPort, String WriteEPC, String MatchEPC, int MatchAdr) {
        int ret =-1;
        try {
            
            String StartAdr = FPort + "|" ;
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;
                
            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            //需要是偶数个字节
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            StartAdr += OldEPCString + "|";
            
            // MatchAdr goes through the same byte cast and four-character padding as in the read
            // variants.
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
                      
            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, StartAdr + "1," + MatchEPCOptionString));   
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址以及访问密码写EPC
    public static int WriteEPC_MatchEPC_Password(String ComAddr, int FPort, String WriteEPC, String MatchEPC, int MatchAdr, String Password) {
        int ret = -1;
        try {
            String StartAdr = FPort + "|" ;
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;

            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            // The header and padding steps are the same as in WriteEPC_MatchEPC.
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            StartAdr += OldEPCString + "|";
            
            
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;

            // The access password goes after the match section as a "&2," section. Password is
            // appended as given.
            String Data = RFID_Option.WriteGB(ComAddr, (StartAdr + "1," + MatchEPCOptionString + "&2," + Password));   

            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配TID号写EPC号
    public static int WriteEPC_MatchTID(String ComAddr, int FPort, String WriteEPC, String MatchTID) {
        int ret =-1;
        try {
                
            String StartAdr = FPort + "|" ;
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;
                
            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            //需要是偶数个字节
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            StartAdr += OldEPCString + "|";
            
            // In the write variants MatchTID is appended without trim(), so any spaces stay in the
            // command and count toward the bit length.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;
          
            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, StartAdr + "1," + MatchTIDOptionString));  
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址写EPC
    public static int WriteEPC_MatchTID(String ComAddr, int FPort, String WriteEPC, String MatchTID, int MatchAdr) {
        int ret =-1;
        try {
            
            String StartAdr = FPort + "|" ;
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;
                
            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            //需要是偶数个字节
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            StartAdr += OldEPCString + "|";
            
            // The TID match start is MatchAdr after the byte cast and padding to four characters.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;
            
            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, StartAdr + "1," + MatchTIDOptionString));  
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址以及访问密码写EPC
    public static int WriteEPC_MatchTID_Password(String ComAddr, int FPort, String WriteEPC, String MatchTID, int MatchAdr, String Password) {
        int ret = -1;
        try {
            String StartAdr = FPort + "|" ;
            StartAdr += "16|";
            StartAdr += "0000|";
            int sLenth = 0;

            if ((WriteEPC.length() % 4) == 0)
            {                           
                sLenth = WriteEPC.length() / 4;
            }
            else
            {
                sLenth = WriteEPC.length() / 4 + 1;
            }                    
            String OldEPCString = Helper_String.PadLeft(String.format("%02x", sLenth << 8),4,'0') + WriteEPC.trim();
            OldEPCString = Helper_String.PadRight(OldEPCString,(sLenth+1) *4,'0');
            
            
            // The match option is built before the payload is added to StartAdr, but nothing is
            // joined until the WriteGB call, so the two lines can be swapped without changing the
            // command.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;
            StartAdr += OldEPCString + "|";
            
            // Section order: payload, "1," TID match, then "&2," password.
            String Data = RFID_Option.WriteGB(ComAddr, StartAdr + "1," + MatchTIDOptionString + "&2," + Password);   
             
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配EPC号写数据到用户区
    public static int WriteUserData_MatchEPC(String ComAddr, int MemBank, int FPort, String Data, String MatchEPC){            
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            // The memory bank field is MemBank plus 48, written in decimal. For example, MemBank 1
            // gives "49|" and MemBank 3 gives "51|".
            AdrTID += (MemBank + 48) + "|";
            // User-data writes use the fixed field "0004" after the bank field.
            AdrTID += "0004|";
            
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            // Pads the data to whole words with no header word, unlike EPC writes. The padded
            // length is computed from the length after spaces are removed.
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0') ;//去掉空格
            
            // The padded data is followed by '|' so the match section can be appended.
            AdrTID += DataString + "|";
            
            // The match option has the default start "0010" and a bit count of 4 per character of
            // MatchEPC.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
         
            // The command is built as FPort, bank, "0004", padded data, then the "1," match
            // section.
            String orderString = RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchEPCOptionString);
           
            ret = RFIDReader.GetReturnData(orderString);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    
    //指定匹配EPC号和匹配区起始地址写数据到用户区
    public static int WriteUserData_MatchEPC(String ComAddr, int MemBank, int FPort, String Data, String MatchEPC, int MatchAdr){         
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            AdrTID += (MemBank + 48)+ "|";
            AdrTID += "0004|";
            
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            // For example, "12 34 5" loses its spaces to become "12345" (5 digits), which is
            // padded to (5+3)/4*4 = 8, giving "12345000".
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0');//去掉空格
            AdrTID += DataString + "|";
            
            // MatchAdr supplies the match start after the byte cast and four-character padding.
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
           
            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchEPCOptionString));  
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配EPC号和匹配区起始地址以及访问密码写数据到用户区
    public static int WriteUserData_MatchEPC_Password(String ComAddr, int MemBank, int FPort, String Data, String MatchEPC, int MatchAdr, String Password){       
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            AdrTID += (MemBank + 48)+ "|";
            AdrTID += "0004|";
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            // Data is stripped of spaces and padded to whole four-digit words, as in the overloads
            // without a password.
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0');//去掉空格
            AdrTID += DataString + "|";
            
            String MatchEPCOptionString = "10" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;

            // The password goes after the match section as a "&2," section.
            String Data1 = RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchEPCOptionString + "&2," + Password);

            ret = RFIDReader.GetReturnData(Data1);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //匹配TID号写数据到用户区
    public static int WriteUserData_MatchTID(String ComAddr, int MemBank, int FPort, String Data, String MatchTID){         
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            AdrTID += (MemBank + 48)+ "|";
            AdrTID += "0004|";
            
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            // The data conversion is the same as in the EPC-match user-data writes.
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0');//去掉空格
            
            AdrTID += DataString + "|";
            
            // The TID match option has "00", the default start "0010", a byte bit count, and the
            // untrimmed MatchTID.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;

            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchTIDOptionString));  
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址写数据到用户区
    public static int WriteUserData_MatchTID(String ComAddr, int MemBank, int FPort, String Data, String MatchTID, int MatchAdr){       
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            AdrTID += (MemBank + 48)+ "|";
            AdrTID += "0004|";
            
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0');//去掉空格
            
            AdrTID += DataString + "|";
            
            // The TID match start comes from MatchAdr, cast to byte and padded to four characters.
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;

            ret = RFIDReader.GetReturnData(RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchTIDOptionString)); 
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和匹配区起始地址以及访问密码写数据到用户区
    public static int WriteUserData_MatchTID_Password(String ComAddr, int MemBank, int FPort, String Data, String MatchTID, int MatchAdr, String Password){      
        int ret =-1;
        try {
            String AdrTID = FPort + "|";
            AdrTID += (MemBank + 48)+ "|";
            AdrTID += "0004|";
            int sLenth = 0;
                    
            if ((Data.length() % 4) == 0)
            {                           
                sLenth = Data.length() / 4;
            }
            else
            {
                sLenth = Data.length() / 4 + 1;
            }    
            // Data is padded to a multiple of four hex digits after spaces are removed.
            String DataString = Helper_String.PadRight(Data.replace(" ", ""),((Data.replace(" ", "").length() + 3) / 4) * 4,'0');//去掉空格
            AdrTID += DataString + "|";
            
            String MatchTIDOptionString = "00" + Helper_String.PadLeft(Helper_String.ByteToString((byte) MatchAdr),4,'0') + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;

            // Section order: payload, "1," TID match, then "&2," password.
            String Data1 = RFID_Option.WriteGB(ComAddr, AdrTID + "1," + MatchTIDOptionString + "&2," + Password);
        
            ret = RFIDReader.GetReturnData(Data1);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    /*
    * 设置标签保护方式
    */
    public static int LockGB(String ComAddr, int FPort, eLockAreaGB LockArea, eLockTypeGB LockType) throws InterruptedException {
        int ret = -1;
        try {
            // The lock command is FPort, then the enum numbers of the lock area and the lock type,
            // separated by '|'. No option section is added.
            String AdrTID = FPort + "|" + LockArea.GetNum() + "|" + LockType.GetNum();
                  
            // RFID_Option.LockGB sends the command, and GetReturnData converts its reply.
            String Data = RFID_Option.LockGB(ComAddr, AdrTID);
             
            ret = RFIDReader.GetReturnData(Data);
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号
    public static int Lock_MatchTID(String ComAddr, int FPort, eLockAreaGB LockArea, eLockTypeGB LockType, String MatchTID) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + LockArea.GetNum() + "|" + LockType.GetNum();      
            // The TID match option uses the default start "0010" and a byte bit count of
            // MatchTID.length() * 4.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;                    
            ret =  RFIDReader.GetReturnData(RFID_Option.LockGB(ComAddr, AdrTID + "1," + MatchTIDOptionString));
        } catch (Exception ex) {

        }
        return ret;
    }
    
    //指定匹配TID号和访问密码
    public static int Lock_MatchTID(String ComAddr, int FPort, eLockAreaGB LockArea, eLockTypeGB LockType, String MatchTID, String Password) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + LockArea.GetNum() + "|" + LockType.GetNum();       
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID;               
            // The password section goes after the match section so the command ends with "&2," and
            // Password.
            String AdrTID1 = AdrTID + "1," + MatchTIDOptionString;     
            ret =  RFIDReader.GetReturnData(RFID_Option.LockGB(ComAddr, AdrTID1 + "&2," + Password));
        } catch (Exception ex) {

        }
        return ret;
    }

    //指定匹配EPC号和访问密码
    public static int Lock_MatchEPC(String ComAddr, int FPort, eLockAreaGB LockArea, eLockTypeGB LockType, String MatchEPC,String Password) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + LockArea.GetNum() + "|" + LockType.GetNum(); 
            
            // The EPC match option has the leading "10", the default start "0010", and a bit count
            // of 4 per character.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
   
            String AdrTID1 = AdrTID + "1," + MatchEPCOptionString;
            // The password is appended as a "&2," section after the match section.
            ret =  RFIDReader.GetReturnData(RFID_Option.LockGB(ComAddr, AdrTID1 + "&2," + Password));
        } catch (Exception ex) {

        }
        return ret;
    }

    //指定匹配EPC号
    public static int Lock_MatchEPC(String ComAddr, int FPort, eLockAreaGB LockArea, eLockTypeGB LockType, String MatchEPC) {
        int ret = -1;
        try {
            String AdrTID = FPort + "|" + LockArea.GetNum() + "|" + LockType.GetNum(); 
            
            // The EPC match option is the same as in the password overload, and no password
            // section is sent here.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;
              
            ret =  RFIDReader.GetReturnData(RFID_Option.LockGB(ComAddr, AdrTID + "1," + MatchEPCOptionString));
        } catch (Exception ex) {

        }
        return ret;
    }

    /*
    * 灭活标签
    */
    public static int DestroyGB(String ComAddr, int FPort, String DestroyPassword) throws InterruptedException {
        int ret =-1;
        try {
            // The kill command holds FPort and the kill password, separated by '|'.
            // DestroyPassword is sent as given, without trimming or checking.
            String AdrTID = FPort + "|" + DestroyPassword;     
            // RFID_Option.DestroyGB sends the kill command, and GetReturnData turns its reply into
            // the result.
            ret = RFIDReader.GetReturnData(RFID_Option.DestroyGB(ComAddr, AdrTID));
        } catch (Exception ex) {

        }
        return ret;
    }
    
    /*
    * 灭活标签
    */
    public static int Destroy_MatchEPC(String ComAddr, int FPort, String DestroyPassword, String MatchEPC) {
        int ret =-1;
        try {
            String AdrTID = FPort + "|" + DestroyPassword; 
            // The EPC match option has the leading "10", the default start "0010", and a byte bit
            // count of MatchEPC.length() * 4.
            String MatchEPCOptionString = "10" + "0010" + Helper_String.ByteToString((byte)(MatchEPC.length() * 4)) + MatchEPC;          
            ret = RFIDReader.GetReturnData(RFID_Option.DestroyGB(ComAddr, AdrTID + "1," + MatchEPCOptionString));
        } catch (Exception ex) {

        }
        return ret;
    }
    
    /**
     * Sends a kill command limited by a TID match option. Any exception gives -1, as in the other
     * methods.
     */
    public static int Destroy_MatchTID(String ComAddr, int FPort, String DestroyPassword, String MatchTID) {
        int ret =-1;
        try {
            String AdrTID = FPort + "|" + DestroyPassword;     
            // The TID match option has the leading "00", the default start "0010", and the
            // untrimmed MatchTID.
            String MatchTIDOptionString = "00" + "0010" + Helper_String.ByteToString((byte)(MatchTID.length() * 4)) + MatchTID; 
            // The "1," match section is added to the kill command before it is sent through
            // DestroyGB.
            ret = RFIDReader.GetReturnData(RFID_Option.DestroyGB(ComAddr, AdrTID + "1," + MatchTIDOptionString));	
        } catch (Exception ex) {

        }
        return ret;
    }

    
}
