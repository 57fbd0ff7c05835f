/*
 * Mirrors category records into the local table. save merges incoming categories onto stored rows
 * by id inside one transaction, while readers look categories up by id, name or type; the name and
 * id lookups fall back to -1 or an empty string when nothing matches.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Category_Table;

public class CategoryDAO {

	public static void clear() {
		Delete.table(Category.class);
	}

	public static void delete(Integer id) {
		SQLite.delete()
				.from(Category.class)
				.where(Category_Table.id.eq(id))
				.execute();
	}

	public static void save(Category category) {
		save(Collections.singletonList(category));
	}

	/**
	 * A null list returns at once. Each category sits in its own try, so a record that fails is
	 * printed and the rest are still saved in the same transaction.
	 */
	public static void save(final List<Category> list) {
		if (null == list) {
			return;
		}

		try {
			FlowManager.getDatabase(AppDatabase.class).executeTransaction(databaseWrapper -> {
				for (Category current : list) {
					try {
						Integer activeCategoryParentId;

						// Both branches leave the incoming parent id unchanged, null included.
						if (current.getParentId() == null) {
							activeCategoryParentId = null;
						} else {
							activeCategoryParentId = current.getParentId();
						}

						// When the category is already stored, its parent id is kept; only a new
						// row takes the incoming parent. Example: stored id 5 with parent 2 and
						// incoming id 5 with parent 3 is saved with parent 2, while code, type,
						// name and icons are overwritten.
						Category category = getCategory(current.getId());

						if (category == null) {
							category = new Category();
							category.setId(current.getId());
							category.setParentId(activeCategoryParentId);
						}

						category.setCode(current.getCode());
						category.setTypeId(current.getTypeId());
						category.setName(current.getName());
						category.setIcon(current.getIcon());
						category.setIconId(current.getIconId());

						category.save(databaseWrapper);
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			});
		} catch (Exception ex) {
			Log.e("CategoryDAO", "[Category] Sync error. Error: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Returns -1 when no row has this name, as the null category throws inside the try.
	 */
	public static int getId(String categoryName) {
		Category category;

		try {
			category = SQLite
					.select()
					.from(Category.class)
					.where(Category_Table.name.eq(categoryName))
					.querySingle();
			return category.getId();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * A null id returns null without running a query.
	 */
	public static Category getCategory(Integer categoryId) {
		if (categoryId == null) {
			return null;
		}

		return SQLite.select()
				.from(Category.class)
				.where(Category_Table.id.eq(categoryId))
				.querySingle();
	}

	/**
	 * The id arrives as text; a non-numeric value or an id with no row both fall into the catch
	 * and give an empty string.
	 */
	public static String getName(String categoryId) {
		Category category;

		try {
			category = SQLite
			        .select()
                    .from(Category.class)
                    .where(Category_Table.id.eq(Integer.valueOf(categoryId)))
                    .querySingle();
			return category.getName();
		} catch (Exception e) {
			return "";
		}
	}

	public static ArrayList<Category> getCategories() {
		return new ArrayList<> (SQLite.select()
				.from(Category.class)
				.queryList());
	}

	/**
	 * Only categories of the given type, in no set order.
	 */
	public static ArrayList<Category> getCategories(int typeId) {
		return new ArrayList<> (SQLite.select()
				.from(Category.class)
				.where(Category_Table.typeId.eq(typeId))
				.queryList());
	}

}
