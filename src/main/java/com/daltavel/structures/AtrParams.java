/*
 * Carries an ATR byte array and its length as one result object, both assigned together by
 * setValue.
 */
package com.daltavel.structures;

/*
 * PSAM卡复位 返回结构体数据
 * */
public class AtrParams {

    public int atr_len;//读到的Atr的长度
    public byte[] atr;//读到的ATR数据

    public void setValue(int atr_len ,byte[] atr)
    {
        this.atr_len = atr_len;
        this.atr = atr;
    };

}
