/*
 * Stores and reads Group rows, limiting reads to the groups listed in the current permission item.
 * save writes a batch inside one database transaction and logs failures instead of throwing them;
 * getGroups and findGroups read the permitted ids as a comma-separated string and fall back to all
 * groups when it is empty.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Group_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class GroupDAO {
	
	/**
	 * Removes every Group row.
	 */
	public static void clear() {
		Delete.table(Group.class);
	}

	public static void delete(Integer id) {
		SQLite.delete().from(Group.class).where(Group_Table.id.eq(id)).execute();
	}

	/**
	 * Wraps the single group in a list so it goes through the same transaction path.
	 */
	public static void save(Group obj) {
		save(Arrays.asList(obj));
	}

	/**
	 * Null or empty input returns without opening a transaction.
	 */
	public static void save(final List<Group> groups) {
		if(groups == null)
			return;
		if(groups.isEmpty())
			return;

		// Each group is saved through the transaction's DatabaseWrapper so the batch runs as one
		// transaction; an exception is logged and not rethrown, so callers cannot tell a failed
		// sync from a good one.
		try{
			DatabaseDefinition db = FlowManager.getDatabase(AppDatabase.class);
			db.executeTransaction(new ITransaction() {

				@Override
				public void execute(DatabaseWrapper databaseWrapper) {
					for(Group obj : groups)
						obj.save(databaseWrapper);
				}
			});
		} catch (Exception e) {
			LogUtils.e("[Group] Sync error.", e);
		}
	}

	public static Group getGroup(Integer groupId) {
		// A null id returns null without querying.
		if(groupId == null)
			return null;
		return SQLite.select().from(Group.class).where(Group_Table.id.eq(groupId)).querySingle();
	}

	public static ArrayList<Group> getGroups() {
		// Reads the permitted group ids on every call; the result is ordered by name either way.
		String permGroups = PermissionItemDAO.getPermissionItem().getPermGroups();
		if(StringUtils.isEmpty(permGroups)){
			return new ArrayList<>(SQLite.select().from(Group.class).orderBy(Group_Table.name.asc()).queryList());
		}else{
			// E.g. permGroups "3,7" keeps only the groups whose id is in the list parsed from it
			// with a comma separator.
			return new ArrayList<>(SQLite.select().from(Group.class)
					.where(Group_Table.id.in(StringUtils.stringToListInteger(permGroups, ",")))
					.orderBy(Group_Table.name.asc()).queryList());
		}
	}

	/**
	 * Matches names containing the trimmed text anywhere, e.g. " ab " becomes LIKE "%ab%"; a null
	 * name throws NullPointerException at trim, and the permission filter is the same as in
	 * getGroups.
	 */
	public static List<Group> findGroups(String name) {
		String permGroups = PermissionItemDAO.getPermissionItem().getPermGroups();
		if(StringUtils.isEmpty(permGroups)){
			return new ArrayList<>(SQLite.select().from(Group.class).where(Group_Table.name.like("%"+name.trim()+"%")).orderBy(Group_Table.name.asc()).queryList());
		}else{
			return new ArrayList<>(SQLite.select().from(Group.class)
					.where(Group_Table.id.in(StringUtils.stringToListInteger(permGroups, ",")))
					.andAll((Group_Table.name.like("%"+name.trim()+"%"))).orderBy(Group_Table.name.asc()).queryList());
		}

	}
}
