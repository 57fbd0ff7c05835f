/*
 * Holds one GPI input event: the reader name, a one-based input index, the state, a start/stop
 * flag, and the raw 8-byte timestamp along with its text form in the device's default time zone.
 */
package com.melvanix.Models;

import com.melvanix.Helper.Helper_Protocol;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GPI_Model {

    public GPI_Model(){
        GpiIndex = 0;
        GpiState = 0;
        StartOrStop = 0;
        ReaderName = "";
        UTC = null;
        UtcTime = "";
    }

    public GPI_Model(String readerName,int Index,int state,int startOrStop,byte[] utc)
    {
        this.UtcTime = "";
        ReaderName=readerName;
        // The incoming index is zero-based and is stored one-based, so 0 becomes 1.
        GpiIndex = Index+1;
        GpiState = state;
        StartOrStop = startOrStop;
        UTC = utc;
        long secondlong = Helper_Protocol.ReverseU32BytesToInt(utc,0);
        long millisecondlong = Helper_Protocol.ReverseU32BytesToInt(utc,4);
        // The first 4 bytes are whole seconds. The next 4 bytes are divided by 1000 before being
        // added as milliseconds, so 100 s and 250000 give 100250 ms.
        long milisecondtemp = secondlong * 1000 + millisecondlong/1000;
        Date date = new Date(milisecondtemp);
        this.UtcTime = getDateFormat(TimeZone.getDefault()).format(date);
    }


    SimpleDateFormat getDateFormat(TimeZone timeZone)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(timeZone);
        return df;
    }
    /**
     * GPI序号
     * */
    public int GpiIndex;
    /**
     * GPI状态
     * */
    public int GpiState;
    /**
     * 开始或结束
     * */
    public int StartOrStop;
    /**
     * 读写器名称
     * */
    public String ReaderName;
    /**
     * UTC时间戳
     * */
    public byte[] UTC;
    /**
     * UTC的时间格式
     * */
    public String UtcTime;


}
