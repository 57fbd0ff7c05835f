/*
 * Decodes one tag record into public fields, with the constructor's tag type choosing the layout:
 * 0 for 6C, 1 for 6B, 2 for GB. Each layout reads a fixed header and the antenna number, then
 * walks a bounded number of tagged fields, each a type byte followed by a fixed-size value or by
 * two length bytes and that many data bytes. Exceptions are caught and logged, so fields parsed
 * before a failure keep their values and the rest keep their defaults.
 */
package com.lanletix.rfid;

import android.util.Log;

import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

public class EPCModel {
	
	public String _PC = null ;              /* 协议控制 */
	public String _EPC = null ;             /* 标签的EPC号 */

	/**
	 * Init6C never sets this, so 6C records and unrecognised tag types keep this default.
	 */
	public String _TagType = "6C" ;
	
	public int _ANT_NUM = 0 ;                 /* 天线号 */
	public long _ANT1_COUNT = 0;			/*天线1发现次数*/
	public long _ANT2_COUNT = 0;			/*天线2发现次数*/
	public long _ANT3_COUNT = 0;
	public long _ANT4_COUNT = 0;
	public long _TotalCount = 1;                 /* 总读卡次数 */
	public byte _RSSI = 0 ;                 /* 信号强度 */
	public byte _Result = 0;               /* 结果信息，非0时停止解析 */
	
	public String _TID = "";//TID
	public String _UserData = "";//用户区数据
	public String _TagetData = "" ; //指定数据
	public String _EpcData = "" ;//Epc数据
	
	public String _EMSensorData = "" ;//EM传感器数据
	public String _RFSensorData = "" ;//RF传感器数据 
	public String _RFRSSIData = "" ;//信号强度
	public String _RFTemperatureData = "" ;//温度数据
	public String _RFCaliberateTemperatureData = "" ;//校准温度数据
	public String _CABSensorData = "" ;//CAB温度传感器数据

	public EPCModel(byte[] _AleanyData, int TagType) {
		// Any TagType other than 0, 1 or 2 parses nothing and leaves every field at its default.
		if(TagType == 0)	{
			//6c标签
			this.Init6C(_AleanyData);
		}else if(TagType == 1)	{
			//6b标签
			this.Init6B(_AleanyData);
		}else if(TagType == 2)	{
			//国标标签
			this.InitGB(_AleanyData);}
	}
	
