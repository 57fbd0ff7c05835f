package com.daltavel.structures;

public class SelectCriteria {
	public int selectorIdx;  //select标识符 选择一个标签组来进行筛选判断

	public int bank;

	public int status;  //标识位 动作标识位 1位 1代表有动作 0代表无 如果无动作 其它参数的配置就没意义  get返回参数 填充读取到的值 set时为设置的值
	
	public int offset;   //筛选匹配的数据在memory bank中的位置  如果为EPC的话 则为位置信息
	
	public int length;	//为要匹配的数据的长度
	
	public int session;	//Tag group中定义的session值  用于选择那些标签参与盘点

	public int jq;		//用于清空标签组中标签flag的操作 如果jq为1 判断开始之前 tag group中的tag的flag需要被先清空值

	public int action;   //根据判断结果决定flag的动作
	
	public byte[] maskData;  //mask 建表 给定一段数据 据以判定筛选的标签

 
	
	/**
	 * Every field starts at 0, with a 64-byte zeroed mask buffer, so status 0 means no action.
	 */
	public SelectCriteria()
	{
		this.status = 0;
		this.bank = 0;
		this.offset = 0;
		this.length = 0;
		this.session = 0;
		this.jq = 0;
		this.action = 0;
		this.maskData = new byte[64];
		this.selectorIdx =0;
	}

	/**
	 * Unlike the no-argument constructor, selectorIdx is not assigned here and keeps the int
	 * default of 0.
	 */
	public SelectCriteria(int status)
	{
		this.status = status;
		this.bank = 0;
		this.offset = 0;
		this.length = 0;
		this.session = 0;
		this.jq = 0;
		this.action = 0;
		this.maskData = new byte[64];
	}
	
	/**
	 * maskData is replaced by the caller's array, so the 64-byte buffer is lost, and a null array
	 * is stored as null.
	 */
	public void setValue(int selectorIdx ,int status, int bank,int offset, int length, int session,int jq,int action,byte[] maskData)
	{
		this.selectorIdx = selectorIdx;
		this.bank = bank;
		this.status = status;
		this.offset = offset;
		this.length = length;
		this.session = session;
		this.jq = jq;
		this.action = action;
		this.maskData = maskData;
	}

}
