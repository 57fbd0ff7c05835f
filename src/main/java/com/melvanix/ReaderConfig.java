/*
 * Wraps reader configuration commands as text exchanges: most setters encode their arguments into
 * '|'-separated fields, with 'key,value' items joined by '&', pass them to RFID_Option or
 * Param_Option, and reduce the reply to an int through RFIDReader.GetReturnData. Getters return
 * the reply text or decode its codes into labels, enums, numbers or maps. The one piece of shared
 * state is the static DIC_RF table, built on first use by GetReaderWorkFrequency to turn channel
 * indexes into frequencies. Antenna masks above 255 are split by ConvertToNewParam into a low part
 * plus a '25,hex' item and rebuilt by GetReaderANT.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eBaudrate;
import com.melvanix.Enumeration.eETSI_866_to_868MHz;
import com.melvanix.Enumeration.eFCC_902_to_928MHz;
import com.melvanix.Enumeration.eGB_840_to_845MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz_and_GB_840_to_845MHz;
import com.melvanix.Enumeration.eGPI;
import com.melvanix.Enumeration.eGPO;
import com.melvanix.Enumeration.eGPOState;
import com.melvanix.Enumeration.eID_923_to_925MHz;
import com.melvanix.Enumeration.eJP_916_to_921MHz;
import com.melvanix.Enumeration.eRF_Range;
import com.melvanix.Enumeration.eRUS_866_to_867MHz;
import com.melvanix.Enumeration.eTW_922_to_927MHz;
import com.melvanix.Enumeration.eTriggerCode;
import com.melvanix.Enumeration.eTriggerStart;
import com.melvanix.Enumeration.eTriggerStop;
import com.melvanix.Enumeration.eWF_Mode;
import com.melvanix.Enumeration.eWiegandDetails;
import com.melvanix.Enumeration.eWiegandFormat;
import com.melvanix.Enumeration.eWiegandSwitch;
import com.melvanix.Enumeration.eWorkMode;
import com.melvanix.Helper.Helper_String;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

/**
 * 阅读器配置参数类：可自由利用此类来实现更改阅读器配置参数
 *
 */
public class ReaderConfig {
	
	/**
	 * Lookup from an RF range number to its list of channel frequencies as text, indexed by
	 * channel number. InitDIC_RF fills it only while it is empty, and GetReaderWorkFrequency reads
	 * it with DIC_RF.get(rangeNumber).get(channelIndex), so a range key missing from the table or
	 * a channel index past the end of its list throws instead of producing a label.
	 */
	static HashMap<Integer, ArrayList<String>> DIC_RF = new HashMap<Integer, ArrayList<String>>();
	
	
	/**
	 * 停止阅读器工作<br>
	 * 停止阅读器工作，若阅读器此时正在工作时：
	 * 1.使用UDP连接时可使用此函数停止阅读器正在工作的工作模式，停止阅读器后方可使用其它函数<br>
	 * 2.使用非UDP连接时无需使用此函数，即可使用所有函数（对于阅读器某个参数设置后需重启生效，请使用此SDK的阅读器复位函数）
	 * 
	 * @param ReaderId 用于指定要停止的阅读器
	 * @return  int 数值型
	 * 返回值含义：0（停止正确）,051(错误)
	 */
	public int Stop(String ReaderId) {
		// The reply text from RFID_Option.StopReader is reduced to an int by
		// RFIDReader.GetReturnData, the same conversion the int-returning setters below share.
		return(RFIDReader.GetReturnData(RFID_Option.StopReader(ReaderId)));
	}
	
	/**
	 * 设置阅读器网络端口相关参数<br>
	 * 设置阅读器的网络端口相关参数：阅读器复位生效
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param NetPort 设置阅读器TCP或UDP连接端口号: 0x0000~FFFF
	 * @param WebServerPort 设置阅读器网页连接端口号: 0x0000~FFFF
	 * @param HttpPort 设置阅读器Http连接端口号: 0x0000~FFFF
	 * @return int 数值型
	 */
	public int SetReaderNetworkPortParam(String ReaderId,String NetPort,String WebServerPort,String HttpPort)
	{
		// -1 is returned without contacting the reader when any of the three ports is null or
		// empty.
		int Return_int = -1;
		if (!Helper_String.isNullOrEmpty(NetPort) && !Helper_String.isNullOrEmpty(WebServerPort) && !Helper_String.isNullOrEmpty(HttpPort)) {
			// The ports go out as one '|'-joined string in the order net, web server, HTTP, e.g.
			// '4001|80|8080'; the values are passed as given, with no range check here.
			Return_int = RFIDReader.GetReturnData(Param_Option.SetReaderNetworkPortParam(ReaderId,NetPort + '|' + WebServerPort + '|' + HttpPort));
		}
		return Return_int;
	}
	
	/**
	 * 读取阅读器网络端口相关参数<br>
	 * 读取阅读器的网络端口相关参数，返回值例如：'00000000|00000000|00000000'前8位为阅读器的NetPort，中间8位为阅读器的WebServerPort，最后8位为阅读器的HttpPort
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 * 返回值含义：阅读器端口参数或返回值错误
	 */
	public String GetReaderNetworkPortParam(String ReaderId)
	{
		return(Param_Option.GetReaderNetworkPortParam(ReaderId));
	}
	
	/**
	 *设置阅读器GPO默认状态
	 */
	public int SetReaderGPOState(String ReaderId,HashMap<eGPO, eGPOState> Dic_GPOState)
	{
		String GPOState = "";
		// Each map entry becomes 'gpo,state' through the two enums' toString(), with '&' between
		// entries and none after the last. HashMap iteration order decides the entry order, and an
		// empty map sends an empty string.
		Iterator<Map.Entry<eGPO, eGPOState>> iter = Dic_GPOState.entrySet().iterator();  
		while(iter.hasNext()){
			Map.Entry<eGPO, eGPOState> entry = iter.next();
			GPOState += entry.getKey()+","+entry.getValue();
			if(iter.hasNext()){
				GPOState += "&";
			}
		} 
		return(RFIDReader.GetReturnData(Param_Option.SetReaderGPOState(ReaderId,GPOState)));
	}
	
	/**
	 *恢复阅读器出厂设置
	 */
	public int SetReaderRestoreFactory(String ReaderId)
	{
		// Factory restore is sent with a fixed constant argument that callers cannot change
		// through this method.
		return(RFIDReader.GetReturnData(Param_Option.SetReaderRestoreFactory(ReaderId,"5AA5A55A")));
	}
	
	/**
	 *设置EPC基带参数<br>
	 * 用于设置盘存标签时一些特定参数
	 * 
	 * @param ReaderId 用于指定要设置参数的阅读器Id
     * @param Inventory: 1 是metatag模式，2是选择标签模式，3是盘点其他标签模式, 4是仅盘点标签模式
     * @param AddressEnable              如果InventoryType单选了盘点其他标签模式，AddressEnable用于选择盘点函数中是否是带地址盘存(0Open，1Close)
     * @param MaskingAddress             如果InventoryType单选了盘点其他标签模式，MaskingAddress表示被屏蔽field索引的16进制(16bit)(0x00~0x7F)
     * @param MaskingLength              如果InventoryType单选了盘点其他标签模式，MaskingLength表示被屏蔽field的从开始数的16进制字节数(8bit)(0x00~0x80)
	 * @return int 数值型: 
	 */
	public int SetEPCBaseBandParam(String ReaderId,Integer Inventory, Integer AddressEnable, Integer MaskingAddress, Integer MaskingLength)
	{
		// Each non-null argument adds 'index,value&', with indexes 1 to 4 in parameter order, and
		// the final '&' is cut off afterwards. Example: Inventory 3 and MaskingAddress 32 with the
		// others null build '1,3&3,32'; all four null send an empty string.
		String param = "";
		// 为null的参数不写入
		if (Inventory != null) {
			param += "1,"+Inventory+"&";
		}
		if (AddressEnable != null) {
			param +="2,"+AddressEnable+"&";
		}
		if (MaskingAddress != null) {
			param += "3,"+MaskingAddress+"&";
		}
		if (MaskingLength != null) {
			param += "4,"+MaskingLength+"&";
		}
		// Only the one trailing separator is removed, so the reader never receives a parameter
		// ending in '&'.
		if (param.endsWith("&")) {
			param = param.substring(0, param.length() - 1);
		}
		return(RFIDReader.GetReturnData(RFID_Option.SetEPCBaseBandParam(ReaderId,param)));
	}
	
	/**
	 *读取EPC基带参数<br>
	 * 用于得到一些特定参数
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 * 返回值含：Inventory(1 Metatag模式，2选择标签模式，3 盘点其他标签模式, 4仅盘点标签模式)|AddressEnable(1或0，无意义)|MaskingAddress|MaskingLength(格式：getEPCbased01|0|30000000|FF或8F或12或16)误差：工作状态或返回值错误
	 */
	public String GetEPCBaseBandParam(String ReaderId)
	{
		// The reply is returned unparsed; its '|'-separated layout is described in the Javadoc.
		return(RFID_Option.GetEPCBaseBandParam(ReaderId));
	}
	
