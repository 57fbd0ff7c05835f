package com.daltavel.structures;

/*
* CPU卡APDU接口 返回参数列表
* */
public class APDUParams {


    public int LE;//读到有效数据的长度
   public byte[] outData;//读到的有效数据

    /*
    *将APDUParams类中的变量都设置为共有的 可以在上边直接赋值
    * */

    /**
     * Just only for APDU(CPU card)
     * LE: return APDULength
     * outData: return APDUData
     */
    public void setValue(int LE,	byte[] outData)
    {
        // Both fields are stored as given; outData is kept by reference, not copied.
        this.LE = LE;
        this.outData = outData;
    };

}
