/*
 * Wraps a UHF reader with configuration calls: connecting, antenna power, baseband, frequency,
 * work frequencies, auto-sleep, tag update and factory restore. Setters build text commands,
 * either "key,value" items joined by '&' or fields split by '|', send them through the matching
 * UHF method, and turn the reply into an int with GetReturnData. Getters either return the
 * reader's reply text unchanged or parse it into numbers. Exceptions are caught: int methods then
 * return -1, and the other methods return whatever they had before the failure.
 */
package com.lanletix.rfid.uhf;

import com.lanletix.rfid.IAsynchronousMessage;

import java.util.ArrayList;
import java.util.List;

public class UHFConifg {
    /**
     * Set once in the constructor and used by every method; a null reader makes each call fall
     * into its catch block.
     */
    UHF uhfReader ;
    public UHFConifg(UHF reader)
    {
        uhfReader = reader;
    }

    public void CloseConnect()
    {
        try {
            uhfReader.CloseConnect();
        } catch (Exception e) {
        }
    }

    public int GetANTPowerParam()
    {
        int rev = -1;
        try
        {
            String ret = uhfReader.GetPower();
            // Reads the reply as '&'-separated "key,value" pairs and returns the value for key
            // "1", so "1,30&2,25" gives 30. If key 1 is missing the result stays -1, and if it
            // repeats, the last one wins.
            String[] nArray = ret.split("\\&");
            if (nArray.length > 0)
            {
                for (String s : nArray) {
                    String[] key = s.split(",");
                    if (key.length == 2 && key[0].equals("1"))
                        rev = Integer.parseInt(key[1]);
                }
            }
        } catch (Exception e) {
        }
        return rev;
    }

    public String GetEPCBaseBandParam()
    {
        String outString = "";
        try
        {
            // The raw baseband reply is stored before any parsing, so it is still returned if
            // parsing the first '|' field throws.
            outString = uhfReader.GetBaseBand();
            String ret = outString;
            String[] nArray = ret.split("\\|");
            if (nArray.length > 0)
            {

                for (int i = 0; i < nArray.length; i++)
                {
                    if (i == 0)
                    {
                        int key = Integer.parseInt(nArray[i]);

                    }
                }
            }
        } catch (Exception e) {
        }
        return outString;
    }

