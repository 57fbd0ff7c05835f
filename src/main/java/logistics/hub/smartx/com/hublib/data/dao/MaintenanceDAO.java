/*
 * Manages maintenance orders, their work-order checklist fields and the history of checklist edits
 * in the local DBFlow database. Orders are saved in batches inside one transaction and queried by
 * item, by completion state and by assignment; executedOn null means open and set means done.
 * Assignment filters load rows by SQL and then test the comma-separated assignedToUserId in
 * memory, because one column holds several user ids. listAllOpenMaintenance and
 * listAllDoneMaintenance compare against the current user from ApplicationSupport, so that user
 * must be set before they run. Checklist fields and their edit history are tied to an order by
 * objMaintenanceId.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceCheckListHistory;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceCheckListHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList_Table;
import logistics.hub.melmerix.com.hublib.model.app.Maintenance_Table;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class MaintenanceDAO {

    /**
     * Deletes the Maintenance row with this id and touches no other table.
     */
    public static void delete(final int id) {
        SQLite.delete().from(Maintenance.class).where(Maintenance_Table.id.eq(id)).execute();
    }

    public static void clear() {
        Delete.table(Maintenance.class);
    }

    /**
     * Wraps the single order in a one-element list so it goes through the same transactional save.
     */
    public static void save(final Maintenance maintenance) {
        MaintenanceDAO.save(Arrays.asList(maintenance));
    }

    /**
     * A null list is ignored. Each order is saved with the transaction's wrapper, so all writes in
     * the batch share one transaction.
     */
    public static void save(final List<Maintenance> list) {

        if (list != null) {

            FlowManager
                    .getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {

                            for (final Maintenance maintenance : list) {
                                maintenance.save(databaseWrapper);
                            }
                        }
                    });
        }
    }


    /**
     * Rows of the given itemId with no executedOn.
     */
    public static List<Maintenance> getMaintenanceIncomplete(int itemId) {
        return new ArrayList<>(
                SQLite.select()
                        .from(Maintenance.class)
                        .where(Maintenance_Table.itemId.eq(itemId))
                        .and(Maintenance_Table.executedOn.isNull())
                        .queryList()
        );
    }

    /**
     * Same filter with executedOn set; only done rows of the given itemId are returned.
     */
    public static List<Maintenance> getMaintenanceComplete(int itemId) {
        return new ArrayList<>(
                SQLite.select()
                        .from(Maintenance.class)
                        .where(Maintenance_Table.itemId.eq(itemId))
                        .and(Maintenance_Table.executedOn.isNotNull())
                        .queryList()
        );
    }

    /**
     * Returns null when no order has this id.
     */
    public static Maintenance getMaintenanceId(int id) {
        return SQLite.select()
                .from(Maintenance.class)
                .where(Maintenance_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Latest planned date first.
     */
    public static List<Maintenance> listAll() {
        return new ArrayList<>(
                SQLite.select()
                        .from(Maintenance.class)
                        .orderBy(Maintenance_Table.plannedOn.desc())
                        .queryList()
        );
    }

    /**
     * Returns both open and done orders of the item, with no sort set.
     */
    public static List<Maintenance> getMaintenanceByItemId(int itemId) {
        return new ArrayList<>(
                SQLite.select().from(Maintenance.class).where(Maintenance_Table.itemId.eq(itemId)).queryList()
        );
    }

    /**
     * Returns orders of the item assigned to userId, sorted by plannedOn descending and then
     * maintenanceStatus ascending. The assignee list is split on commas into integers and the
     * order is kept when userId is among them. For example, "3,7" with userId 7 is kept and with
     * userId 4 is dropped. Orders with no assignee are skipped.
     */
    public static List<Maintenance> listAllByUserAndItem(Integer userId, Integer itemId) {

        List<Maintenance> listOut = new ArrayList<>();

        List<Maintenance> list = SQLite.select()
                .from(Maintenance.class)
                .where(Maintenance_Table.itemId.eq(itemId))
                .orderBy(Maintenance_Table.plannedOn.desc())
                .orderBy(Maintenance_Table.maintenanceStatus.asc())
                .queryList();

        for (Maintenance m : list) {
            if (m.getAssignedToUserId() != null) {
                if (StringUtils.contains(StringUtils.stringToListInteger(m.getAssignedToUserId(), ","), userId)) {
                    listOut.add(m);
                }
            }
        }

        return new ArrayList<>(listOut);
    }

    /**
     * Open orders whose assignee list includes userId, newest planned first, using the same
     * comma-list test as listAllByUserAndItem.
     */
    public static List<Maintenance> listOpenMaintenanceAssignedUser(Integer userId) {

        List<Maintenance> listOut = new ArrayList<>();

        List<Maintenance> list = SQLite.select()
                .from(Maintenance.class)
                .where(Maintenance_Table.executedOn.isNull())
                .orderBy(Maintenance_Table.plannedOn.desc())
                .queryList();

        for (Maintenance m : list) {
            if (m.getAssignedToUserId() != null) {
                if (StringUtils.contains(StringUtils.stringToListInteger(m.getAssignedToUserId(), ","), userId)) {
                    listOut.add(m);
                }
            }
        }

        return new ArrayList<>(listOut);
    }

    /**
     * Open orders with no assignee at all, filtered entirely in SQL.
     */
    public static List<Maintenance> listOpenMaintenanceNotAssignedUser() {
        return new ArrayList<>(
                SQLite.select()
                        .from(Maintenance.class)
                        .where(Maintenance_Table.executedOn.isNull())
                        .and(Maintenance_Table.assignedToUserId.isNull())
                        .orderBy(Maintenance_Table.plannedOn.desc())
                        .queryList()
        );
    }

    /**
     * Open orders the current user is not assigned to: unassigned ones plus those assigned only to
     * others. For current user id 7, an order assigned "3,7" is left out, while "3" and unassigned
     * orders are kept.
     */
    public static List<Maintenance> listAllOpenMaintenance() {

        List<Maintenance> listOut = new ArrayList<>();

        List<Maintenance> list = SQLite.select().from(Maintenance.class).where(Maintenance_Table.executedOn.isNull()).orderBy(Maintenance_Table.plannedOn.desc()).queryList();

        // getUser_2 must return a user, since user.getId() is read for every assigned open order.
        User user = ApplicationSupport.getInstance().getUser_2();

        for (Maintenance m : list) {
            if (m.getAssignedToUserId() == null) {
                listOut.add(m);
            } else {
                if (!StringUtils.contains(StringUtils.stringToListInteger(m.getAssignedToUserId(), ","), user.getId())) {
                    listOut.add(m);
                }
            }
        }

        return new ArrayList<>(listOut);
    }

    /**
     * Done orders whose assignee list includes userId, newest planned first.
     */
    public static List<Maintenance> listDoneAssignedUser(Integer userId) {

        List<Maintenance> listOut = new ArrayList<>();

        List<Maintenance> list = SQLite.select()
                .from(Maintenance.class)
                .where(Maintenance_Table.executedOn.isNotNull())
                .orderBy(Maintenance_Table.plannedOn.desc())
                .queryList();

        for (Maintenance m : list) {
            if (m.getAssignedToUserId() != null) {
                if (StringUtils.contains(StringUtils.stringToListInteger(m.getAssignedToUserId(), ","), userId)) {
                    listOut.add(m);
                }
            }
        }

        return new ArrayList<>(listOut);
    }

    /**
     * Done orders with no assignee, filtered entirely in SQL.
     */
    public static List<Maintenance> listDoneMaintenanceNotAssignedUser() {
        return new ArrayList<>(
                SQLite.select()
                        .from(Maintenance.class)
                        .where(Maintenance_Table.executedOn.isNotNull())
                        .and(Maintenance_Table.assignedToUserId.isNull())
                        .orderBy(Maintenance_Table.plannedOn.desc())
                        .queryList()
        );
    }

    /**
     * Done orders whose assignee list does not include the current user's id, newest planned
     * first.
     */
    public static List<Maintenance> listAllDoneMaintenance() {

        List<Maintenance> listOut = new ArrayList<>();

        List<Maintenance> list = SQLite.select()
                .from(Maintenance.class)
                .where(Maintenance_Table.executedOn.isNotNull())
                .orderBy(Maintenance_Table.plannedOn.desc())
                .queryList();

        User user = ApplicationSupport.getInstance().getUser_2();

        for (Maintenance m : list) {
            if (!StringUtils.contains(StringUtils.stringToListInteger(m.getAssignedToUserId(), ","), user.getId())) {
                listOut.add(m);
            }
        }

        return new ArrayList<>(listOut);
    }

    /**
     * Deletes every order whose modifiedDateLocal is null and keeps those that have a value there.
     */
    public static void removeAllMaintenanceNotModified() {

        SQLite.delete().from(Maintenance.class)
                .where(Maintenance_Table.modifiedDateLocal.isNull())
                .executeUpdateDelete();
    }

    /**
     * Clears the checklist fields of one order and then its edit history, so both are removed
     * together.
     */
    public static void removeAllWorkOrderFields(Integer objMaintenanceId) {

        SQLite.delete().from(MaintenanceCheckList.class)
                .where(MaintenanceCheckList_Table.objMaintenanceId.eq(objMaintenanceId))
                .executeUpdateDelete();

        removeAllWorkOrderFieldsComments(objMaintenanceId);
    }

    /**
     * Fields come back in ascending sequence.
     */
    public static List<MaintenanceCheckList> listAllWorkOrderFields(Integer objMaintenanceId) {

        return new ArrayList<>(
                SQLite.select()
                        .from(MaintenanceCheckList.class)
                        .where(MaintenanceCheckList_Table.objMaintenanceId.eq(objMaintenanceId))
                        .orderBy(MaintenanceCheckList_Table.sequence.asc())
                        .queryList()
        );
    }

    /**
     * Same as the overload above, restricted to fields with this type value.
     */
    public static List<MaintenanceCheckList> listAllWorkOrderFields(Integer objMaintenanceId, Integer type) {

        return new ArrayList<>(
                SQLite.select()
                        .from(MaintenanceCheckList.class)
                        .where(MaintenanceCheckList_Table.objMaintenanceId.eq(objMaintenanceId))
                        .and(MaintenanceCheckList_Table.type.eq(type))
                        .orderBy(MaintenanceCheckList_Table.sequence.asc())
                        .queryList()
        );
    }

    /**
     * Counts matching field ids and tests for more than zero, so an order with no fields gives
     * false.
     */
    public static boolean hasWorkOrderFields(Integer objMaintenanceId) {

        return SQLite.selectCountOf(MaintenanceCheckList_Table.id)
                .from(MaintenanceCheckList.class)
                .where(MaintenanceCheckList_Table.objMaintenanceId.eq(objMaintenanceId))
                .count() > 0L;
    }

    /**
     * Deletes every edit-history row for the order.
     */
    public static void removeAllWorkOrderFieldsComments(Integer objMaintenanceId) {

        SQLite.delete().from(MaintenanceCheckListHistory.class)
                .where(MaintenanceCheckListHistory_Table.objMaintenanceId.eq(objMaintenanceId))
                .executeUpdateDelete();
    }

    /**
     * Records one checklist edit stamped with the current time. fieldName, fomValue and toValue
     * must be non-null because each is trimmed before storing.
     */
    public static void saveWorkOrderFieldsComments(Integer companyId, Integer objMaintenanceId, Integer fieldType, String fieldName, String fomValue, String toValue) {

        MaintenanceCheckListHistory history = new MaintenanceCheckListHistory();
        history.setId(null);
        history.setCompanyId(companyId);
        history.setObjMaintenanceId(objMaintenanceId);
        history.setFieldType(fieldType);
        history.setModifiedDate(new Date());
        history.setFieldName(fieldName.trim());
        history.setBeforeValue(fomValue.trim());
        history.setAfterValue(toValue.trim());
        history.save();
    }

    /**
     * Newest edits first by modifiedDate.
     */
    public static List<MaintenanceCheckListHistory> listlWorkOrderFieldsComments(Integer objMaintenanceId) {

        return new ArrayList<>(
                SQLite.select()
                        .from(MaintenanceCheckListHistory.class)
                        .where(MaintenanceCheckListHistory_Table.objMaintenanceId.eq(objMaintenanceId))
                        .orderBy(MaintenanceCheckListHistory_Table.modifiedDate.desc())
                        .queryList()
        );
    }

    /**
     * Total number of orders, open and done.
     */
    public static Long countMaintenance() {
        return SQLite.selectCountOf(Maintenance_Table.id).from(Maintenance.class).count();
    }
}
