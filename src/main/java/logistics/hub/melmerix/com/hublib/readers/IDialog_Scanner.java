package logistics.hub.melmerix.com.hublib.readers;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public interface IDialog_Scanner {

	/**
	 * Delivers the list of scanned readings to the caller.
	 */
	void OnScannerRFIDResult(List<BarcodeReader> _model);
	/**
	 * Same callback, plus the request code the scanner dialog was opened with.
	 */
	void OnScannerRFIDResult(List<BarcodeReader> _model, Integer requestCode);
	void OnScannerError(AppInit.SCAN_ERROR error, String _moreInfo);

}