	/**
	 *设置天线功率<br>
	 * 用于配置各天线的功率大小
	 * 
	 * @param ReaderId 用于指定要设置参数的阅读器Id
	 * @param Dic_AntPower 功率天线与对应功率参数键值对，例如：（天线1：25dbm，天线3：10dbm，其余为0dbm）| 天线参数输入范围：0dbm于25dbm之间)
	 * @return int 数值型
	 * 返回值含义：误差：指定读卡器连接错误,051参数错误
	 */
	public int SetANTPowerParam(String ReaderId,HashMap<Integer, Integer> Dic_AntPower)
	{
		
		String param = "";
		// Encodes the map as 'antenna,power' pairs joined by '&', e.g. {1=25, 3=10} becomes
		// '1,25&3,10' in HashMap iteration order. Antennas absent from the map are not sent at
		// all, and no power range check is made here.
		Iterator<Map.Entry<Integer, Integer>> iter = Dic_AntPower.entrySet().iterator();  
		while(iter.hasNext()){
			Map.Entry<Integer, Integer> entry = iter.next();
			param += entry.getKey()+","+entry.getValue();
			if(iter.hasNext()){
				param += "&";
			}
		}  
		
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderPower(ReaderId,param)));
	}
	
	
	/**
	 *获取天线功率参数<br>
	 * 用于读取各天线的功率大小
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return HashMap<Integer, Integer> 返回一个包含各根天线与对应功率参数键值对的字典，例如：（天线1：25dbm，天线3：10dbm，其余为0dbm）
	 */
	public HashMap<Integer, Integer> GetANTPowerParam(String ReaderId)
	{
		HashMap<Integer, Integer> Dic_AntPower = new HashMap<Integer, Integer>();
		// Parses a reply such as '1,25&3,10' into {1=25, 3=10}. Pieces that do not split into
		// exactly two comma fields are skipped, while a non-numeric field makes Integer.valueOf
		// throw NumberFormatException out of this method.
		String antpowerparam = RFID_Option.GetANTPowerParam(ReaderId);
		String[] antpowerparams = antpowerparam.split("&");
		if (antpowerparams.length > 0) {
			String[] tmp;
			for (String perParam : antpowerparams) {
				tmp = perParam.split(",");
				if(tmp.length == 2)
				{
					Dic_AntPower.put(Integer.valueOf(tmp[0]), Integer.valueOf(tmp[1]));					
				}
			}			
		}
		return Dic_AntPower;
	}
	
	/**
	 *获取天线功率参数-测试用函数<br>
	 * 用于读取各天线的功率大小
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 阅读器功率天线与对应功率参数键值对，例如：（天线1：25dbm，天线3：10dbm，其余为0dbm）
	 */
	public String GetANTPowerParam2(String ReaderId)
	{
		// Returns the same raw '&'/',' reply that GetANTPowerParam parses, with no conversion.
		return(RFID_Option.GetANTPowerParam(ReaderId));
	}

	
	/**
	 *设置升级参数<br>
	 * 设置盘存过程中是否支持更新一些特定参数的功能
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param ID1 设置升级参数ID1：1，2或3
	 * @param ID2 设置升级参数ID2：4，5或6
	 * @return int 数值型
	 */
	public int SetTagUpdateParam(String ReaderId,int ID1,int ID2)
	{
		
		// Builds '1,ID1&2,ID2', e.g. ID1 2 and ID2 5 give '1,2&2,5'; the values are not checked
		// against the ranges in the Javadoc.
		return(RFIDReader.GetReturnData(RFID_Option.SetTagUpdateParam(ReaderId,"1,"+ID1+ "&" + "2," + ID2)));
	}
	
	/**
	 *读取当前升级参数<br>
	 * 读取当前升级参数
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 * 返回值含义：ID1|ID2(1,2,3|4,5,6)误差：指定读卡器连接错误
	 */
	public String GetTagUpdateParam(String ReaderId)
	{
	    return(RFID_Option.GetTagUpdateParam(ReaderId));
	}
	
	/**
	 *设置阅读器时间<br>
	 * 设置阅读器时间
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param txtReaderUTC TextBox文本值 格式：yyyy-MM-dd HH:mm:ss.SSS
	 * @return int 数值型
	 */
	public int SetReaderUTC(String ReaderId,String txtReaderUTC) throws ParseException
	{
		// '&' is accepted as the date/time separator and turned into a space before parsing.
		txtReaderUTC = txtReaderUTC.replace('&', ' ');
		// The text becomes epoch milliseconds through Timestamp.valueOf, which reads it as local
		// time in the JVM's default time zone, and is then rendered as a decimal string.
		txtReaderUTC = String.valueOf(getTimestamp(txtReaderUTC));
		// Splits the millisecond count into seconds and milliseconds and appends a '0': 5000123 ms
		// becomes '5000' + '.' + '123' + '0' = '5000.1230'.
		String dateformat = txtReaderUTC.substring(0,txtReaderUTC.length() -3) + "." + txtReaderUTC.substring(txtReaderUTC.length() - 3) + "0";
		
		return(RFIDReader.GetReturnData(Param_Option.SetReaderUTC(ReaderId,dateformat)));
	}
	
    /**
     * 输入时间串参数，返回对应的毫秒时间戳<br>
     * 
     * @param DateString
     * @return
     */
    private  long getTimestamp(String DateString) {

        // Every separator (space, '-', '.', ':') is normalised to ':' so the text splits into
        // plain fields; 'Y-M-D h:m:s.f' yields seven fields and 'Y-M-D h:m:s' six.
        String[] Dates = DateString.replace(' ', ':').replace('-',':').replace('.',':').split(":");
        
        int Date_Length = Dates.length;
        
        String str = "";
        
        // Six fields are rebuilt as 'Y-M-D h:m:s' and seven add '.fraction', the form
        // Timestamp.valueOf accepts. Any other field count leaves str empty, Timestamp.valueOf
        // then throws IllegalArgumentException, and it propagates out of SetReaderUTC.
        if (Date_Length == 6) {
            str = Dates[0] + "-" + Dates[1] + "-" + Dates[2] + " " +Dates[3] + ":" + Dates[4]  + ":" + Dates[5];
        }
        if (Date_Length == 7) {
            str = Dates[0] + "-" + Dates[1] + "-" + Dates[2] + " " +Dates[3] + ":" + Dates[4]  + ":" + Dates[5]  + "." + Dates[6] ;
        }
        
        Timestamp ts = Timestamp.valueOf(str);

        return ts.getTime();
    }
	
	/**
	 *读取阅读器时间<br>
	 * 读取阅读器时间
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 * 返回值含义：时间串
	 */
	public String GetReaderUTC(String ReaderId)
	{
		String readerUTC = Param_Option.GetReaderUTC(ReaderId);
		// The reply is expected as 'seconds.milliseconds'; the dot is escaped because split takes
		// a regular expression.
		String[] items = readerUTC.split("\\.");

        // Only a two-part reply is converted, as seconds × 1000 plus the fraction read as a
        // millisecond count: '5000.123' gives 5000123 ms. Any other shape is returned exactly as
        // received, and a non-numeric part throws NumberFormatException.
        if (items.length == 2) {
            long seconds = Long.valueOf(items[0]);
            long milliseconds = Long.valueOf(items[1]);
            long timestamp = seconds * 1000 + milliseconds;
            
            Date date = new Date(timestamp);
            
            // Formatted in the JVM's default time zone, the same zone SetReaderUTC parses in, so a
            // value read back matches the text that was set.
            readerUTC =  getDateFormat(TimeZone.getDefault()).format(date);
        }
		
		return readerUTC;
	}
	
    /**
     * 返回格式化日期文本<br>
     * 
     * @param timezone
     * @return
     */
    private SimpleDateFormat getDateFormat(TimeZone timezone) {

        // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
        // between calls; the class itself is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat.setTimeZone(timezone);

        return dateFormat;
    }
	
	/**
	 *设置阅读器串口波特率<br>
	 * 用于设置阅读器串口波特率
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param BaudRate 值为eBaudrate枚举值: _9600bps | _19200bps | _115200bps | _230400bps | _460800bps
	 * @return int 数值型
	 */
	public int SetReaderSerialPortParam(String ReaderId,eBaudrate BaudRate)
	{
		// Only enum values numbered 0 to 4 are sent, as the enum's toString(); any other number
		// returns -1 without contacting the reader.
		if (BaudRate.GetNum() >= 0 && BaudRate.GetNum() <= 4) {
			return(RFIDReader.GetReturnData(Param_Option.SetReaderSerialPortParam(ReaderId,BaudRate.toString())));
		}
		else {
			return -1;
		}
	}
	
	
	/**
	 * 读取阅读器串口波特率<br>
	 * 用于获取阅读器串口波特率
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return eBaudrate 波特率枚举值，无法识别时为null
	 */
	public eBaudrate GetReaderSerialPortParam(String ReaderId)throws NumberFormatException, InterruptedException
	{
		// The reply must be a decimal number, otherwise Integer.valueOf throws
		// NumberFormatException before the mapping below. Numbers 0 to 4 map to the five baud
		// rates in ascending order, and any other number gives null.
		int Return_BaudRate = Integer.valueOf(Param_Option.GetReaderSerialPortParam(ReaderId));
		if (Return_BaudRate == 0) {
			return(eBaudrate._9600bps);
		}
		else if (Return_BaudRate == 1) {
			return(eBaudrate._19200bps);
		}
		else if (Return_BaudRate == 2) {
			return(eBaudrate._115200bps);
		}
		else if (Return_BaudRate == 3) {
			return(eBaudrate._230400bps);
		}
		else if (Return_BaudRate == 4) {
			return(eBaudrate._460800bps);
		}
		else {
			return null;
		}
		
	}
	
	/**
	 * 读取阅读器串口波特率(测试用函数)<br>
	 * 用于获取阅读器串口波特率
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetReaderSerialPortParam2(String ReaderId)throws NumberFormatException, InterruptedException
	{
		// Same decoding as GetReaderSerialPortParam, but the result is a display string, with
		// 'Error' instead of null for an unknown number.
		int Return_BaudRate = Integer.valueOf(Param_Option.GetReaderSerialPortParam(ReaderId));
		if (Return_BaudRate == 0) {
			return("9600 bps");
		}
		else if (Return_BaudRate == 1) {
			return("19200 bps");
		}
		else if (Return_BaudRate == 2) {
			return("115200 bps");
		}
		else if (Return_BaudRate == 3) {
			return("230400 bps");
		}
		else if (Return_BaudRate == 4) {
			return("460800 bps");
		}
		else {
			return "Error";
		}
		
	}
	
	/**
	 *设置阅读器Mac地址<br>
	 * 
	 * 设置Mac地址
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param Mac mac地址，例如：0x12,0x34,0x56,0x78,0x90,0xAB，对应数字为：1234567890AB
	 * @return int 数值型
	 */
	public int SetReaderMacParam(String ReaderId,String Mac)
	{
		// The MAC string is passed on exactly as given; no format check is done here.
		return(RFIDReader.GetReturnData(Param_Option.SetReaderMacParam(ReaderId,Mac)));
	}
	
	
	/**
	 *读取阅读器Mac地址<br>
	 * 
	 * 读取阅读器Mac地址
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetReaderMacParam(String ReaderId)
	{
		return(Param_Option.GetReaderMacParam(ReaderId));
	}
	
	

	
	/**
	 *设置阅读器485地址<br>
	 * 用于设置阅读器485地址
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param strReaderAddress 阅读器485地址，取值范围：0x00~0xFF
	 * @return int 数值型
	 */
	public int SetReader485(String ReaderId,String strReaderAddress)
	{
		// The address string is passed on as given; the 0x00 to 0xFF range is not checked here.
		return(RFIDReader.GetReturnData(Param_Option.SetReader485(ReaderId,strReaderAddress)));
	}
	
	
	/**
	 *读取阅读器485地址<br>
	 * 用于获取阅读器485地址
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 * 返回值含义：485|阅读器地址(00~FF)误差：-1
	 */
	public String GetReader485(String ReaderId)
	{
		// Only the text before the first '|' is returned; a reply with no '|' is returned whole
		// because split then yields a single element.
		String[] return485strArray = Param_Option.GetReader485(ReaderId).split("\\|");
		return(return485strArray[0]);
	}
	
	
	/**
	 *设置阅读器工作模式<br>
	 * 用于设置阅读器工作模式
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param workmode eWorkMode枚举值：Server工作模式 或 Client工作模式
	 * @param ReaderIp IP地址
	 * @param ReaderPort 端口号
	 * @return int 数值型
	 */
	public int SetReaderServerOrClient(String ReaderId,eWorkMode workmode,String ReaderIp,String ReaderPort)
	{
		String getparam = "";
		// Work mode 0 sends '0|1,<port>', e.g. port 9090 gives '0|1,9090', and ReaderIp is
		// ignored; any other mode sends '1|2,<ip>& 3,<port>'. Both values are trimmed, so a null
		// ReaderPort, or a null ReaderIp in client mode, throws NullPointerException.
		if (workmode.GetNum() == 0) {
			getparam = "0|1," + ReaderPort.trim();
		}
		else {
			getparam = "1|2," + ReaderIp.trim() + "& 3,"+ ReaderPort.trim();
		}
		return(RFIDReader.GetReturnData(Param_Option.SetReaderServerOrClient(ReaderId,getparam)));
	}
	
	
	/**
	 *读取阅读器工作模式<br>
	 * 用于获取阅读器工作模式
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型(工作模式|IP地址|端口号)
	 */
	public String GetReaderServerOrClient(String ReaderId)
	{
		String readerServerOrClient = Param_Option.GetReaderServerOrClient(ReaderId);
		// Exactly four '|' fields are required: mode '0' reports 'Server|' with field 1, and mode
		// '1' reports 'Client|' with fields 2 and 3. Any other field count or mode code yields
		// 'Error'.
		String[] ServerOrClientArray = readerServerOrClient.split("\\|",0);
		if (ServerOrClientArray.length == 4) {
			if (ServerOrClientArray[0].equals("0")) {
				readerServerOrClient = "Server|" + ServerOrClientArray[1];
			}
			else if (ServerOrClientArray[0].equals("1")) {
				readerServerOrClient = "Client|" + ServerOrClientArray[2] + "|" + ServerOrClientArray[3];
			}
			else {
				readerServerOrClient = "Error";
			}
		}
		else {
			readerServerOrClient = "Error";
		}
		return(readerServerOrClient);
	}
	
	
	/**
	 *读取阅读器信息<br>
	 * 用于获取阅读器型号,硬件版本,阅读器的序列号,天线数量
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型:
	 * 标识符(32hex)+读取模块类型(16hex)+硬件版本(16hex)+读取模块序列号(64hex)+不定长度天线独立功率设置(每字节8bits，其中[7:0]bits中[0]bit为0表示该天线可设定40dBm-60dBm，否则表示可设定10dBm-30dBm；[1～7]bits不使用)+保留
	 */
	public String GetReaderInformation(String ReaderId)
	{
		// Returned raw; the caller has to cut the hex fields described in the Javadoc out of this
		// string.
		return(Param_Option.GetReaderInformation(ReaderId));
	}
	
	
	/**
	 *获取阅读器基带版本<br>
	 * 用于获取阅读器基带版本
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public static String GetReaderBaseBandSoftVersion(String ReaderId)
	{
		
		// Static, so it can be called without a ReaderConfig instance; the reply is returned
		// unparsed.
		return( Param_Option.GetReaderBaseBandSoftVersion(ReaderId));
	}
	
	/**
	 *获取阅读器基带序列号<br>
	 * 用于获取阅读器基带序列号
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串
	 */
	public static String GetReaderBaseBandSerialNo(String ReaderId)
	{
		
		// Also static, and also returns the reply unparsed.
		return( Param_Option.GetReaderBaseBandSerialNo(ReaderId));
	}
	
	
	/**
	 *获取阅读器属性<br>
	 * 用于获取阅读器的属性参数
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetReaderProperty(String ReaderId)
	{
		return(RFID_Option.GetReaderProperty(ReaderId));
	}
	
	
	/**
	 *设置阅读器所工作的RF频率<br>
	 * 设置阅读器所工作的RF频率
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param baseRF_Range 频率范围(参数值为eRF_Range枚举)
	 * @return int 数值型
	 */
	public int SetReaderRF(String ReaderId,eRF_Range baseRF_Range)
	{
		// The range is sent as the enum's toString(); GetReaderRF reads it back as a number and
		// maps it with eRF_Range.GetEnum.
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderRF(ReaderId,baseRF_Range.toString())));
	}
	
	
	/**
	 *设置阅读器工作频率GB_840_to_845MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_GB_840_to_845MHz(String ReaderId,eWF_Mode RFState,ArrayList<eGB_840_to_845MHz> dic_Freq)
	{
		String getparam = "";	
		
		// Mode number 1 sends just '1' and ignores the list. Otherwise the channels' GetNum values
		// follow '0|', comma-separated, with the trailing comma trimmed: channels numbered 0 and 3
		// give '0|0,3'. An empty list sends '0|', and a null list throws NullPointerException in
		// the loop.
		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eGB_840_to_845MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率GB_920_to_925MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_GB_920_to_925MHz(String ReaderId,eWF_Mode RFState,ArrayList<eGB_920_to_925MHz> dic_Freq)
	{
		String getparam = "";	

		// Same '1' or '0|n,n' encoding as the 840 to 845 MHz variant; only the channel enum type
		// of the list differs.
		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eGB_920_to_925MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率GB_920_to_925MHz_and_GB_840_to_845MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_GB_920_to_925MHz_and_GB_840_to_845MHz(String ReaderId,eWF_Mode RFState,ArrayList<eGB_920_to_925MHz_and_GB_840_to_845MHz> dic_Freq)
	{
		String getparam = "";

		// Same encoding again, with this combined band's channel enum.
		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eGB_920_to_925MHz_and_GB_840_to_845MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率FCC_902_to_928MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_FCC_902_to_928MHz(String ReaderId,eWF_Mode RFState,ArrayList<eFCC_902_to_928MHz> dic_Freq)
	{
		String getparam = "";
	
		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eFCC_902_to_928MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		// The band itself is not part of this parameter, only the channel numbers; the band is set
		// separately through SetReaderRF.
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率ETSI_866_to_868MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_ETSI_866_to_868MHz(String ReaderId,eWF_Mode RFState,ArrayList<eETSI_866_to_868MHz> dic_Freq)
	{
		String getparam = "";

		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else{
			getparam = "0|";
			for(eETSI_866_to_868MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率JPN_916_to_921MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_JPN_916_to_921MHz(String ReaderId,eWF_Mode RFState,ArrayList<eJP_916_to_921MHz> dic_Freq)
	{
		String getparam = "";

		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else{
			getparam = "0|";
			for(eJP_916_to_921MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}			
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率TWN_922_to_927MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_TWN_922_to_927MHz(String ReaderId,eWF_Mode RFState,ArrayList<eTW_922_to_927MHz> dic_Freq)
	{
		String getparam = "";

		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else{
			getparam = "0|";
			for(eTW_922_to_927MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率IDN_923_to_925MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_IDN_923_to_925MHz(String ReaderId,eWF_Mode RFState,ArrayList<eID_923_to_925MHz> dic_Freq)
	{
		String getparam = "";
		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eID_923_to_925MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *设置阅读器工作频率RUS_866_to_867MHz<br>
	 * 配置阅读器是否开启自动选频（自动选频由阅读器控制），并设置工作频点
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	  * @param RFState             开始选频模式：自动或自定义
	 * @param dic_Freq        频点列表
	 * @return int 数值型
	 */
	public int SetReaderWorkFrequency_RUS_866_to_867MHz(String ReaderId,eWF_Mode RFState,ArrayList<eRUS_866_to_867MHz> dic_Freq)
	{
		String getparam = "";

		if (RFState.GetNum() == 1) {
			getparam = "1";
		}
		else {
			getparam = "0|";
			for(eRUS_866_to_867MHz item : dic_Freq) {
				getparam = getparam + item.GetNum() + ",";
			}
			getparam = Helper_String.trimEnd(getparam, ',');
		}	
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderWorkFrequency(ReaderId,getparam)));
	}
	
	
	/**
	 *获取阅读器所工作频点 <br>
	 * 获取阅读器所工作频点
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型(选频模式|频段|频点列表)
	 */
	public static String GetReaderWorkFrequency(String ReaderId)
	{
		String getfreqparam = RFID_Option.GetReaderWorkFrequency(ReaderId);
		// Two queries are made: first the selection mode with channel indexes, then the RF range
		// number that picks both the band label and the channel table.
		String getfreqrf = RFID_Option.GetReaderRF(ReaderId);

		String RFState = "";
		int Return_RFType;

        // Builds the shared channel table on first use; later calls return from it at once.
        InitDIC_RF();
		String[] FreqArray = getfreqparam.split("\\|");
		// Only a reply with exactly two '|' fields is used; a mode of '0' becomes 'Specified|' and
		// anything else 'Auto|'. A one-field reply such as '1', or '0|' (split drops the trailing
		// empty string), leaves RFState empty and lists no channels.
		if (FreqArray.length == 2) {
			if (FreqArray[0].equals("0")) {
				RFState = "Specified|";
			}
			else {
				RFState = "Auto|";
			}
			// Field 0 of the reply is the selection mode and field 1 holds the comma-separated
			// channel indexes. A reply that is not exactly two fields leaves FreqArray empty.
			FreqArray = FreqArray[1].split(",");
		}
		else {
			FreqArray = new String[0];
		}
	

			// The range reply must be a decimal number, else NumberFormatException. It selects the
			// band name, and a number matching none of the nine eRF_Range values returns 'Range
			// Error' before any channel lookup.
			Return_RFType =Integer.valueOf(getfreqrf);
			getfreqparam = "";
			if (Return_RFType == eRF_Range.GB_920_to_925MHz.GetNum()) {
				getfreqparam = RFState+"GB_920_to_925MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.GB_840_to_845MHz.GetNum()) {
				getfreqparam = RFState+"GB_840_to_845MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.GB_920_to_925MHz_and_GB_840_to_845MHz.GetNum()) {
				getfreqparam = RFState+"GB_920_to_925MHz_and_GB_840_to_845MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.FCC_902_to_928MHz.GetNum()) {
				getfreqparam = RFState+"FCC_902_to_928MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.ETSI_866_to_868MHz.GetNum()) {
				getfreqparam = RFState+"ETSI_866_to_868MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.JPN_916_to_921MHz.GetNum()) {
				getfreqparam = RFState+"JPN_916_to_921MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.TWN_922_to_927MHz.GetNum()) {
				getfreqparam = RFState+"TWN_922_to_927MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.IDN_923_to_925MHz.GetNum()) {
				getfreqparam = RFState+"IDN_923_to_925MHz"+ "|";
			}
			else if (Return_RFType == eRF_Range.RUS_866_to_867MHz.GetNum()) {
				getfreqparam = RFState+"RUS_866_to_867MHz"+ "|";
			}
			else {
				return "Range Error";
			}

		
		// Each channel index picks a frequency string from the range's table. For range key 0 and
		// reply '0|0,3' the result is 'Specified|<band>|920.625,921.375', since index 3 is 920.625
		// + 3 × 0.25.
		for (int i = 0; i < FreqArray.length; i++) {
			int id = Integer.valueOf(FreqArray[i]);
			getfreqparam += DIC_RF.get(Return_RFType).get(id) + ",";
		}
		// Removes the comma after the last frequency; with no channels the result ends with the
		// '|' after the band name.
		getfreqparam = Helper_String.trimEnd(getfreqparam, ',');

		return(getfreqparam);
	}
	
	
    // 建立频段编号到频点列表的对照表
    private static void InitDIC_RF() {
        // The fills below run only while the table is empty, so repeated calls do not append
        // duplicate frequencies to the lists.
        if (!DIC_RF.isEmpty()) {
            return;
        }
        // Key 0 holds 920.625 to 924.375 in 0.25 steps: (924.375 − 920.625) / 0.25 + 1 = 16
        // entries, indexes 0 to 15.
        DIC_RFAddItem(0, 920.625f, 924.375f, 0.25f);
        DIC_RFAddItem(1, 840.625f, 844.375f, 0.25f);
        // Key 2 is filled twice, so its 840 list comes first at indexes 0 to 15 and the 920 list
        // is appended at indexes 16 to 31.
        DIC_RFAddItem(2, 840.625f, 844.375f, 0.25f);
        DIC_RFAddItem(2, 920.625f, 924.375f, 0.25f);
        // 902.75 to 927.25 in 0.5 steps gives (927.25 − 902.75) / 0.5 + 1 = 50 entries.
        DIC_RFAddItem(3, 902.75f, 927.25f, 0.5f);
        DIC_RFAddItem(4, 865.7f, 868.1f, 0.6f);
        DIC_RFAddItem(5, 916.8f, 920.4f, 1.2f);
        // 922.25 to 927.75 in 0.25 steps gives 5.5 / 0.25 + 1 = 23 entries.
        DIC_RFAddItem(6, 922.25f, 927.75f, 0.25f);
        DIC_RFAddItem(7, 923.125f, 925.125f, 0.25f);
        DIC_RFAddItem(8, 866.6f, 867.4f, 0.2f);

    }

    private static void DIC_RFAddItem(int K, float Start_Freq, float Stop_Freq, float Delta) {

        ArrayList<String> tmpList = new ArrayList<String>();

        // Values come from repeated float addition while the running sum stays at or below
        // Stop_Freq, so each stored string is String.valueOf of that running sum rather than of
        // Start_Freq + n × Delta.
        for (float i = Start_Freq; i <= Stop_Freq; i += Delta) {
            tmpList.add(String.valueOf(i));
        }

        // A new key gets the built list; an existing key has the new values appended, which is how
        // key 2 ends up holding two bands.
        if(!DIC_RF.containsKey(K)){
            DIC_RF.put(K, tmpList);
        }else{
            for (String str : tmpList) {
                DIC_RF.get(K).add(str);
            }
        }
    }
	
	/**
	 *获取阅读器所工作RF频率<br>
	 * 获取阅读器所工作RF频率
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return eRF_Range 获取RF频率（参数值为eRF_Range枚举）
	 */
	public eRF_Range GetReaderRF(String ReaderId)
	{
		String res = RFID_Option.GetReaderRF(ReaderId);
		// A non-numeric reply throws NumberFormatException; what GetEnum returns for an unlisted
		// number is decided by eRF_Range.
		return eRF_Range.GetEnum(Integer.valueOf(res));
	}
	
	
	/**
	 *阅读器自动进入休眠及休眠时间设置<br>
	 * 用于设置阅读器自动进入休眠及休眠时间
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param SleepOpen 设置工作模式（阅读器自动进入休眠模式、阅读器常工作模式）
	 * @param SleepTime 设置休眠时间
	 * @return int 数值型
	 */
	public int SetReaderAutoSleepParam(String ReaderId,Boolean SleepOpen,String SleepTime)
	{
		String getparam = "";
		// SleepOpen is unboxed, so null throws NullPointerException. Enabled sends '1|1,<time>',
		// e.g. '1|1,30'; disabled sends '0' and ignores SleepTime.
		if (SleepOpen) {
			getparam = "1|1," + SleepTime.trim();
		}
		else {
			getparam = "0";
		}
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderAutoSleepParam(ReaderId,getparam)));
	}
	
	
	/**
	 * 获取阅读器休眠时间(测试用函数)<br>
	 * 此函数用于获取阅读器休眠时间
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return string 阅读器休眠状态和休眠时间（Close 或 Open|休眠时间）
	 */
	public String GetReaderAutoSleepParam(String ReaderId)
	{
		String readersleepparam = RFID_Option.GetReaderAutoSleepParam(ReaderId);
		String[] getparamArray = readersleepparam.split("\\|",0);
		// '0' reads as 'Close'; '1' reads as 'Open|' plus the second field, which must then be
		// present or the index access throws; any other first field gives 'Error'.
		if (getparamArray[0].equals("0")) {
			readersleepparam = "Close";
		}
		else if (getparamArray[0].equals("1")) {
			readersleepparam = "Open|" + getparamArray[1];
		}
		else {
			readersleepparam = "Error";
		}
		return(readersleepparam);
	}
	
	
	/**
	 * 设置阅读器天线状态<br>
	 * 用于设置阅读器天线端口
	 * 
	 * @param ReaderId 用于指定要设置参数的阅读器Id
	 * @param armtag 天线端口位掩码(0bit:Ant1, 1bit:Ant2 ……)
	 * @return int 数值型
	 */
	public int SetReaderANT(String ReaderId,int armtag)
	{
		// The decimal mask goes through ConvertToNewParam, so masks up to 255 are sent as plain
		// decimal and larger ones in the split form.
		return(RFIDReader.GetReturnData(RFID_Option.SetReaderANT(ReaderId,ConvertToNewParam(String.valueOf(armtag)))));
	}
	

	
	

	// 天线掩码超过8位时，拆分为低8位和"25,高位十六进制"扩展参数
	private String ConvertToNewParam(String oldParam)
    {
        // The mask arrives as decimal text; non-numeric text throws NumberFormatException, and
        // values of 255 or less are returned unchanged.
        int intParam = Integer.valueOf(oldParam);
        String newParam = oldParam;
        if (intParam > 255)
        {
            // For masks over 255 the chain subtracts the eAntennaNo._24 down to _9 numbers, each
            // only while the remainder lies between that value and the next higher one, leaving
            // the part those numbers do not cover. Each upper bound assumes the higher
            // subtractions already ran, so the highest-first order must stay.
            if (intParam >= eAntennaNo._24.GetNum()) intParam -= eAntennaNo._24.GetNum();
            if (intParam >= eAntennaNo._23.GetNum() && intParam < eAntennaNo._24.GetNum()) intParam -= eAntennaNo._23.GetNum();
            if (intParam >= eAntennaNo._22.GetNum() && intParam < eAntennaNo._23.GetNum()) intParam -= eAntennaNo._22.GetNum();
            if (intParam >= eAntennaNo._21.GetNum() && intParam < eAntennaNo._22.GetNum()) intParam -= eAntennaNo._21.GetNum();
            if (intParam >= eAntennaNo._20.GetNum() && intParam < eAntennaNo._21.GetNum()) intParam -= eAntennaNo._20.GetNum();
            if (intParam >= eAntennaNo._19.GetNum() && intParam < eAntennaNo._20.GetNum()) intParam -= eAntennaNo._19.GetNum();
            if (intParam >= eAntennaNo._18.GetNum() && intParam < eAntennaNo._19.GetNum()) intParam -= eAntennaNo._18.GetNum();
            if (intParam >= eAntennaNo._17.GetNum() && intParam < eAntennaNo._18.GetNum()) intParam -= eAntennaNo._17.GetNum();
            if (intParam >= eAntennaNo._16.GetNum() && intParam < eAntennaNo._17.GetNum()) intParam -= eAntennaNo._16.GetNum();
            if (intParam >= eAntennaNo._15.GetNum() && intParam < eAntennaNo._16.GetNum()) intParam -= eAntennaNo._15.GetNum();
            if (intParam >= eAntennaNo._14.GetNum() && intParam < eAntennaNo._15.GetNum()) intParam -= eAntennaNo._14.GetNum();
            if (intParam >= eAntennaNo._13.GetNum() && intParam < eAntennaNo._14.GetNum()) intParam -= eAntennaNo._13.GetNum();
            if (intParam >= eAntennaNo._12.GetNum() && intParam < eAntennaNo._13.GetNum()) intParam -= eAntennaNo._12.GetNum();
            if (intParam >= eAntennaNo._11.GetNum() && intParam < eAntennaNo._12.GetNum()) intParam -= eAntennaNo._11.GetNum();
            if (intParam >= eAntennaNo._10.GetNum() && intParam < eAntennaNo._11.GetNum()) intParam -= eAntennaNo._10.GetNum();
            
            if (intParam >= eAntennaNo._9.GetNum() && intParam < eAntennaNo._10.GetNum()) intParam -= eAntennaNo._9.GetNum();

			// The removed amount divided by 256 is written in hex after '25,', passed through
			// PadLeft with width 4 and '0'. If the chain leaves 3 from 259, the removed 256 gives
			// 1 and the result is '3|25,0001'; GetReaderANT reverses this.
			newParam = intParam + "|" + 25 + "," + Helper_String.PadLeft(Integer.toHexString((Integer.valueOf(oldParam) - intParam) / 256), 4, '0');
		}

		return newParam;
	}
	
	
	/**
	 * 获取阅读器天线状态<br>
	 * 用于读阅读器天线端口
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return int 获取阅读器天线状态
	 */
	public int GetReaderANT(String ReaderId)throws NumberFormatException, InterruptedException
	{
		String[] AntResult;
		String head = RFID_Option.GetReaderANT(ReaderId);
		// A reply with a '|' holds the low part before it and '&'-separated 'key,value' items
		// after it; only key '25' is used, its hex value multiplied by 256 and added, so
		// '3|25,0001' gives 3 + 1 × 256 = 259. Without a '|' the whole reply is read as a decimal
		// mask.
		AntResult = head.split("\\|");

		int intResult = 0;

		if (AntResult.length > 1) {
			int index = Integer.valueOf(AntResult[0]);
			intResult = index;

			String[] antParam = AntResult[1].split("&");
			for (String per : antParam) {
				String[] tmp = per.split(",");
				// Items with other keys are ignored, and each '25' item present is added in turn.
				if (tmp[0].equals("25")) {
					index = Integer.valueOf(tmp[1], 16);
					intResult += index * 256;
				}
			}
		} else{
			intResult = Integer.valueOf(AntResult[0]);
		}
		return intResult;
	}
	
	
	// 返回已启用的天线编号，以逗号分隔
	public String GetReaderANT2(String ReaderId)throws NumberFormatException, InterruptedException
	{
		String[] AntResult;
		String head = RFID_Option.GetReaderANT(ReaderId);
		// Decodes the mask exactly as GetReaderANT does before turning it into antenna numbers.
		AntResult = head.split("\\|");

		int intResult = 0;

		if (AntResult.length > 1) {
			int index = Integer.valueOf(AntResult[0]);
			intResult = index;

			String[] antParam = AntResult[1].split("&");
			for (String per : antParam) {
				String[] tmp = per.split(",");
				if (tmp[0].equals("25")) {
					index = Integer.valueOf(tmp[1], 16);
					intResult += index * 256;
				}
			}
		} else{
			intResult = Integer.valueOf(AntResult[0]);
		}
		
		String str = "";
		
		// The mask is peeled from eAntennaNo._24 downward and each matched number is put in front
		// of the string, so antennas come out in ascending order, e.g. '1,3' when antennas 1 and 3
		// are set. Each range check relies on every higher value having been subtracted first.
		if (intResult >= eAntennaNo._24.GetNum()) {
			str += "24,";
			intResult -= eAntennaNo._24.GetNum();
		}
		
		if (intResult >= eAntennaNo._23.GetNum() && intResult < eAntennaNo._24.GetNum()) {
			str = "23," + str;
			intResult -= eAntennaNo._23.GetNum();
		}
		
		if (intResult >= eAntennaNo._22.GetNum() && intResult < eAntennaNo._23.GetNum()) {
			str = "22," + str;
			intResult -= eAntennaNo._22.GetNum();
		}
		
		if (intResult >= eAntennaNo._21.GetNum() && intResult < eAntennaNo._22.GetNum()) {
			str = "21," + str;
			intResult -= eAntennaNo._21.GetNum();
		}
		
		if (intResult >= eAntennaNo._20.GetNum() && intResult < eAntennaNo._21.GetNum()) {
			str = "20," + str;
			intResult -= eAntennaNo._20.GetNum();
		}
		
		if (intResult >= eAntennaNo._19.GetNum() && intResult < eAntennaNo._20.GetNum()) {
			str = "19," + str;
			intResult -= eAntennaNo._19.GetNum();
		}
		
		if (intResult >= eAntennaNo._18.GetNum() && intResult < eAntennaNo._19.GetNum()) {
			str = "18," + str;
			intResult -= eAntennaNo._18.GetNum();
		}
		
		if (intResult >= eAntennaNo._17.GetNum() && intResult < eAntennaNo._18.GetNum()) {
			str = "17," + str;
			intResult -= eAntennaNo._17.GetNum();
		}
		
		if (intResult >= eAntennaNo._16.GetNum() && intResult < eAntennaNo._17.GetNum()) {
			str = "16," + str;
			intResult -= eAntennaNo._16.GetNum();
		}
		
		if (intResult >= eAntennaNo._15.GetNum() && intResult < eAntennaNo._16.GetNum()) {
			str = "15," + str;
			intResult -= eAntennaNo._15.GetNum();
		}
		
		if (intResult >= eAntennaNo._14.GetNum() && intResult < eAntennaNo._15.GetNum()) {
			str = "14," + str;
			intResult -= eAntennaNo._14.GetNum();
		}
		
		if (intResult >= eAntennaNo._13.GetNum() && intResult < eAntennaNo._14.GetNum()) {
			str = "13," + str;
			intResult -= eAntennaNo._13.GetNum();
		}
		
		if (intResult >= eAntennaNo._12.GetNum() && intResult < eAntennaNo._13.GetNum()) {
			str = "12," + str;
			intResult -= eAntennaNo._12.GetNum();
		}
		
		if (intResult >= eAntennaNo._11.GetNum() && intResult < eAntennaNo._12.GetNum()) {
			str = "11," + str;
			intResult -= eAntennaNo._11.GetNum();
		}
		if (intResult >= eAntennaNo._10.GetNum() && intResult < eAntennaNo._11.GetNum()) {
			str = "10," + str;
			intResult -= eAntennaNo._10.GetNum();
		}
		if (intResult >= eAntennaNo._9.GetNum() && intResult < eAntennaNo._10.GetNum()) {
			str = "9," + str;
			intResult -= eAntennaNo._9.GetNum();
		}
		if (intResult >= eAntennaNo._8.GetNum() && intResult < eAntennaNo._9.GetNum()) {
			str = "8," + str;
			intResult -= eAntennaNo._8.GetNum();
		}
		if (intResult >= eAntennaNo._7.GetNum() && intResult < eAntennaNo._8.GetNum()) {
			str = "7," + str;
			intResult -= eAntennaNo._7.GetNum();
		}
		if (intResult >= eAntennaNo._6.GetNum() && intResult < eAntennaNo._7.GetNum()) {
			str = "6," + str;
			intResult -= eAntennaNo._6.GetNum();
		}
		if (intResult >= eAntennaNo._5.GetNum() && intResult < eAntennaNo._6.GetNum()) {
			str = "5," + str;
			intResult -= eAntennaNo._5.GetNum();
		}
		if (intResult >= eAntennaNo._4.GetNum() && intResult < eAntennaNo._5.GetNum()) {
			str = "4," + str;
			intResult -= eAntennaNo._4.GetNum();
		}
		if (intResult >= eAntennaNo._3.GetNum() && intResult < eAntennaNo._4.GetNum()) {
			str = "3," + str;
			intResult -= eAntennaNo._3.GetNum();
		}
		if (intResult >= eAntennaNo._2.GetNum() && intResult < eAntennaNo._3.GetNum()) {
			str = "2," + str;
			intResult -= eAntennaNo._2.GetNum();
		}
		if (intResult >= eAntennaNo._1.GetNum() && intResult < eAntennaNo._2.GetNum()) {
			str = "1," + str;
			intResult -= eAntennaNo._1.GetNum();
		}
		
		// Drops the comma left after the last number; a zero mask gives an empty string.
		str = Helper_String.trimEnd(str, ',');
		
		return str;
	}
	
	 
	
	/**
	 * 设置阅读器Wiegand<br>
	 * 设置阅读器 Wiegand 输出参数
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param SWG Wiegand开关
	 * @param FWG Wiegand模式
	 * @param OWG Wiegand输出数据内容
	 * @return int 数值型
	 */
	public int SetReaderWG(String ReaderId,eWiegandSwitch SWG,eWiegandFormat FWG,eWiegandDetails OWG)
	{
		// The three enums are joined by '|' through toString(), in switch, format, details order.
		return(RFIDReader.GetReturnData(Param_Option.SetReaderWG(ReaderId,SWG.toString() + "|" + FWG.toString() + "|" + OWG.toString())));
	}

	
	/**
	 * 读阅读器Wiegand<br>
	 * 读阅读器 Wiegand 输出参数
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型 (开关|格式|输出内容)
	 */
	public String GetReaderWG(String ReaderId)
	{
		String rwgparam = Param_Option.GetReaderWG(ReaderId);
		String[] rwgarray = rwgparam.split("\\|",0);
		// Only a reply with exactly three '|' fields is decoded; each field maps on its own, so
		// one unknown code puts 'Error' in its slot while the others still decode, e.g. '1|0|1'
		// gives 'Open|Wiegand26|end_of_the_TID_data'.
		if (rwgarray.length == 3) {
			rwgparam = "";
			if (rwgarray[0].equals("0")) {
				rwgparam = "Close" + "|";
			}
			else if (rwgarray[0].equals("1")) {
				rwgparam = "Open" + "|";
			}
			else {
				rwgparam = "Error" + "|";
			}

			if (rwgarray[1].equals("0")) {
				rwgparam = rwgparam + "Wiegand26" + "|";
			}
			else if (rwgarray[1].equals("1")) {
				rwgparam = rwgparam + "Wiegand34" + "|";
			}
			else if (rwgarray[1].equals("2")) {
				rwgparam = rwgparam + "Wiegand66" + "|";
			}
			else {
				rwgparam = rwgparam + "Error" + "|";
			}

			if (rwgarray[2].equals("0")) {
				rwgparam = rwgparam + "end_of_the_EPC_data";
			}
			else if (rwgarray[2].equals("1")) {
				rwgparam = rwgparam + "end_of_the_TID_data";
			}
			else {
				rwgparam = rwgparam + "Error";
			}
		}
		else {
			rwgparam = "Error";
		}
		return(rwgparam);
	}
	

	
	/**
	 * 读阅读器GPI状态<br>
	 * 用于获取GPI口的上电状态
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型 (示例 1,Low&2,High&3,Low&4,Low)
	 */
	public String GetReaderGPIState(String ReaderId)
	{
		String rwgparam = Param_Option.GetReaderGPIState(ReaderId);
		String[] rwgarray = rwgparam.split("&",0);
		// The reply must have exactly four '&' entries; state '0' maps to Low and '1' to High, so
		// '1,0&2,1&3,0&4,0' gives '1,Low&2,High&3,Low&4,Low'. Any other state returns 'Error' at
		// once, and entries that are not 'n,state' are left out.
		if (rwgarray.length == 4) {
			rwgparam = "";
			for(String g : rwgarray) {
				if (g.split(",",0).length == 2) {
					if (g.split(",",0)[1].equals("0")) {
						rwgparam = rwgparam + g.split(",",0)[0] + ",Low&";
					}
					else if (g.split(",",0)[1].equals("1")) {
						rwgparam = rwgparam + g.split(",",0)[0] + ",High&";
					}
					else {
						return "Error";
					}
				}
			}
			rwgparam = Helper_String.trimEnd(rwgparam, '&');
		}
		else {
			rwgparam = "Error";
		}
		return(rwgparam);
	}
	
	
	
	
	/**
	 * 设置阅读器GPI参数<br>
	 * 用于设置GPIO口的操作
	 * 
	 * @param ReaderId 用于指定要设置参数的阅读器Id
	 * @param GPI 配置的GPI口
	 * @param TriggerStart 触发开始模式
	 * @param TriggerCode 触发指令
	 * @param TriggerStop 结束模式
	 * @param delayMS 延迟停止时间
	 * @param bLow 结束模式为0时，true写入0，false写入1
	 * @param CustomCode 自定义指令
	 * @return int 数值型
	 */
	public int SetReaderGPIParam(String ReaderId,eGPI GPI,eTriggerStart TriggerStart,eTriggerCode TriggerCode,eTriggerStop TriggerStop,String delayMS,Boolean bLow,String CustomCode)
	{
		String setgpiparam = "";
		String temp = "";
		// The parameter is built as GPI number | trigger start number | command | stop mode | stop
		// option, with '|' between the fields.
		temp = temp + GPI.GetNum() + "|";

		temp = temp + TriggerStart.GetNum() + "|";

		// Trigger codes 0 to 11 select fixed command strings; any other code sends CustomCode
		// exactly as given.
		if (TriggerCode.GetNum() == 0) {
			temp = temp + "021000020101" + "|";
		}
		else if (TriggerCode.GetNum() == 1) {
			temp = temp + "021000050101020006" + "|";
		}
		else if (TriggerCode.GetNum() == 2) {
			temp = temp + "021000020301" + "|";
		}
		else if (TriggerCode.GetNum() == 3) {
			temp = temp + "021000050301020006" + "|";
		}
		else if (TriggerCode.GetNum() == 4) {
			temp = temp + "021000020F01" + "|";
		}
		else if (TriggerCode.GetNum() == 5) {
			temp = temp + "021000050F01020006" + "|";
		}
		else if (TriggerCode.GetNum() == 6) {
        	temp = temp + "02100002FF010" + "|";
        }
        else if(TriggerCode.GetNum() == 7) {
        	temp = temp + "02100005FF01020006" + "|";
        }
        else if(TriggerCode.GetNum() == 8) {
        	temp = temp + "02100005FF010A000F" + "|";
        }
        else if(TriggerCode.GetNum() == 9) {
        	temp = temp + "02100008FF01020006" + "0A000F" + "|";
        }
        else if(TriggerCode.GetNum() == 10) {
        	temp = temp + "02100005FF010AFFFF" + "|";
        }
        else if(TriggerCode.GetNum() == 11) {
        	temp = temp + "02100008FF01020006" + "0AFFFF" + "|";
        }
        else {
        	temp = temp + CustomCode + "|";
        }

		// The stop mode is appended through its toString(), while the GPI and trigger start fields
		// use GetNum().
		temp = temp + TriggerStop + "|";

		// Stop mode 6 adds '1,<delayMS>'; stop mode 0 adds '2,0' when bLow is true and '2,1'
		// otherwise. bLow is unboxed only in mode 0, so it may be null for the other modes.
		if (TriggerStop.GetNum() == 6) {
			temp = temp + "1," + delayMS;
		}
		
		if (TriggerStop.GetNum() == 0) {
			if (bLow) {
				temp = temp + "2,0";
			}
			else {
				temp = temp + "2,1";
			}
		}
		
		// For the remaining stop modes the last field is empty, so the trailing '|' is trimmed.
		temp = Helper_String.trimEnd(temp, '|');
		setgpiparam = Param_Option.SetReaderGPIParam(ReaderId,temp);
		return(RFIDReader.GetReturnData(setgpiparam));
		

	}
	
	
	
	/**
	 * 读阅读器GPI参数<br>
	 * 用于读GPIO口的操作
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @param gPI 选择GPI 端口号
	 * @return String 字符串型 (GPIx触发模式+触发指令+结束模式+结束时间+ 结束冲突方式)
	 */
	public String GetReaderGPIParam(String ReaderId,eGPI gPI)
	{
		// The port goes out as the enum's toString(); the reply's field count chooses between the
		// five-field and four-field layouts below, and any other count gives 'Error'.
		String rwgparam = Param_Option.GetReaderGPIParam(ReaderId,gPI.toString());
		String[] rwgarray = rwgparam.split("\\|",0);
		String tmpReturn = "";

		if (rwgarray.length == 5) {
			rwgparam = "";
			// Field 0 is the trigger start code 0 to 5, mapped to its label, or to 'Error|' for
			// anything else.
			if (rwgarray[0].equals("0")) {
				rwgparam += "OFF|";
			}

			else if (rwgarray[0].equals("1")) {
				rwgparam += "Low level|";
			}

			else if (rwgarray[0].equals("2")) {
				rwgparam += "High level|";
			}

			else if (rwgarray[0].equals("3")) {
				rwgparam += "Rising edge|";
			}

			else if (rwgarray[0].equals("4")) {
				rwgparam += "Falling edge|";
			}

			else if (rwgarray[0].equals("5")) {
				rwgparam += "Any edge|";
			}
			else {
				rwgparam += "Error|";
			}
			tmpReturn = rwgparam;
			rwgparam = "";
			// Field 1 is the trigger command, compared against a fixed set of strings; an
			// unmatched command in this five-field layout is reported as 'Custom Read|'.
			if (rwgarray[1].equals("021000020101")) {
				rwgparam = tmpReturn + "Single Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050101020006")) {
				rwgparam = tmpReturn + "Single Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("021000020301")) {
				rwgparam = tmpReturn + "Double Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050301020006")) {
				rwgparam = tmpReturn + "Double Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("021000020701")) {
				rwgparam = tmpReturn + "Four Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050F01020006")) {
				rwgparam = tmpReturn + "Four Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("02100002FF010")) {
				rwgparam = tmpReturn + "Eight Antenna read EPC|";
			}
			else if (rwgarray[1].equals("02100005FF01020006")) {
				rwgparam = tmpReturn + "Eight Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("02100005FF010A000F")) {
				rwgparam = tmpReturn + "12 Antenna read EPC|";
			}
			else if (rwgarray[1].equals("02100008FF010200060A000F")) {
				rwgparam = tmpReturn + "12 Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("02100005FF010AFFFF")) {
				rwgparam = tmpReturn + "24 Antenna read EPC|";
			}
			else if (rwgarray[1].equals("02100008FF010200060AFFFF")) {
				rwgparam = tmpReturn + "24 Antenna read EPC and TID|";
			}
			else {
				rwgparam = tmpReturn + "Custom Read|";
			}
			tmpReturn = rwgparam;
			rwgparam = "";
			// Field 2 is the stop mode; it uses the same labels as field 0 plus '6' for 'Delay'.
			if (rwgarray[2].equals("0")) {
				rwgparam = tmpReturn + "OFF|";
			}

			else if (rwgarray[2].equals("1")) {
				rwgparam = tmpReturn + "Low level|";
			}

			else if (rwgarray[2].equals("2")) {
				rwgparam = tmpReturn + "High level|";
			}

			else if (rwgarray[2].equals("3")) {
				rwgparam = tmpReturn + "Rising edge|";
			}

			else if (rwgarray[2].equals("4")) {
				rwgparam = tmpReturn + "Falling edge|";
			}

			else if (rwgarray[2].equals("5")) {
				rwgparam = tmpReturn + "Any edge|";
			}
            else if (rwgarray[2].equals("6")) {
                rwgparam = tmpReturn + "Delay|";
            }
			else {
				rwgparam = tmpReturn + "Error|";
			}

			// Field 3 is copied as is; field 4 '0' appends 'ON' and '1' appends 'OFF', while any
			// other value appends nothing and leaves the string ending in '|'.
			rwgparam = rwgparam + rwgarray[3] + "|";

			if (rwgarray[4].equals("0")) {
				rwgparam = rwgparam + "ON";
			}
			if (rwgarray[4].equals("1")) {
				rwgparam = rwgparam + "OFF";
			}

	
		}
		else if (rwgarray.length == 4) {
			// The four-field layout has no field 4 and matches fewer commands; an unmatched
			// command here reads 'Error|' rather than 'Custom Read|'.
			rwgparam = "";
			if (rwgarray[0].equals("0")) {
				rwgparam += "OFF|";
			}

			else if (rwgarray[0].equals("1")) {
				rwgparam += "Low level|";
			}

			else if (rwgarray[0].equals("2")) {
				rwgparam += "High level|";
			}

			else if (rwgarray[0].equals("3")) {
				rwgparam += "Rising edge|";
			}

			else if (rwgarray[0].equals("4")) {
				rwgparam += "Falling edge|";
			}

			else if (rwgarray[0].equals("5")) {
				rwgparam += "Any edge|";
			}
			else {
				rwgparam += "Error|";
			}
			tmpReturn = rwgparam;
			rwgparam = "";
			if (rwgarray[1].equals("021000020101")) {
				rwgparam = tmpReturn + "Single Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050101020006")) {
				rwgparam = tmpReturn + "Single Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("021000020301")) {
				rwgparam = tmpReturn + "Double Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050301020006")) {
				rwgparam = tmpReturn + "Double Antenna read EPC and TID|";
			}
			else if (rwgarray[1].equals("021000020701")) {
				rwgparam = tmpReturn + "Four Antenna read EPC|";
			}
			else if (rwgarray[1].equals("021000050F01020006")) {
				rwgparam = tmpReturn + "Four Antenna read EPC and TID|";
			}
			else {
				rwgparam = tmpReturn + "Error|";
			}
			tmpReturn = rwgparam;
			rwgparam = "";
			if (rwgarray[2].equals("0")) {
				rwgparam = tmpReturn + "OFF|";
			}

			else if (rwgarray[2].equals("1")) {
				rwgparam = tmpReturn + "Low level|";
			}

			else if (rwgarray[2].equals("2")) {
				rwgparam = tmpReturn + "High level|";
			}

			else if (rwgarray[2].equals("3")) {
				rwgparam = tmpReturn + "Rising edge|";
			}

			else if (rwgarray[2].equals("4")) {
				rwgparam = tmpReturn + "Falling edge|";
			}

			else if (rwgarray[2].equals("5")) {
				rwgparam = tmpReturn + "Any edge|";
			}
            else if (rwgarray[2].equals("6")) {
                rwgparam = tmpReturn + "Delay|";
            }
			else {
				rwgparam = tmpReturn + "Error|";
			}

			// Field 3 ends the string, with no trailing separator.
			rwgparam = rwgparam + rwgarray[3];

		}
		else {
			rwgparam = "Error";
		}
		return(rwgparam);
	}
	
	
	/**
	 * 设置防碰撞功能参数<br>
	 * 此函数用于配置防碰撞功能
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param Openorclose 输入Openorclose选择是否启动防碰撞功能
	 * @return int 数值型
	 */
	public int SetBreakPointUpload(String ReaderId,Boolean Openorclose)
	{
		// Openorclose is unboxed, so null throws NullPointerException; true sends '1' and false
		// '0'.
		int Return_int = RFIDReader.GetReturnData(Param_Option.SetBreakPointUpload(ReaderId,Openorclose ? "1" : "0"));
		return(Return_int);
	}
	
	
	/**
	 * 读防碰撞功能参数<br>
	 * 此函数用于读防碰撞功能配置情况
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetBreakPointUpload(String ReaderId)
	{
		String readerbreakpoint = Param_Option.GetBreakPointUpload(ReaderId);
		// Only exact '1' and '0' replies map to Open and Close; everything else, including error
		// codes, becomes 'Error'.
		if (readerbreakpoint.equals("1")) {
			readerbreakpoint = "Open";
		}
		else if (readerbreakpoint.equals("0")) {
			readerbreakpoint = "Close";
		}
		else {
			readerbreakpoint = "Error";
		}
		return(readerbreakpoint);
	}
	
	
	/**
	 * 读防碰撞标签<br>
	 * 此函数用于获取防碰撞缓存标签
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetBreakPointCacheTag(String ReaderId)
	{
		String readerbreakpointTag = Param_Option.GetBreakPointCacheTag(ReaderId);
		// Reply codes '0', '1' and '2' map to Success, Null and Receive Over; anything else
		// becomes 'Error'.
		if (readerbreakpointTag.equals("0")) {
			readerbreakpointTag = "Success";
		}
		else if (readerbreakpointTag.equals("1")) {
			readerbreakpointTag = "Null";
		}
		else if (readerbreakpointTag.equals("2")) {
			readerbreakpointTag = "Receive Over";
		}
		else {
			readerbreakpointTag = "Error";
		}
		return(readerbreakpointTag);
	}
	
	
	/**
	 * 清除阅读器防碰撞数据区<br>
	 * 此函数用于清除防碰撞数据区
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return int 数值型
	 */
	public int ClearBreakPointCache(String ReaderId)
	{
		// Only the text before the first '|' is handed to GetReturnData.
		return(RFIDReader.GetReturnData(Param_Option.ClearBreakPointCache(ReaderId).split("\\|")[0]));
	}
	
	
	/**
	 * 启用DHCP获取IP<br>
	 * 此函数用于让阅读器启用DHCP来获取IP
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @param Openorclose 是否启用DHCP
	 * @return int 数值型
	 */
	public int SetDHCP(String ReaderId,Boolean Openorclose)
	{
		// true sends '1' and false '0'; a null flag throws NullPointerException on unboxing.
		return(RFIDReader.GetReturnData(Openorclose ? Param_Option.SetDHCP(ReaderId,"1") : Param_Option.SetDHCP(ReaderId,"0")));
	}
	
	
	/**
	 * 获取DHCP设置状态<br>
	 * 此函数用于获取DHCP状态
	 * 
	 * @param ReaderId 用于指定要获取参数的阅读器Id
	 * @return Boolean 布尔型
	 */
	
	public Boolean GetDHCP(String ReaderId)
	{
		// Only an exact '1' reply counts as enabled; '0', an error code or null all give false.
		if ("1".equals(Param_Option.GetDHCP(ReaderId))) {
			return true;
		}
		else {
			return false;
		}

	}
	
	
	/**
	 * 设置阅读器自检<br>
	 * 用于设置阅读器工作时是否重启自检
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param SelfCheckOpen 设置自检工作状态
	 * @param SelfCheckPeriod 设置自检周期时间
	 * @return int 数值型
	 */
	public int SetReaderSelfCheck(String ReaderId,Boolean SelfCheckOpen,String SelfCheckPeriod)
	{
		String getparam = "";
		// Enabled sends '1|' plus the trimmed period, e.g. '1|60'; disabled sends '0' and ignores
		// the period.
		if (SelfCheckOpen) {
			getparam = "1|" + SelfCheckPeriod.trim();
		}
		else {
			getparam = "0";
		}
		return(RFIDReader.GetReturnData(Param_Option.SetReaderSelfCheck(ReaderId,getparam)));
	}
	
	
	/**
	 * 获取阅读器自检设置<br>
	 * 用于获取阅读器自检设置
	 * 
	 * @param ReaderId 指定要获取参数的阅读器Id
	 * @return String String型
	 */
	public String GetReaderSelfCheck(String ReaderId)
	{
		String readercheck = Param_Option.GetReaderSelfCheck(ReaderId);
		String[] readercheckarray = readercheck.split("\\|");
		// A '1' needs a second field for the period or the index access throws; codes other than
		// '0' and '1' give 'Error'.
		if (readercheckarray[0].equals("0")) {
			readercheck = "Close";
		}
		else if (readercheckarray[0].equals("1")) {
			readercheck = "Open|" + readercheckarray[1];
		}
		else {
			readercheck = "Error";
		}
		return(readercheck);
	}
	
	
	/**
	 * 搜索WIFI<br>
	 * 用于阅读器搜索WIFI
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @return int 数值型
	 */
	public int SearchWIFI(String ReaderId)
	{
		return(RFIDReader.GetReturnData(Param_Option.SearchWIFI(ReaderId)));
	}
	
	
	/**
	 * 请求WiFi信息<br>
	 * 用于阅读器请求WiFi数据
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param indexIn 请求的数据包序号
	 * @return string 字符串型
	 */
	public String RequestWiFiInfo(String ReaderId, int indexIn)
	{
		// Returns one packet's raw text for the given index; RequestWiFiDataToTxt reads its first
		// eight characters as the packet number in hex and the rest as data.
		return(Param_Option.RequestWiFiInfo(ReaderId, indexIn));
	}
	
	

	/**
	 * 执行上位机获取WiFi表.将获取到的信息请求并写入txt文件<br>
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param filePath 生成的文件路径
	 * @return 布尔值,发送成功或失败
	 */
	public Boolean RequestWiFiDataToTxt(String ReaderId,String filePath) throws IOException, InterruptedException  
	 {
		 Boolean CreateWiFiDataFlag=false;
		 Boolean CreateWiFiFileSuccess=false;
		 String wifilistTemp ="";
		 // Any existing file at the path is deleted first, so a failed probe leaves no file
		 // behind.
		 File file = new File(filePath);
		 if (file.exists())
		    {
		      file.delete();
		    }
		 int index = 0x00000000;
		 // Packet 0 is probed through RFIDReader._Config: only a non-empty reply whose first eight
		 // characters are '00000000' lets the file be written, otherwise false is returned. A
		 // non-empty reply shorter than eight characters throws StringIndexOutOfBoundsException.
		 wifilistTemp = RFIDReader._Config.RequestWiFiInfo(ReaderId, index);
		 if(!wifilistTemp.equals("")){
			if (wifilistTemp.substring(0, 8).equals("00000000")) {
				CreateWiFiDataFlag=true;
			    }
		 		}
		 if(CreateWiFiDataFlag){
			 FileWriter out = new FileWriter(filePath); 
			 	 while (true){	 
						 // At most 1024 packets are requested, 50 ms apart, starting again from
						 // index 0, so packet 0 is fetched twice.
						 if (index >= 1024) {
					        break;
					      }	 
						 Thread.sleep(50);
						 wifilistTemp = RFIDReader._Config.RequestWiFiInfo(ReaderId, index);
						 // A reply containing '|' ends the loop without being written.
						 if(wifilistTemp.contains("|"))
						    {break;}
						 // The header is parsed as hex through long and then cast to int, so
						 // 'FFFFFFFF' becomes -1 and can never equal index; the end marker is
						 // therefore checked by its text. Any other header must equal the
						 // requested index or the loop stops without writing.
						 int key = (int) Long.parseLong(wifilistTemp.substring(0, 8), 16);
						 if((!wifilistTemp.substring(0, 8).equals("FFFFFFFF"))&&(key!=index))
						   { break;	 }	
						 // Everything after the eight-character header is appended to the file;
						 // the end-marker packet is written before the loop exits.
						 out.write(wifilistTemp.substring(8));
						 out.flush();
						 if (wifilistTemp.substring(0, 8).equals("FFFFFFFF")) {
				          break;
				        }
						 index++;	
				 }
			 	 out.close();
			 	 // true only says the writing loop ran, including when it stopped early on a
			 	 // mismatched header or a '|' reply.
			 	 CreateWiFiFileSuccess=true;
		 }		
		 return CreateWiFiFileSuccess;
	 }
	
	
	
	/**
	 * 阅读器连接WIFI<br>
	 * 用于阅读器连接WiFi
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param WifiInfo 指定要设置参数的阅读器的Wifi信息
	 * @param Wifissid WIFI的ssid
	 * @param auth 验证方式
	 * @param wifienc 加密方式
	 * @return int 数值型
	 */
	public int ConnectWIFI(String ReaderId,String WifiInfo,String Wifissid,int auth,int wifienc)
	{
		// With a non-empty SSID this sends WifiInfo plus '|1,<ssid>&2,<auth>&3,<enc>', e.g. SSID
		// 'lab', auth 2 and enc 3 give '<info>|1,lab&2,2&3,3'; an empty SSID sends WifiInfo alone.
		String fullinfo = WifiInfo + "|1," + Wifissid + "&2," + String.valueOf(auth) + "&3," + String.valueOf(wifienc);
		String param = "";
		if (!"".equals(Wifissid)) {
			param = fullinfo;
		}
		else {
			param = WifiInfo;
		}
		return(RFIDReader.GetReturnData(Param_Option.ConnectWIFI(ReaderId,param)));
	}
	
	
	/**
	 * 读阅读器连接WIFI信息<br>
	 * 用于读阅读器连接WIFI信息
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @return String 字符串型
	 */
	public String GetWifiConnectInfo(String ReaderId)
	{
		return(Param_Option.GetWifiConnectInfo(ReaderId));
	}
	
	
	/**
	 * 设置阅读器WiFi上的IP<br>
	 * 用于设置阅读器WiFi上的IP
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param NetType 用于设置是否开启DHCP
	 * @param ipv4 IP地址
	 * @param gateWay 网关
	 * @return int 数值型
	 */
	public int SetReaderWifiIP(String ReaderId, String NetType, String ipv4, String gateWay)
	{
		// -1 without contacting the reader when any field is null or empty; otherwise the three
		// are sent '|'-joined as type, IP, gateway.
		if (!Helper_String.isNullOrEmpty(NetType) && !Helper_String.isNullOrEmpty(ipv4) && !Helper_String.isNullOrEmpty(gateWay)) {
			return(RFIDReader.GetReturnData(Param_Option.SetReaderWifiIP(ReaderId,NetType + '|' + ipv4 + '|' + gateWay)));
		}
		else {
			return -1;
		}
			
	}
	
	/**
	 * 获取阅读器WiFi上的IP<br>
	 * 用于获取阅读器WiFi上的IP
	 * 
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @return String 字符串
	 */
	public String GetReaderWifiIP(String ReaderId)
	{
		return(Param_Option.GetReaderWifiIP(ReaderId));
	}
	

	/**
	 * 打开/关闭Wifi模块<br>
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param OpenClose 指定开关状态(true:打开WIFI，false:关闭WIFI)
	 */
	public int SetWiFiSwitch(String ReaderId, Boolean OpenClose)
	{
		 // true sends 1 and false 0; null throws NullPointerException on unboxing.
		 return(RFIDReader.GetReturnData(Param_Option.SetWiFiSwitch(ReaderId, OpenClose ? 1 : 0)));
	}
	
	/**
	 *  获取WiFi的开关 <br>
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @return
	 */
	public int GetWiFiSwitchState(String ReaderId)
	{
		// The state reply goes through the same GetReturnData conversion as a setter's result, so
		// the switch state comes back as that int.
		return(RFIDReader.GetReturnData(Param_Option.GetWiFiSwitchState(ReaderId)));
	}
	
	/**
	 *天线驻波测试
	 * @param ReaderId 指定要设置参数的阅读器Id
	 * @param ant 天线端口
	 * @return String
	 */
	public String GetAntennaStandingWaveRatio(String ReaderId,int ant)
	{
		String ret = "";
		try
	    {
	        // Stopping first, sending the carrier, reading the result and stopping again must stay
	        // in this order; an exception anywhere is printed and the method returns what ret
	        // holds, empty unless Get_0101_05 had already returned.
	        RFID_Option.StopReader(ReaderId);
	        
	        // Numbers above eAntennaNo._8's value use the extended form with ant / 256 in hex
	        // padded to four characters, e.g. 512, when above that value, gives '0|1|1,0002';
	        // smaller numbers send '<ant>|1'.
	        if (ant > eAntennaNo._8.GetNum())
	        {
	        	RFID_Option.SendCarrier(ReaderId, "0|1|1,"+Helper_String.PadLeft(Integer.toHexString(ant/ 256), 4, '0'));
	        }
	        else
	        {
	        	RFID_Option.SendCarrier(ReaderId, ant+"|"+1);
	        }
	        
	        ret = RFID_Option.Get_0101_05(ReaderId);
	        RFID_Option.StopReader(ReaderId);	        	        
	    }
	    catch (Exception ex) { ex.printStackTrace(); }

        return ret;
	}
	
	
	/**
	 * 蜂鸣器设置<br>
	 * @param ReaderId
	 * @param bArrayParam 蜂鸣器参数
	 * @return String : 返回执行结果，例如：0|OK 失败:-1 参数错误：-51
	 */
	public String SetBuzzerControl(String ReaderId, String bArrayParam) 
	{
        String result = Param_Option.SetBuzzerControl(ReaderId, bArrayParam);
        // Success is judged by the reply containing the character '0' anywhere, which is then
        // reported as '0|OK'; a reply without a '0', such as '-1', is returned unchanged.
        if (result.contains("0"))
            return "0|OK";
        else
            return result;
    }

	
	/**
	 * 上传/下载白名单信息<br>
	 * @param ReaderId
	 * @param length 白名单长度
	 * @param b 白名单数据
	 * @return String 返回执行结果，异常时为-1
	 */
	
	public String LoadWhiteList(String ReaderId, long length, byte[] b)
	{
        // Any exception from the transfer is swallowed and '-1' returned instead.
        String result = "-1";
        try
        {
            result = Param_Option.LoadWhiteList(ReaderId, length, b);
        }
        catch (Exception ex)
        {
        	
        }
        return result;
    }
	
	
	/**
	 * 设置白名单方式<br>
	 * @param ReaderId
	 * @param blisting 0：操作标签前查询白名单 1：操作标签后查询白名单
	 * @return String 返回执行结果，例如：0|OK 失败:1|No ACK 参数错误：-51
	 */
	public String SetWhitelistLabelAction(String ReaderId,String blisting)
	{
        String result = Param_Option.SetWhitelistLabelAction(ReaderId, blisting);
        // Same '0'-anywhere success test as SetBuzzerControl.
        if (result.contains("0"))
            return "0|OK";
        else
            return result;
    }
	
	/**
	 *获取当前白名单方式<br>
	 * @param ReaderId
	 * @return String 返回0：操作标签前查询白名单 /1：操作标签后查询白名单
	 */
	public String GetWhitelistLabelAction( String ReaderId)
	{
        String result = Param_Option.GetWhitelistLabelAction(ReaderId);
        // Any reply starting with '-' is reported as '-1' whatever the negative code; other
        // replies pass through unchanged.
        if (result.startsWith("-"))
            return "-1";
        else return result;
    }
	
	
	/**
	 * 设置心跳信息<br>
	 * @param ReaderId
	 * @param bArrayParam 心跳信息
	 * @return String 返回执行结果，例如：0|OK 失败:1|No ACK 参数错误：-51
	 */
	public String SetHeartbeat(String ReaderId, String bArrayParam)
	{
        String result = Param_Option.SetHeartbeat(ReaderId, bArrayParam);
        // Same '0'-anywhere success test as SetBuzzerControl.
        if (result.contains("0"))
            return "0|OK";
        else
            return result;
    }
	
	
	/**
	 *读取心跳信息<br>
	 * @param ReaderId
	 * @return String
	 */
	
	public String GetHeartbeatSetting( String ReaderId)
	{
        String result = Param_Option.GetHeartbeat(ReaderId);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }
	
	
	/**
	 * 设置输出数据格式<br>
	 * @param ReaderID
	 * @param format_opt 输出格式:  HEX:0|ASCII:1|UTF-8:2|GBK:3
	 * @param tag_opt: 标签选项:   EPC+CRC:0|EPC+PC+CRC:1|PC+EPC+CRC:2|PC+EPC:3|PC+EPC+CRC:4|EPC:5
	 * @param hostInfo 主机信息:   IP+PORT:0|String:1|None:2
	 * @param prefix 前缀
	 * @param suffix 后缀
	 * @return String  返回执行结果，例如:  0|OK  失败:1|No ACK
	 */
	public String SetDataOutPutFormat( String ReaderID, String format_opt, String tag_opt, String hostInfo, String prefix, String suffix)
	{
        String result = "-1";
        try
        {
            // Format, tag option and host info come first, '|'-joined, followed by the prefix
            // block, '|00|00|', and the suffix block.
            String _0x27_Params = format_opt + "|" + tag_opt + "|" + hostInfo + "|";
            // Each block is '000' + byte count + hex data, where the count is the hex length
            // rounded up to whole bytes and odd-length data gets one leading '0': 'ABC' gives 2
            // bytes and '00020ABC', 'AB' gives '0001AB', and an empty string gives '0000'.
            String prefixLength = "000" + ((prefix.length() % 2 == 0 ? prefix.length() / 2 : (prefix.length() + 1) / 2)) + (prefix.length() % 2 != 0 ? Helper_String.PadLeft(prefix, prefix.length() + 1, '0') : prefix);
            String suffixLength = "000" + ((suffix.length() % 2 == 0 ? suffix.length() / 2 : (suffix.length() + 1) / 2)) + (suffix.length() % 2 != 0 ? Helper_String.PadLeft(suffix, suffix.length() + 1, '0') : suffix);

            _0x27_Params += prefixLength + "|00|00|" + suffixLength;
            // A null prefix or suffix, or any other exception, is swallowed and '-1' returned.
            result = Param_Option.SetDataOutputFormat(ReaderID, _0x27_Params);          
        }
        catch (Exception ex) { }
        return result;
    }
	
	
	/**
	 * 设置输出数据格式<br>
	 * @param ReaderID
	 * @param format_opt 输出格式:  HEX:0|ASCII:1|UTF-8:2|GBK:3
	 * @param tag_opt: 标签选项:   EPC+CRC:0|EPC+PC+CRC:1|PC+EPC+CRC:2|PC+EPC:3|PC+EPC+CRC:4|EPC:5
	 * @param hostInfo 主机信息:   IP+PORT:0|String:1|None:2
	 * @param prefix 前缀
	 * @param suffix 后缀
	 * @param uartPort UART
	 * @param baudRate BaudRate
	  * @return String  返回执行结果，例如:  0|OK  失败:1|No ACK
	 */
	public String SetDataOutPutFormat(String ReaderID, String format_opt, String tag_opt, String hostInfo, String prefix, String suffix, String uartPort, String baudRate)
	{
        String result = "-1";
        try
        {
            String _0x27_Params = format_opt + "|" + tag_opt + "|" + hostInfo + "|";
            String prefixLength = "000" + ((prefix.length() % 2 == 0 ? prefix.length() / 2 : (prefix.length() + 1) / 2)) + (prefix.length() % 2 != 0 ? Helper_String.PadLeft(prefix, prefix.length() + 1, '0') : prefix);
            String suffixLength = "000" + ((suffix.length() % 2 == 0 ? suffix.length() / 2 : (suffix.length() + 1) / 2)) + (suffix.length() % 2 != 0 ? Helper_String.PadLeft(suffix, suffix.length() + 1, '0') : suffix);

            _0x27_Params += prefixLength + "|00|00|" + suffixLength;
            // A non-empty uartPort adds '|1,' + uartPort in hex padded to four characters +
            // baudRate in hex padded to two, e.g. '1' and '3' give '|1,000103'. Both are parsed as
            // decimal, and baudRate is ignored when uartPort is empty.
            if (!Helper_String.isNullOrEmpty(uartPort))
                _0x27_Params += "|1," + Helper_String.PadLeft(String.format("%x", Integer.valueOf(uartPort)), 4, '0') + Helper_String.PadLeft(String.format("%x", Integer.valueOf(baudRate)), 2, '0');
            result = Param_Option.SetDataOutputFormat(ReaderID, _0x27_Params);            
        }
        catch (Exception ex) { }
        return result;
    }
	
	
	/**
	 *读取输出数据格式<br>
	 * @param ReaderId
	 * @return String
	 */
	public String GetDataOutputFormat(String ReaderId)
	{
        String result = Param_Option.GetDataOutputFormat(ReaderId);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }
	
	
	/**
	 *读取UDP广播端口和地址<br>
	 * @param ReaderId
	 * @return String

	 */
	public String GetUDPParams(String ReaderId)
	{
        String result = Param_Option.GetUDPParams(ReaderId);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }
	
	
	/**
	 *设置UDP广播端口和地址<br>
	 * @param ReaderId
	 * @param strParams 例：9400|192.168.1.10 (端口|地址)
	 * @return String
	 */
	public String SetUDPParams(String ReaderId, String strParams)
	{
        String[] arrayParam = strParams.split("\\|");
        // The input must split into exactly two '|' fields, else 'Params Error' is returned
        // without contacting the reader.
        if (arrayParam.length != 2)
            return "Params Error";
        
        // The decimal port becomes lowercase hex padded to four characters, e.g. 9400 gives
        // '24b8'.
        String result = Helper_String.PadLeft(String.format("%x", Integer.valueOf(arrayParam[0])), 4, '0') + "|";

        // Each dot-separated decimal part of the address becomes two hex characters, e.g. 10 gives
        // '0a' and 1 gives '01', concatenated with no separators after the '|'.
        arrayParam = arrayParam[1].split("\\.");
        for (int i = 0; i < arrayParam.length; i++)
            result += Helper_String.PadLeft(String.format("%x", Integer.valueOf(arrayParam[i])), 2, '0');
        
        // Negative replies collapse to '-1'; other replies pass through unchanged.
        result= Param_Option.SetUDPParams(ReaderId, result);
        if (result.startsWith("-"))
        	return "-1";
        else
        	return result;
    }

	/**
	 *读取GB协议Gardner参数<br>
	 * @param ReaderId
	 * @return String
	 */
	public String GetGBGardner(String ReaderId)
	{
        String result = Param_Option.GetGBGardner(ReaderId);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }
	
	
	/**
	 * Reads the custom code; replies starting with '-' become '-1', others pass through unchanged.
	 */
	public String GetCustomCode(String ReaderId)
	{
        String result = Param_Option.GetCustomCode(ReaderId);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }
	
	/**
	 * strParams is sent unchanged and the reply gets the same '-' check.
	 */
	public String SetCustomCode(String ReaderId, String strParams)
	{
        String result = Param_Option.SetCustomCode(ReaderId, strParams);
        if (result.startsWith("-"))
            return "-1";
        else
            return result;
    }

	/**
	 * Replies starting with '-' are reported as '-1'; other replies pass through unchanged.
	 */
	public String GetReaderTemperature(String ReaderId)
	{
	    String result = Param_Option.GetReaderTemperature(ReaderId);
	    if (result.startsWith("-"))
	        return "-1";
	    else
	        return result;
	}
	
	/// 读取RFID温度
	public String GetRFIDTemperature(String ReaderId)
	{
	    // Exceptions give '-2' and replies starting with '-' give '-1', so callers can tell a
	    // thrown failure from a negative reply.
	    try
	    {
	        String result = RFID_Option.GetRFIDTemperature(ReaderId);
	        if (result.startsWith("-"))
	            return "-1";
	        else
	            return result;
	    }
	    catch (Exception ex) { return "-2"; }
	}
	
	/// 设置EPC基带扩展参数
	public String SetEPCBaseExpandBandParam(String ReaderId,String param)
	{
		try
	    {
	        // param is sent unchanged, with the same '-1' and '-2' mapping as GetRFIDTemperature.
	        String result = RFID_Option.SetEPCBaseExpandBandParam(ReaderId,param);
	        if (result.startsWith("-"))
	            return "-1";
	        else
	            return result;
	    }
	    catch (Exception ex) { return "-2"; }

	}
	
	/// 读取EPC基带扩展参数
	public String GetEPCBaseExpandBandParam(String ReaderId)
	{
		 try
		    {
		        // Same '-1' for negative replies and '-2' for exceptions.
		        String result = RFID_Option.GetEPCBaseExpandBandParam(ReaderId);
		        if (result.startsWith("-"))
		            return "-1";
		        else
		            return result;
		    }
		    catch (Exception ex) { return "-2"; }

	}


}
