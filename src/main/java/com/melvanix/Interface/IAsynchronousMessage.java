package com.melvanix.Interface;

import com.melvanix.Models.Tag_Model;

/**
 * 用于事件触发时的输出函数
 * */
public interface IAsynchronousMessage {
	/**
	 * 打印标签号码
	 * @param model 模型
	 * */
	void OutPutTags(Tag_Model model);
	/**
	 * 打印盘点结束提示
	 * */
	void OutPutTagsOver();
	/**
	 * 普通日志打印
	 * @param msg 消息
	 * */
	void WriteLog(String msg);
	/**
	 * 调试日志打印
	 * @param paramString 参数
	 * */
	void WriteDebugMsg(String paramString);
	/**
	 * 串口连接调用函数
	 * @param conn 串口信息
	 * */
	void PortConnecting(String conn);
	/**
	 * 串口断开连接调用函数
	 * @param conn 串口信息
	 * */
	void PortClosing(String conn);
	/**
	 * USB扫描枪数据
	 * @param UTF8BytesData 数据
	 * */
	void OutPutScanData(byte[] UTF8BytesData);
	/**
	 * GPI的反馈
	 * @param Index             GPI序号
	 * @param state             GPI状态
	 * @param startOrStop       开始或结束
	 * */
	void GPIControlMsg(int Index,int state,int startOrStop);

}
