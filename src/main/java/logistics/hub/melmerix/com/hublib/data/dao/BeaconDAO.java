/*
 * Keeps the local ObjBeacon table, whose rows are found by MAC address, by row id or by the objId
 * of the item a beacon is linked to. Found flags, read counts and item links are changed through
 * update queries that touch only these columns, while rows are written either through one
 * asynchronous DBFlow transaction per beacon or through a direct synchronous save. Lookups return
 * null when no row matches, and list reads are copied into new ArrayLists.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ObjBeacon_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class BeaconDAO {

	public static void clear() {
		Delete.table(ObjBeacon.class);
	}

	/**
	 * Matches on the MAC address of the given beacon, not its id, so a beacon object with a stale
	 * id still finds its stored row.
	 */
	public static ObjBeacon selectBeacon(ObjBeacon beacon) {
		return SQLite.select().
				from(ObjBeacon.class).
				where(ObjBeacon_Table.macAddress
						.eq(beacon.getMacAddress()))
				.querySingle();
	}

	public static ObjBeacon selectBeacon(String macAdress) {
		return SQLite.select().
				from(ObjBeacon.class).
				where(ObjBeacon_Table.macAddress
						.eq(macAdress))
				.querySingle();
	}

	/**
	 * Clears the found flag on every beacon, since no where clause limits the update.
	 */
	public static void setNotFound() {
		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.found.eq(false))
				.execute();
	}

	public static void setNotFound(Integer objId) {
		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.found.eq(false))
				.where(ObjBeacon_Table.objId.eq(objId))
				.execute();
	}

	/**
	 * Unlinks the beacon from its item by setting objId to 0 while keeping the row and its other
	 * columns.
	 */
	public static void clearObjId(String macAddress) {
		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.objId.eq(0))
				.where(ObjBeacon_Table.macAddress.eq(macAddress))
				.execute();
	}

	public static ArrayList<ObjBeacon> getBeaconsItem(Integer objId) {
		return new ArrayList<>(SQLite.select()
				.from(ObjBeacon.class)
				.where(ObjBeacon_Table.objId.eq(objId))
				.queryList());
	}

	public static ArrayList<ObjBeacon> getAllBeacons() {
		return new ArrayList<>(
				SQLite.select()
				.from(ObjBeacon.class)
				.queryList());
	}

	public static void updateCount(String macAddress, int count){

		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.count.eq(count))
				.where(ObjBeacon_Table.macAddress.eq(macAddress))
				.execute();
	}

	public static void updateObjId(String macAddress, Integer objId) {
		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.objId.eq(objId))
				.where(ObjBeacon_Table.macAddress.eq(macAddress))
				.execute();
	}

	/**
	 * The id arrives as text and is parsed here; a non-numeric value throws NumberFormatException,
	 * which is not caught.
	 */
	public static void setFound(String id) {
		SQLite.update(ObjBeacon.class)
				.set(ObjBeacon_Table.found.eq(true))
				.where(ObjBeacon_Table.id.eq(Integer.valueOf(id)))
				.execute();
	}

	/**
	 * Counts rows by id and narrows the long result to int; a failing query is printed and
	 * reported as 0.
	 */
	public static int selectCount() {
		try {
			return (int) SQLite.selectCountOf(ObjBeacon_Table.id)
					.from(ObjBeacon.class)
					.count();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public static void delete(Integer objId) {
		SQLite.delete()
				.from(ObjBeacon.class)
				.where(ObjBeacon_Table.objId.eq(objId))
				.execute();
	}

	/**
	 * Runs one delete per objId; a null or empty list does nothing.
	 */
	public static void deleteItemsIn(List<Integer> ids) {
		if (ids != null && !ids.isEmpty()) {
			for(Integer id : ids) {
				SQLite.delete()
						.from(ObjBeacon.class)
						.where(ObjBeacon_Table.objId.eq(id))
						.execute();
			}
		}
	}

	/**
	 * Each beacon gets its own asynchronous transaction, so this method can return before the rows
	 * are written, and an error raised while a transaction runs on its own thread does not reach
	 * this catch, which covers building and starting the transactions. The success callback logs
	 * once per beacon.
	 */
	public static void save(final ArrayList<ObjBeacon> beacons) {
		try {
			for (ObjBeacon beacon : beacons) {
				FlowManager
						.getDatabase(AppDatabase.class)
						.beginTransactionAsync(new ITransaction() {
							@Override
							public void execute(DatabaseWrapper databaseWrapper) {
								beacon.save(databaseWrapper);
							}
						})
						.success(new Transaction.Success() {
							@Override
							public void onSuccess(Transaction transaction) {
								LogUtils.d("[BeaconDAO] save success.");
							}
						})
						.build()
						.execute();
			}
		} catch (Exception e) {
			LogUtils.e("[BeaconDAO] save error.", e);
		}
	}

	/**
	 * Saves on the caller's thread with no exception handling, so a failing save propagates to the
	 * caller.
	 */
	public static void save(ObjBeacon beacon) {
		beacon.save();
	}

	private static ArrayList<ObjBeacon> getBeacons(Cursor cursor) {
		return new ArrayList<>(
				SQLite.select()
				.from(ObjBeacon.class)
				.queryList());
	}

}
