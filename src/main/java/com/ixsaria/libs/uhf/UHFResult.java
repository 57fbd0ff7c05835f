/*
 * Carries the outcome of a UHF command: a command code, an error code and a Bundle of extra data.
 * All three are set in the constructor and only read through getters afterwards.
 */
package com.ixsaria.libs.uhf;

import android.os.Bundle;

import com.ixsaria.libs.base.MessageResult;

public class UHFResult extends MessageResult {

    protected int cmd;

    public int getCmd() {
        return cmd;
    }

    protected int error;

    public int getError() {
        return error;
    }

    protected Bundle bundle;

    public Bundle getBundle() {
        return this.bundle;
    }

    public UHFResult(int cmd, int error, Bundle bundle) {
        this.cmd = cmd;
        this.error = error;
        // The Bundle is stored by reference, so later changes by the caller show through
        // getBundle.
        this.bundle = bundle;
    }

}
