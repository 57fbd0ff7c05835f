/*
 * Callback contract with one method that takes a MessageResult and one that takes an Exception.
 */
package com.ixsaria.libs.base;

public interface ModelListener {
    public void onReceice(MessageResult result);

    public void onLostConnect(Exception e);
}
