// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.receive;

public class InventoryFailure extends Failure {
    public InventoryFailure(String message) {
        super(message);
    }
}