	private void Init6B(byte[] _AleanyData) {
		try {
			// Bytes 0-7 hold the TID and byte 8 the antenna number, so tagged fields start at
			// index 9; at most three are read, stopping at the end of the array.
			int t = 9, _Time = 0;
			this._TagType = "6B";
			
			byte[] TidData = new byte[8] ;
			System.arraycopy(_AleanyData, 0, TidData, 0, 8) ;
			this._TID = Helper_String.PrintHexString(TidData) ;
			this._ANT_NUM = _AleanyData[t - 1];
			for (int i = 0; i < 3 && t < _AleanyData.length; i++) {
				switch (_AleanyData[t]) {
				case 0x01:
					this._RSSI = _AleanyData[t+1] ;
					_Time = 2;
					break;
				case 0x02:
					this._Result = _AleanyData[t + 1];
					if (this._Result != 0)
						return;
					_Time = 2;
					break;
				case 0x03:
					int _UserDataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1) ;
					// Skips the type byte and the two length bytes so t points at the data; the
					// data length is then added after the switch.
					t += 3;
					byte[] _UserData = new byte[_UserDataLen] ;
					System.arraycopy(_AleanyData, t, _UserData, 0, _UserDataLen) ;
					this._UserData = Helper_String.PrintHexString(_UserData) ;
					_Time = _UserDataLen;
					break;
				default:
					// 未知类型不前移
					_Time = 0;
					break;
				}
				t += _Time;
			}
		}catch(Exception ex){
			Log.d("6B", "Analytic 6B tag exception!" + ex.getMessage()) ;
		}
	}
	
	private void Init6C(byte[] _AleanyData) { 
		try {
			// Layout is two length bytes, the EPC, two PC bytes, the antenna byte, then tagged
			// fields; an EPC length of 12 puts the PC at 14-15, the antenna at 16 and the first
			// field at 17.
			int t = 2, _Time = 0;

			int _EPCLen = Helper_Protocol.U16BytesToInt(_AleanyData, 0);
			
			// A zero length leaves _EPC null and reads the PC straight from index 2.
			if (_EPCLen > 0) {
				byte[] _EPC = new byte[_EPCLen] ;
				System.arraycopy(_AleanyData, 2, _EPC, 0, _EPCLen) ;
				this._EPC = Helper_String.PrintHexString(_EPC) ;
				t += _EPCLen;
			}
			
			byte[] _PC = new byte[2] ;
			System.arraycopy(_AleanyData, t, _PC, 0, 2) ;
			this._PC = Helper_String.PrintHexString(_PC) ;
			
			this._ANT_NUM = _AleanyData[t + 2];
			t += 3;
			int _DataLen = 0 ;
			
			// Reads at most five tagged fields; the check below ends parsing once t runs past the
			// data.
			for (int i = 0; i < 5; i++) {
				if (t >= _AleanyData.length) return ;

				switch (_AleanyData[t]) {
				case 0x01:
					this._RSSI = _AleanyData[t+1] ;
					_Time = 2;
					break;
				case 0x02:
					this._Result = _AleanyData[t + 1];
					if (this._Result != 0)
						return;
					_Time = 2;
					break;
				case 0x03:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1) ;
					t += 3;
					byte[] _TID = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _TID, 0, _DataLen) ;
					this._TID = Helper_String.PrintHexString(_TID) ;
					_Time = _DataLen ;
					break;
				case 0x04:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t+1) ;
					t += 3;
					byte[] _UserData = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _UserData, 0, _DataLen) ;
					this._UserData = Helper_String.PrintHexString(_UserData) ;
					_Time = _DataLen;	

					// Eight bytes give 16 characters at the two per byte the substring bounds
					// assume; those first 16 are kept as calibration temperature.
					if(_DataLen >= 8)
						this._RFCaliberateTemperatureData = this._UserData.substring(0,16) ;//校准温度

					break;
				case 0x05:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1) ;
					t += 3;
					byte[] _TagetData = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _TagetData, 0, _DataLen) ;
					this._TagetData = Helper_String.PrintHexString(_TagetData) ;
					_Time = _DataLen;
					// Six bytes give 12 characters, split into three 4-character pieces: sensor
					// data, signal strength, then temperature.
					if(_DataLen >= 6){
						this._RFSensorData = this._TagetData.substring(0, 4) ;

						this._RFRSSIData = this._TagetData.substring(4, 8) ;
						this._RFTemperatureData = this._TagetData.substring(8, 12) ;
					}
					break;
				case 0x0B:
					// Fixed size of 8 data bytes after the type byte, so t moves by 9; 0x0F
					// likewise takes 4 bytes and moves t by 5.
					this._EMSensorData = Helper_String.Bytes2String(_AleanyData, t + 1, 8) ;
					_Time = 9;
					break;
				case 0x0C:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1);
					t += 3;
					byte[] _EpcData = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _EpcData, 0, _DataLen) ;
					this._EpcData = Helper_String.PrintHexString(_EpcData) ;
					_Time = _DataLen;
					break;
				case 0x0F:
					this._CABSensorData = Helper_String.Bytes2String(_AleanyData, t + 1, 4) ;
					_Time = 5 ;
					break;
				// An unknown type leaves t in place, so each remaining iteration re-reads the same
				// byte and nothing after it is decoded.
				default:
					// 未知类型不前移
					_Time = 0;
					break;
				}

				t += _Time;
			}
		}catch(Exception ex){
			Log.d("6c", "Analytic 6C tag exception!" + ex.getMessage()) ;
		}
	}
	
	private void InitGB(byte[] _AleanyData) {
		Helper_String.PrintHexString(_AleanyData) ;
		try {
			this._TagType = "GB";
			int _TotalLen = _AleanyData.length;
			int t = 2, _Time = 0;

			// Unlike Init6C there is no zero-length check: the EPC and PC are copied whatever the
			// length.
			int _EPCLen = Helper_Protocol.U16BytesToInt(_AleanyData, 0) ;

			byte[] _EPC = new byte[_EPCLen] ;
			System.arraycopy(_AleanyData, 2, _EPC, 0, _EPCLen) ;
			this._EPC = Helper_String.PrintHexString(_EPC) ;

			byte[] _PC = new byte[2] ;
			System.arraycopy(_AleanyData, 2 + _EPCLen, _PC, 0, 2) ;
			this._PC = Helper_String.PrintHexString(_PC) ;

			int _DataLen = 0;
			// Two length bytes plus two PC bytes past the EPC land on the antenna byte; the
			// post-increment then moves t to the first field, index 17 for a 12-byte EPC.
			t = _EPCLen + 4;
			this._ANT_NUM = _AleanyData[t++];
			for (int i = 0; i < 4 && t < _TotalLen; i++) {
				switch (_AleanyData[t]) {
				case 0x01:
					this._RSSI = _AleanyData[t + 1];
					_Time = 2;
					break;
				case 0x02:
					this._Result = _AleanyData[t + 1];
					if (this._Result != 0)
						return;
					_Time = 2;
					break;
				case 0x03:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1);
					t += 3;
					byte[] _TID = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _TID, 0, _DataLen) ;
					this._TID = Helper_String.PrintHexString(_TID) ;
					_Time = _DataLen;
					break;
				case 0x04:
					_DataLen = Helper_Protocol.U16BytesToInt(_AleanyData, t + 1);
					t += 3;
					byte[] _UserData = new byte[_DataLen] ;
					System.arraycopy(_AleanyData, t, _UserData, 0, _DataLen) ;
					this._UserData = Helper_String.PrintHexString(_UserData) ;
					_Time = _DataLen;
					break;
				default:
					// 未知类型不前移
					_Time = 0;
					break;
				}
				t += _Time;
			}
		} catch(Exception ex){
			Log.d("GB", "Analytic GB tag exception!" + ex.getMessage()) ;
		}
	}

	
	@Override
	public String toString(){
		return "" ;	
	}
}
