/*
 * Polls the hardware switch for a pressed key and turns its raw value into the key codes that
 * KeyManager works with.
 */
package com.lorlanex.hardware;

import android.util.Log;

import com.ralvoro.port.x3a.lib.Switch;
import com.port.KeyManager;

public class HardwareKeyManager extends KeyManager
{
    // Maps a raw hardware key value to the KeyManager key code
    int mapKeyCode(int key)
    {
        // Only five raw values are mapped, for example 60 becomes 22; any other positive raw value
        // yields 0.
        int value = 0;

        switch (key) {
            case 67:
                value = 1;
                break;
            case 68:
            	value = 2;
                break;
            case 60:
            	value = 22;
                break;
            case 61:
            	value = 21;
                break;
            case 62:
            	value = 32;
                break;
            default:
                break;
        }

        return value;
    }

    @Override
    protected int getKey()
    {
        int key = Switch.connect(105, true);
        Log.d("Lorlanex", "KeyManager get key:" + key);

        // Zero or negative results from Switch.connect are passed through unmapped.
        if (key > 0)
            return mapKeyCode(key);
        else
            return key;
    }
}
