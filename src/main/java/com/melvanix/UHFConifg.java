package com.melvanix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UHFConifg {
	
	
	/**
	 * 停止读标签
	 * @param Address 模块地址
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int Stop(String Address) {
		// Stays -1 if the call throws; exceptions are discarded, so -1 also covers transport
		// failures.
		int result = -1;

		try {
			
			String returndata = RFIDReader.Stop(Address);
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {
		}
		return result;
	}
	
	/**
	 * 恢复出厂设置
	 * @param Address 模块地址
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int SetReaderRestoreFactory(String Address) {
		int result = -1;

		try {
			
			// Restore-factory is sent through SetRF with this fixed value as its argument.
			String returndata = RFIDReader.SetRF(Address, "0X5AA5A55A");
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * 设置IP、掩码、端口号
	 * @param Address 模块地址
	 * @param _ip
	 * @param _mask
	 * @param _port
	 */
	public static int SetReaderNetworkPortParam(String Address, String _ip,String _mask,String _port) {
		int result = -1;

		try {

			// Fields are joined as "ip|mask|port" without validation.
			String CommmandLine=_ip+"|"+_mask+"|"+_port;
			String returndata = RFIDReader.SetReaderNetworkPortParam(Address, CommmandLine);
			result = RFIDReader.GetReturnData(returndata);

		} catch (Exception ex) {
		}
		return result;
	}



	/**
	 * 配置EPC标签基本参数
	 * @param Address 模块地址
	 * @param trtl 目标
	 * @param session session
	 * @param qvalue Q值
	 * @param scantime 扫描时间
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int SetEPCBaseBandParam(String Address,int trtl,int session,int qvalue,int scantime) {
		int result = -1;

		try {
			// Numbered "index,value" pairs joined by "&", e.g. 0,1,4,0 gives "1,0&2,1&3,4&4,0".
			String CommmandLine="";
			CommmandLine+="1,"+trtl;
			CommmandLine+="&2,"+session;
			CommmandLine+="&3,"+qvalue;
			CommmandLine+="&4,"+scantime;
			String returndata = RFIDReader.SetBaseBand(Address, CommmandLine);
			result = RFIDReader.GetReturnData(returndata);
		} catch (Exception ex) {

		}

		return result;
	}

	/**
	 * 配置RFID模块天线功率
	 * @param Address 模块地址
	 * @param antPower 数据格式 ： <天线号,功率>
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int SetANTPowerParam(String Address,HashMap<Integer, Integer> antPower) {
		int result = -1;

		try {
			String CommmandLine="";
			// Builds "key,value" pairs joined by "&" with no trailing separator, e.g. {1=30,2=25}
			// gives "1,30&2,25"; HashMap order decides pair order, and an empty map sends an empty
			// command.
			for (Iterator<Map.Entry<Integer, Integer>> it = antPower.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<Integer, Integer> item = it.next();
				CommmandLine+=item.getKey()+","+item.getValue();
				
				if (it.hasNext()) {
					CommmandLine+="&";
				}
			}
			String returndata = RFIDReader.SetPower(Address, CommmandLine);
			result = RFIDReader.GetReturnData(returndata);
		} catch (Exception ex) {

		}

		return result;
	}

	
	
	/**
	 * 设置标签上传参数
	 * @param Address 模块地址
	 * @param type 类型
	 * @param timeout 超时时间
	 */
	public static int SetTagUpdateParam(String Address,int type,int timeout) {
		int result = -1;

		try {
			String CommmandLine="";
			// Two numbered pairs, e.g. type 1 and timeout 100 give "1,1&2,100".
			CommmandLine+="1,"+type;
			CommmandLine+="&2,"+timeout;
			String returndata = RFIDReader.SetTagUpdateParam(Address, CommmandLine);
			result = RFIDReader.GetReturnData(returndata);
		} catch (Exception ex) {

		}

		return result;
	}
	
	
	/**
	 * 配置GPO状态
	 * @param Address 模块地址
	 * @param GPOParam 数据格式 ： <GPO 通道号,状态>
	 * @return 模块返回结果，异常时为 -1
	 */
	public static int SetReaderGPOState(String Address,HashMap<Integer, Integer> GPOParam) {
		int result = -1;
		try {
			String CommmandLine="";
			// Same "channel,state&..." format as the power map; an empty map sends an empty
			// string.
			for (Iterator<Map.Entry<Integer, Integer>> it = GPOParam.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<Integer, Integer> item = it.next();
				CommmandLine+=item.getKey()+","+item.getValue();
				
				if (it.hasNext()) {
					CommmandLine+="&";
				}
			}
			String returndata = RFIDReader.SetReaderGPOState(Address, CommmandLine);
			result = RFIDReader.GetReturnData(returndata);
		} catch (Exception ex) {

		}

		return result;
	}
}
