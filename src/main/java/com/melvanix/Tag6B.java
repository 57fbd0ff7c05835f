package com.melvanix;

/**
 * 6B标签操作
 */
public class Tag6B {

	/**
	 * 读6B标签
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param startaddr 起始地址
	 * @param ReadLen 读地址长度
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int Get6B(String Address, int antenna,int startaddr,int ReadLen) {
		// Stays -1 when building or sending the command throws; any exception is swallowed.
		int result = -1;
		try {
			
			// Command is "antenna|start|length", e.g. 1, 0, 8 gives "1|0|8".
			String commandLine =antenna  
					+ "|"+startaddr
					+ "|"+ReadLen;

			
			String returndata = RFIDReader.Get6B(Address, commandLine);
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {

		}
		return result;
	}
	
	
	/**
	 * 读6B标签用户数据
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param ReadType 读类型
	 * @param Inventoried
	 * @param startaddr 起始地址
	 * @param ReadLen 读地址长度
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int Get6B_UserData(String Address, int antenna,int ReadType,int Inventoried,int startaddr,int ReadLen) {
		int result = -1;
		try {
			
		
			String commandLine =antenna  
					+ "|"+ReadType
					+ "|"+Inventoried
					+"|";
			
			// Start and length are written as two lowercase hex digits each, e.g. 16 and 8 give
			// "1,1008"; values above 255 widen the field.
			commandLine+="1,"+String.format("%02x", startaddr)+String.format("%02x", ReadLen);
			
			
			String returndata = RFIDReader.Get6B(Address, commandLine);
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {

		}
		return result;
	}

	
	/**
	 * 读6B标签用户数据(匹配字符串)
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param ReadType 读类型
	 * @param Inventoried
	 * @param startaddr 起始地址
	 * @param ReadLen 读地址长度
	 * @param MatchString 要匹配的字符串
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int Get6B_UserData_MatchTID(String Address, int antenna,int ReadType,int Inventoried,int startaddr,int ReadLen,String MatchString) {
		int result = -1;
		try {
			
		
			String commandLine =antenna  
					+ "|"+ReadType
					+ "|"+Inventoried
					+"|";
			
			// Item 1 holds start and length in hex, "&" separates it from item 2.
			commandLine+="1,"+String.format("%02x", startaddr)+String.format("%02x", ReadLen)+"&";
			
			// MatchString is appended as given, so any "|" or "&" in it changes the command's
			// fields.
			commandLine +="2,"+MatchString;
			
			
			String returndata = RFIDReader.Get6B(Address, commandLine);
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {

		}
		return result;
	}

	
	/**
	 * 写6B标签
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param EPC EPC 号
	 * @param startaddr 写起始地址
	 * @param hexval 写数据
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int Write6B(String Address, int antenna, String EPC,int startaddr,String hexval) {
		int result = -1;
		
		try {
			// Start address is sent in decimal here, unlike the hex fields of the read commands.
			String commonData =antenna
					+ "|"+ EPC
					+ "|"+String.valueOf(startaddr)
					+ "|"+hexval;
			
			

			
			String returndata = RFIDReader.Write6B(Address, commonData);
			result = RFIDReader.GetReturnData(returndata);
		} catch (Exception ex) {

		}
		return result;
	}
	
	/**
	 * 锁6B
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param EPC 目标标签 EPC 
	 * @param Lock_action 锁操作
	 * @return 模块返回结果
	 * @throws Exception
	 */
	public static int Lock6B(String Address, int antenna,String EPC,int Lock_action) throws Exception {
		// Unlike the other methods, failures propagate to the caller instead of returning -1.
		String commonData = antenna + "|"+ EPC+ "|"+Lock_action;
		
		
		String returndata=RFIDReader.Lock6B(Address, commonData);
		
		
		return RFIDReader.GetReturnData(returndata);
	}

	
	/**
	 * 获取6B实时锁状态
	 * @param Address 模块地址
	 * @param antenna 天线号
	 * @param EPC 目标标签 EPC 
	 * @param read_addr  读锁状态 起始地址
	 * @return 模块返回的数据
	 * @throws Exception
	 */
	public static String GetLock6B_State(String Address, int antenna,String EPC,int read_addr) throws Exception {
		String commonData = antenna + "|"+ EPC+ "|"+read_addr;
		
		
		
		String returndata=RFIDReader.GetLock6B(Address, commonData);
		
		
		// Returns the raw reply without parsing it through GetReturnData.
		return returndata;
	}
	
	
}
