/*
 * Holds a ModelListener and a MessageResult together in one mutable box; both are set by the
 * constructor or setters, and clear() sets both back to null.
 */
package com.ixsaria.libs.base;

public class ExpressBox {
    private ModelListener mListener;
    private MessageResult mResult;

    public ModelListener getListener() {
        return mListener;
    }

    public void setListener(ModelListener listener) {
        mListener = listener;
    }

    public MessageResult getResult() {
        return mResult;
    }

    public void setResult(MessageResult result) {
        mResult = result;
    }

    public ExpressBox(ModelListener l, MessageResult r) {
        mListener = l;
        mResult = r;
    }

    public void clear() {
        mListener = null;
        mResult = null;
    }
}