    public int GetFrequency()
    {
        int rev = -1;
        try
        {
            String ret = uhfReader.GetFrequency();
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public String GetReaderAutoSleepParam()
    {
        String rev = "";
        try
        {
            rev = uhfReader.GetReaderAutoSleepParam();
        } catch (Exception e) {
        }
        return rev;
    }

    public String GetReaderBaseBandSoftVersion()
    {
        String rev = "";
        try
        {
            rev = uhfReader.GetReaderBaseBandSoftVersion();
        } catch (Exception e) {
        }
        return rev;
    }
    public String GetReaderProperty()
    {
        String rev = "";
        try
        {
            rev = uhfReader.GetReaderProperty();
        } catch (Exception e) {
        }
        return rev;
    }

    public List<Integer> GetReaderWorkFrequency()
    {
        List<Integer> rev = new ArrayList<Integer>();
        try
        {
            String outString = uhfReader.GetReaderWorkFrequency();

            // Expects "header|f1,f2,..." and parses only the part after the first '|'. A reply
            // without '|' gives an empty list, and a value that is not a number stops parsing but
            // keeps the values read so far.
            if(outString.contains("|"))
            {
                String[] arrString = outString.split("\\|");

                String strFre = arrString[1];
                String[] nArrFre = strFre.split(",");
                for (int h = 0; h < nArrFre.length; h++)
                {
                    rev.add(Integer.parseInt(nArrFre[h]));
                }
            }
        } catch (Exception e) {
        }
        return rev;
    }
    public String GetTagUpdateParam()
    {
        String rev = "";
        try
        {
            rev = uhfReader.GetTagUpdateParam();
        } catch (Exception e) {
        }
        return rev;
    }
    public String Get_0101_05()
    {
        String rev = "";
        try
        {
            rev = uhfReader.Get_0101_05();
        } catch (Exception e) {
        }
        return rev;
    }

    public int OpenConnect(boolean isAsyn,  IAsynchronousMessage obj_CallBack)
    {
        int rev = -1;
        try
        {
            boolean isOpen = uhfReader.OpenConnect(isAsyn,obj_CallBack);
            // Maps the reader's boolean to a status code: true gives 0 and false gives 1, while an
            // exception leaves -1.
            rev = (isOpen == false) ? 1 : 0;
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetANTPowerParam(int anNums, int nValue)
    {
        int rev = -1;
        try
        {
            String CMD = "";
            // Only 1 to 4 antennas build a command; for example, 3 antennas at 30 give
            // "1,30&2,30&3,30". Outside that range the empty string is still sent.
            if (anNums > 0 && anNums <= 4)
            {
                for (int i = 0; i < anNums; i++)
                {
                    if (i != (anNums - 1))
                        CMD += (i + 1) + "," + nValue + "&";
                    else
                        CMD += (i + 1) + "," + nValue;
                }
            }
            String ret = uhfReader.SetPower(CMD);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetEPCBaseBandParam(int nMod, int nTari, int nLf, int nDR)
    {
        int rev = -1;
        try
        {
            // Four items keyed 1 to 4 in fixed order; for example, arguments 0, 25, 40, 1 give
            // "1,0&2,25&3,40&4,1".
            String CMD = "1," + nMod + "&" + "2," + nTari + "&" + "3," + nLf + "&" + "4," + nDR;
            String ret = uhfReader.SetBaseBand(CMD);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetFrequency(int nFre)
    {
        int rev = -1;
        try
        {
            String CMD = nFre + "";
            String ret = uhfReader.SetFrequency(CMD);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetReaderAutoSleepParam(boolean f_IsOpen, int nSleeptime)
    {
        int rev = -1;
        try
        {
            String CMD = "";
            // Enabling sends "1|1,<time>", for example "1|1,60" for a time of 60. Disabling sends
            // just "0" and ignores nSleeptime.
            if (f_IsOpen)
                CMD = 1 + "|" + 1 + "," + nSleeptime;
            else
                CMD = "0";
            String ret = uhfReader.SetReaderAutoSleepParam(CMD);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetReaderRestoreFactory()
    {
        int rev = -1;
        try
        {
            // A fixed command value passed to SetRF; no caller input goes into it.
            String CMD = "5AA5A55A";
            String ret = uhfReader.SetRF(CMD);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetReaderWorkFrequency(int nSetType, List<Integer> arrFrequency)
    {
        int rev = -1;
        try
        {
            String szFre = "";
            // Type 1 sends "0|" followed by the comma-joined list, so [920, 921] gives
            // "0|920,921". Any other type sends "1" and ignores the list.
            if(nSetType==1)
            {
                int nLen = arrFrequency.size();
                // An empty list returns -1 before anything is sent; a null list throws and also
                // ends at -1.
                if ( nLen < 1)
                    return -1;

                szFre = "0|";
                for(int i = 0; i < nLen; i++)
                {
                    String s = arrFrequency.get(i).toString() +",";
                    szFre += s;
                }
                // Removes the trailing comma that the loop leaves after the last value.
                szFre = szFre.substring(0,szFre.length()-1);
            }
            else
            {
                szFre = "1";
            }
            String ret = uhfReader.SetReaderWorkFrequency(szFre);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int SetTagUpdateParam(int nFlag, int nTime)
    {
        int rev = -1;
        try
        {
            // Two items keyed 1 and 2; for example, flag 1 and time 100 give "1,1&2,100".
            String szCmd = "1," + nFlag + "&" + "2," + nTime;
            String ret = uhfReader.SetTagUpdateParam(szCmd);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public int Set_0101_00(byte btMask, byte btSwitch)
    {
        int rev = -1;
        try
        {
            String ret = uhfReader.Set_0101_00(btMask, btSwitch);
            rev = uhfReader.GetReturnData(ret);
        } catch (Exception e) {
        }
        return rev;
    }

    public String Stop()
    {
        String rev = "";
        try
        {
            rev = uhfReader.Stop();
        } catch (Exception e) {
        }
        return rev;
    }


 }
