/*
 * Declares a callback that receives the data produced by one barcode scan.
 */
package logistics.hub.melmerix.com.hublib.readers.c72reader;

public interface IBarcodeC72Result {

	void getBarcode(String _scannedData);

}
