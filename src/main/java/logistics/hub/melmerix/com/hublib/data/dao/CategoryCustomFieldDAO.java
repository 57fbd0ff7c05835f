/*
 * Stores custom field definitions that belong to categories. A single save is wrapped in a
 * one-item list so both save paths run through the same synchronous transaction, and reads fetch
 * one field by id or all fields of a category sorted by name.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField_Table;

public class CategoryCustomFieldDAO {

	public static void clear() {
		Delete.table(CategoryCustomField.class);
	}

	public static void delete(Integer id) {
		SQLite.delete()
				.from(CategoryCustomField.class)
				.where(CategoryCustomField_Table.id.eq(id))
				.execute();
	}

	public static CategoryCustomField get(Integer id) {
		return SQLite.select()
				.from(CategoryCustomField.class)
				.where(CategoryCustomField_Table.id.eq(id))
				.querySingle();
	}

	/**
	 * Wraps the field in a one-item list so it is written by the transactional save below.
	 */
	public static void save(CategoryCustomField categoryCustomField) {
		List<CategoryCustomField> list = new ArrayList<>();
		list.add(categoryCustomField);
		save(list);
	}

	/**
	 * A null or empty list returns before any transaction is opened. All fields are saved inside
	 * one executeTransaction call; an exception from any save ends the loop and is logged with its
	 * message only.
	 */
	public static void save(final List<CategoryCustomField> categories) {
		if (null == categories) {
			return;
		}

		if (categories.isEmpty()) {
			return;
		}

		try {
			FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
				@Override
				public void execute(DatabaseWrapper databaseWrapper) {
					for (CategoryCustomField data : categories) {
						data.save(databaseWrapper);
					}
				}
			});
		} catch (Exception ex) {
			Log.e("CategoryCustomFieldDAO", "[CategoryCustomField] Sync error. Error: " + ex.getMessage());
		}
	}

	/**
	 * Fields of the category sorted by name, copied into a new list the caller may change.
	 */
	public static List<CategoryCustomField> listByCategory(Integer categoryId) {
		return new ArrayList<>(SQLite.select()
				.from(CategoryCustomField.class)
				.where(CategoryCustomField_Table.categoryId.eq(categoryId))
				.orderBy(CategoryCustomField_Table.name.asc())
				.queryList());
	}

}
