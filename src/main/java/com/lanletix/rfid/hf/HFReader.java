/*
 * Lazily creates a single HfReader on the first request and returns that same HF object on every
 * later call.
 */
package com.lanletix.rfid.hf;

import com.lorlanex.pda.rfid.hf.HfReader;

public class HFReader {
    private static HF hfReader;

    public static HF getHFInstance(){
        return getHfReader();
    }

    private static HF getHfReader(){
        if(hfReader == null){
            hfReader = new HfReader();
        }

        return hfReader;
    }

}
