/*
 * Deletes every BarcodeReader row, since the delete query has no where clause.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class BarcodeReaderDAO {

	public static void clear() {
		SQLite.delete().
				from(BarcodeReader.class).
				execute();
	}

}
