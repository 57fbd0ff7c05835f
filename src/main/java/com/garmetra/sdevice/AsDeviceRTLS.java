/*
 * Ties an OTG link and an RFID response handler together under one ioType. Listeners must be set
 * before init, since init hands the OTG listener to the OtgIoLtrs it builds and attaches the RTLS
 * listener to it; open then initialises the response handler and opens the link, and dispose
 * releases it.
 */
package com.garmetra.sdevice;

import android.util.Log;

import com.garmetra.devices.DeviceIo;
import com.garmetra.devices.OtgIoLtrs;
import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.event.IOnRtlsEvent;
import com.garmetra.rfid.AsDeviceRfidResponse;

public class AsDeviceRTLS {
	
	private AsDeviceRfidResponse m_RcpRespose;
	private IOnAsDeviceRfidEvent mRfidEvent;
	private IOnOtgEvent mOtgEvent;
	private IOnRtlsEvent mRtlsEvent;
	private AsDeviceTypeConst.ioType mIoType = null;
	private OtgIoLtrs mDeviceIoOTG;
	
	public AsDeviceRTLS(){
		m_RcpRespose = null;
		mRfidEvent = null;
		mOtgEvent = null;
		mRtlsEvent = null;
		mDeviceIoOTG = null;
		deviceIo = null;
	}
	
	
	/**
	 * OTG 사용 시 초기화 구문
	 * @param ioType 객체 타입
	 */
	public void init(AsDeviceTypeConst.ioType ioType){
		// The handler and link are built only on the first call; later calls change mIoType and
		// rebind the RTLS listener, but keep the OTG listener captured first.
		mIoType = ioType;
		if(m_RcpRespose == null){
			m_RcpRespose = new AsDeviceRfidResponse(AsDeviceRfidResponse.targetType.PR9200);
			mDeviceIoOTG = new OtgIoLtrs(mOtgEvent); 
			m_RcpRespose.setRfidEvent(mRfidEvent);
			m_RcpRespose.setDeviceType(ioType);
		}
		// Only the OTG type assigns deviceIo; with any other type it stays null and open
		// would fail.
		if(this.mIoType == AsDeviceTypeConst.ioType.OTG){
			deviceIo = mDeviceIoOTG;
			deviceIo.setOnStringReceivedEventListener(mRtlsEvent);
		}
	}
	
	public void dispose(){
		// Does nothing if init never selected OTG, because deviceIo is still null.
		if(deviceIo != null){
			deviceIo.dispose();
		}
	}
	
	private OtgIoLtrs deviceIo = null;
	
	/**
	 * Null until init selects OTG.
	 */
	public DeviceIo getIo(){
		return deviceIo;
	}
	
	public boolean isPlugged(){
		if(deviceIo == null){
			return false;
		}else{
			return deviceIo.isPlugged();
		}
	}
	
	public boolean setOTGOpen(){
		
		if(this.mIoType == AsDeviceTypeConst.ioType.OTG){
			return open();
		}
	
		return false;
	}
	
	public void setOnRtlsEventListener(IOnRtlsEvent event){
		this.mRtlsEvent = event;
	}
	
	public void setOnOtgEventListener(IOnOtgEvent event){
		this.mOtgEvent = event;
	}
	
	/**
	 * Before init, m_RcpRespose is null; the NullPointerException is logged like any other and the
	 * method returns false.
	 */
	public boolean open(){
		
		boolean bResult = false;
		try {
			m_RcpRespose.init();
			deviceIo.open();
			bResult = deviceIo.isOpen();
			
		} catch (Exception ex) {
			Log.e(getClass().getSimpleName(), ex.toString());
		}

		return bResult;
	}
	
	public boolean isOpen() {
		
		if(deviceIo == null){
			return false;
		}else{
			return deviceIo.isOpen();
		}
	}
	
}
