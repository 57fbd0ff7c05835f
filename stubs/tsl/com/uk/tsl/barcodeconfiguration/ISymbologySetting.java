// Stand-in for the TSL reader SDK (not available): one barcode symbology setting of the reader.
package com.uk.tsl.barcodeconfiguration;

public interface ISymbologySetting {
    void clearCache();

    boolean getSaveRequired();

    void makePermanent();

    void setFactoryDefault();
}
