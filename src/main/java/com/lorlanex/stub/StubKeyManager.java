/*
 * Answers every key poll with -1 and touches no hardware.
 */
package com.lorlanex.stub;

import com.port.KeyManager;

public class StubKeyManager extends KeyManager
{
    @Override
    protected int getKey()
    {
        return -1;
    }
}
