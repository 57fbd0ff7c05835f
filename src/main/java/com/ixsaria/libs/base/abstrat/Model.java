/*
 * Base for the object handed to callers; it reads the open state through its InternalModel, and
 * check() is true when no Express is set.
 */
package com.ixsaria.libs.base.abstrat;

public abstract class Model {

    protected Express mExpress;
    protected InternalModel mInternalModel;

    public void setInternalModel(InternalModel mInternalModel) {
        this.mInternalModel = mInternalModel;
    }

    public void setExpress(Express mExpress) {
        this.mExpress = mExpress;
    }

    public boolean isOpen() {
        return mInternalModel.isOpen();
    }

    protected boolean check() {
        return mExpress == null;
    }
}
