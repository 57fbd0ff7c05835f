/*
 * Holds one reader's settings as plain fields, with getters and setters that store values without
 * checks. The constructor sets the baud-rate command from Baudrate.getCommand. All other fields
 * keep their defaults until a setter runs, and those defaults are 0 except for the address.
 */
package com.ixsaria.libs.uhf.base;

public class Reader {
	/**
	 * 读写器地址
	 */
	protected short mAddress = (short) 0xffff;
	/**
	 * 波特率配置
	 */
	protected short mBaudrateCommand;
	/**
	 * 读写器蜂鸣器
	 */
	protected short mBeeper;
	/**
	 * 输出功率
	 */
	protected short mOutputPower;
	/**
	 * 区域
	 */
	protected short mRegion;
	/**
	 * 起始频率
	 */
	protected short mStartFreq;
	/**
	 * 截至频率
	 */
	protected short mEndFreq;
	/**
	 * Gipo1
	 */
	protected byte mGpio1;
	/**
	 * Gipo2
	 */
	protected byte mGpio2;
	/**
	 * Gipo3
	 */
	protected byte mGpio3;
	/**
	 * Gipo4
	 */
	protected byte mGpio4;

	public short getBaudrateCommand() {
		return mBaudrateCommand;
	}

	public void setBaudrateCommand(short baudrateCommand) {
		this.mBaudrateCommand = baudrateCommand;
	}

	public short getBeeper() {
		return mBeeper;
	}

	public void setBeeper(short beeper) {
		this.mBeeper = beeper;
	}

	public short getOutputPower() {
		return mOutputPower;
	}

	/**
	 * Nothing here clamps the value to the 0 to 33 bounds in RF.Power, so any range check has to
	 * come before this call.
	 */
	public void setOutputPower(short outputPower) {
		this.mOutputPower = outputPower;
	}

	/**
	 * Before setAddress runs this is (short) 0xffff, which Java reads as -1.
	 */
	public short getAddress() {
		return mAddress;
	}

	public void setAddress(short address) {
		this.mAddress = address;
	}

	public short getRegion() {
		return mRegion;
	}

	public void setRegion(short mRegion) {
		this.mRegion = mRegion;
	}

	public short getStartFreq() {
		return mStartFreq;
	}

	public void setStartFreq(short mStartFreq) {
		this.mStartFreq = mStartFreq;
	}

	public short getEndFreq() {
		return mEndFreq;
	}

	public void setEndFreq(short mEndFreq) {
		this.mEndFreq = mEndFreq;
	}

	public byte getGpio1() {
		return mGpio1;
	}

	public void setGpio1(byte mGpio1) {
		this.mGpio1 = mGpio1;
	}

	public byte getGpio2() {
		return mGpio2;
	}

	public void setGpio2(byte mGpio2) {
		this.mGpio2 = mGpio2;
	}

	public byte getGpio3() {
		return mGpio3;
	}

	public void setmGpio3(byte mGpio3) {
		this.mGpio3 = mGpio3;
	}

	public byte getGpio4() {
		return mGpio4;
	}

	public void setmGpio4(byte mGpio4) {
		this.mGpio4 = mGpio4;
	}

	/**
	 * mBaudrateCommand is still 0 here, so the OR leaves just the value Baudrate.getCommand
	 * returns, narrowed to short.
	 */
	public Reader(int baudrate) {
		this.mBaudrateCommand = (short) (mBaudrateCommand | Baudrate
				.getCommand(baudrate));
	}
}
