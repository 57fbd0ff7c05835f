/*
 * Wraps a single byte array; setSm7Data and setValue both store the given array reference
 * unchanged.
 */
package com.daltavel.structures;

/*SM7的读写数据返回数据结构体*/
public class KrSm7Data {
       public byte[] Sm7Data;//读到的有效数据 对于KrSm7Read是 SM7的读到的数据

    public void setSm7Data(byte[] data)
    {
        this.Sm7Data = data;
    };
    public void setValue(byte[] data)
    {
        this.Sm7Data = data;

    };
}
