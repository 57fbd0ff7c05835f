/*
 * Tells DBFlow how to build and upgrade the app's SQLite database: which table adapters and
 * query-model adapters belong to it, which migrations apply at which schema version, and the file
 * name, version and integrity options. All registration happens in the constructor. Each add call
 * stores the adapter both in this definition and in the shared DatabaseHolder, so lookups by model
 * class resolve to this database. DBFlow's open helper reads the overridden getters later, when it
 * opens, creates or upgrades the file. The version returned by getDatabaseVersion and the version
 * keys passed to addMigration together decide which migrations run on an upgrade.
 */
package com.raizlabs.android.dbflow.config;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemConditionCountQueryModel_QueryTable;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemCountSumQueryModel_QueryTable;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemDispositionCountQueryModel_QueryTable;
import logistics.hub.melmerix.com.hublib.data.dao.queries.NFECodeTruckLicenseQueryModel_QueryTable;
import logistics.hub.melmerix.com.hublib.data.dao.queries.QueryJobShipmentItemSumReadTags_QueryTable;
import logistics.hub.melmerix.com.hublib.data.migration.BaseMigration_App;
import logistics.hub.melmerix.com.hublib.data.migration.BaseMigration_App2;
import logistics.hub.melmerix.com.hublib.data.migration.BaseMigration_ItemImages;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_BarcodeReader;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Category;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_CategoryCustomField;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_CompanyDetails;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_CompanyDevices;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_CompanyTheme;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Condition;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Custodian;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Disposition;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_FlowManager;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_FlowManagerHistoryItem;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_FlowManagerItem;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Group;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Image;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Item;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_ItemCustomField;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_ItemNotification;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_JobShipment;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Maintenance;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_MaintenanceCheckList;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_NotificationClass;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_NotificationObjPart;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_ObjBeacon;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_ObjTag;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_PermissionItem;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Reason;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_RouteBookItem;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Setting;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_StockLocation;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Type;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_User;
import logistics.hub.melmerix.com.hublib.data.migration.Migration_Zone;
import logistics.hub.melmerix.com.hublib.model.AppReleaseNotes_Table;
import logistics.hub.melmerix.com.hublib.model.app.Action_Table;
import logistics.hub.melmerix.com.hublib.model.app.Area_Table;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField_Table;
import logistics.hub.melmerix.com.hublib.model.app.Category_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyComponents_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyParam_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyTheme;
import logistics.hub.melmerix.com.hublib.model.app.CompanyTheme_Table;
import logistics.hub.melmerix.com.hublib.model.app.Company_Table;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter_Table;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Custodian_Table;
import logistics.hub.melmerix.com.hublib.model.app.Department_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.DothConfiguration_Table;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Group_Table;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Image_Table;
import logistics.hub.melmerix.com.hublib.model.app.InventoryHistoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.InventoryHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.InventoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Inventory_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemSettings_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobClass_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingNFECode_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobType_Table;
import logistics.hub.melmerix.com.hublib.model.app.Location_Table;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceCheckListHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList_Table;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType_Table;
import logistics.hub.melmerix.com.hublib.model.app.Maintenance_Table;
import logistics.hub.smartx.com.hublib.model.app.MessageAttributes_Table;
import logistics.hub.smartx.com.hublib.model.app.Message_Table;
import logistics.hub.melmerix.com.hublib.model.app.NFECodeItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.NFECode_Table;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass_Table;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart_Table;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority_Table;
import logistics.hub.melmerix.com.hublib.model.app.Notification_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ObjBeacon_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;
import logistics.hub.melmerix.com.hublib.model.app.PermissionItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Permission_Table;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock_Table;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder_Table;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Reason_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook_Table;
import logistics.hub.melmerix.com.hublib.model.app.Sensor_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.Setting_Table;
import logistics.hub.melmerix.com.hublib.model.app.SiteSync_Table;
import logistics.hub.melmerix.com.hublib.model.app.Site_Table;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation_Table;
import logistics.hub.smartx.com.hublib.model.app.Template_Table;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.smartx.com.hublib.model.app.Type_Table;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;
import logistics.hub.melmerix.com.hublib.model.app.WebKey_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon_Table;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item_QueryTable;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader_Table;

/**
 * Declared final, so no subclass can change the settings returned by the overridden methods below.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  /**
   * The holder maps model classes to their database definitions and adapters. A model class that
   * is not registered here has no adapter, so DBFlow cannot save, load or query it through this
   * database, and no table is created for it.
   */
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    // Adapters are listed sorted by class name. Some constructors take the holder as well as this
    // definition and others take only this definition; each call's argument list must match that
    // adapter's own constructor.
    addModelAdapter(new Action_Table(holder, this), holder);
    addModelAdapter(new AppReleaseNotes_Table(holder, this), holder);
    addModelAdapter(new Area_Table(this), holder);
    addModelAdapter(new BarcodeReader_Table(holder, this), holder);
    addModelAdapter(new CategoryCustomField_Table(this), holder);
    addModelAdapter(new Category_Table(this), holder);
    addModelAdapter(new CompanyComponents_Table(this), holder);
    addModelAdapter(new CompanyDetail_Table(this), holder);
    addModelAdapter(new CompanyDevices_Table(this), holder);
    addModelAdapter(new CompanyFlowConfig_Table(this), holder);
    addModelAdapter(new CompanyParam_Table(this), holder);
    addModelAdapter(new CompanyTheme_Table(this), holder);
    addModelAdapter(new Company_Table(this), holder);
    addModelAdapter(new Condition_Table(this), holder);
    addModelAdapter(new CostCenter_Table(this), holder);
    addModelAdapter(new Custodian_Table(this), holder);
    addModelAdapter(new Department_Table(this), holder);
    addModelAdapter(new Disposition_Table(this), holder);
    addModelAdapter(new DothConfiguration_Table(this), holder);
    addModelAdapter(new FaceDeviceGroup_Table(this), holder);
    addModelAdapter(new FaceDeviceService_Table(this), holder);
    addModelAdapter(new FlowManagerHistoryItem_Table(holder, this), holder);
    addModelAdapter(new FlowManagerHistory_Table(holder, this), holder);
    addModelAdapter(new FlowManagerItem_Table(holder, this), holder);
    addModelAdapter(new FlowManagerWorkArea_Table(this), holder);
    addModelAdapter(new FlowManager_Table(holder, this), holder);
    addModelAdapter(new Group_Table(this), holder);
    addModelAdapter(new Image_Table(this), holder);
    addModelAdapter(new InventoryHistoryItem_Table(this), holder);
    addModelAdapter(new InventoryHistory_Table(holder, this), holder);
    addModelAdapter(new InventoryItem_Table(this), holder);
    addModelAdapter(new Inventory_Table(holder, this), holder);
    addModelAdapter(new ItemCustomField_Table(this), holder);
    addModelAdapter(new ItemFaceGroup_Table(this), holder);
    addModelAdapter(new ItemNotification_Table(holder, this), holder);
    addModelAdapter(new ItemSettings_Table(this), holder);
    addModelAdapter(new ItemStock_Table(holder, this), holder);
    addModelAdapter(new ItemSyncLog_Table(holder, this), holder);
    addModelAdapter(new Item_Table(holder, this), holder);
    addModelAdapter(new JobClass_Table(this), holder);
    addModelAdapter(new JobShippingItem_Table(holder, this), holder);
    addModelAdapter(new JobShippingNFECode_Table(this), holder);
    addModelAdapter(new JobShippingRelatedItem_Table(holder, this), holder);
    addModelAdapter(new JobShipping_Table(holder, this), holder);
    addModelAdapter(new JobType_Table(this), holder);
    addModelAdapter(new Location_Table(this), holder);
    addModelAdapter(new MaintenanceCheckListHistory_Table(holder, this), holder);
    addModelAdapter(new MaintenanceCheckList_Table(holder, this), holder);
    addModelAdapter(new MaintenanceType_Table(this), holder);
    addModelAdapter(new Maintenance_Table(holder, this), holder);
    addModelAdapter(new MessageAttributes_Table(this), holder);
    addModelAdapter(new Message_Table(this), holder);
    addModelAdapter(new NFECodeItem_Table(this), holder);
    addModelAdapter(new NFECode_Table(holder, this), holder);
    addModelAdapter(new NotificationClass_Table(holder, this), holder);
    addModelAdapter(new NotificationObjPart_Table(holder, this), holder);
    addModelAdapter(new NotificationPriority_Table(holder, this), holder);
    addModelAdapter(new Notification_Table(this), holder);
    addModelAdapter(new ObjBeacon_Table(holder, this), holder);
    addModelAdapter(new ObjTag_Table(holder, this), holder);
    addModelAdapter(new PermissionItem_Table(this), holder);
    addModelAdapter(new Permission_Table(this), holder);
    addModelAdapter(new ProductionOrderStockItem_Table(holder, this), holder);
    addModelAdapter(new ProductionOrderStock_Table(holder, this), holder);
    addModelAdapter(new ProductionOrder_Table(holder, this), holder);
    addModelAdapter(new Reason_Table(this), holder);
    addModelAdapter(new RouteBookGroup_Table(holder, this), holder);
    addModelAdapter(new RouteBookItem_Table(this), holder);
    addModelAdapter(new RouteBook_Table(holder, this), holder);
    addModelAdapter(new Sensor_Table(this), holder);
    addModelAdapter(new Setting_Table(this), holder);
    addModelAdapter(new SiteSync_Table(this), holder);
    addModelAdapter(new Site_Table(this), holder);
    addModelAdapter(new StockLocation_Table(holder, this), holder);
    addModelAdapter(new Template_Table(this), holder);
    addModelAdapter(new Type_Table(this), holder);
    addModelAdapter(new User_Table(holder, this), holder);
    addModelAdapter(new WebKey_Table(this), holder);
    addModelAdapter(new ZoneBeacon_Table(this), holder);
    addModelAdapter(new ZoneTag_Table(this), holder);
    addModelAdapter(new Zone_Table(this), holder);

    // Query-model adapters map the rows of custom SELECT results onto plain classes. DBFlow
    // creates no table for them, so they need no migration of their own. The queries that fill
    // them still depend on the columns of the tables registered above.
    addQueryModelAdapter(new ItemConditionCountQueryModel_QueryTable(this), holder);
    addQueryModelAdapter(new ItemCountSumQueryModel_QueryTable(this), holder);
    addQueryModelAdapter(new ItemDispositionCountQueryModel_QueryTable(this), holder);
    addQueryModelAdapter(new NFECodeTruckLicenseQueryModel_QueryTable(this), holder);
    addQueryModelAdapter(new QueryJobShipmentItemSumReadTags_QueryTable(this), holder);
    // Unlike the five query adapters before it, this one is also handed the holder.
    addQueryModelAdapter(new Vo_Item_QueryTable(holder, this), holder);

    // Migrations are grouped by the version key given as the first argument. On an upgrade DBFlow
    // walks the versions from old+1 up to the new version in ascending order, and runs each
    // version's list in the order its entries were added. The order of the calls across different
    // keys in this constructor therefore does not matter. Example: a file at version 100, opened
    // by this build at version 144, runs the 114 list and then the 144 list. The 97 and 83 entries
    // are skipped because that file already passed them.
    addMigration(144, new BaseMigration_App());
    // Each table-specific migration receives the model class whose table it alters, tying it to
    // the matching adapter registered above. BaseMigration_App was added before these, so within
    // version 144 it runs first.
    addMigration(144, new Migration_CompanyDetails(CompanyDetail.class));
    addMigration(144, new Migration_Image(Image.class));
    addMigration(144, new Migration_Group(Group.class));
    addMigration(144, new Migration_CategoryCustomField(CategoryCustomField.class));
    addMigration(144, new Migration_ItemCustomField(ItemCustomField.class));
    addMigration(144, new Migration_PermissionItem(PermissionItem.class));
    addMigration(144, new Migration_MaintenanceCheckList(MaintenanceCheckList.class));
    addMigration(144, new Migration_StockLocation(StockLocation.class));
    addMigration(144, new Migration_CompanyDevices(CompanyDevices.class));
    addMigration(144, new Migration_FlowManagerHistoryItem(FlowManagerHistoryItem.class));
    addMigration(144, new Migration_Zone(Zone.class));
    addMigration(144, new Migration_Item(Item.class));
    addMigration(144, new Migration_CompanyFlowConfig(CompanyFlowConfig.class));
    addMigration(144, new Migration_Setting(Setting.class));
    // FlowManager is written with its full package name because, without an import, the simple
    // name in this package would resolve to DBFlow's own FlowManager class rather than the model.
    addMigration(144, new Migration_FlowManager(logistics.hub.melmerix.com.hublib.model.app.FlowManager.class));
    addMigration(144, new Migration_BarcodeReader(BarcodeReader.class));
    addMigration(144, new Migration_Condition(Condition.class));
    addMigration(144, new Migration_CompanyTheme(CompanyTheme.class));
    addMigration(144, new Migration_Type(Type.class));
    addMigration(144, new Migration_NotificationClass(NotificationClass.class));
    addMigration(144, new Migration_Category(Category.class));
    addMigration(144, new Migration_ItemNotification(ItemNotification.class));
    addMigration(144, new Migration_NotificationObjPart(NotificationObjPart.class));
    addMigration(144, new Migration_FlowManagerItem(FlowManagerItem.class));
    addMigration(144, new Migration_ObjTag(ObjTag.class));
    addMigration(144, new Migration_User(User.class));
    addMigration(144, new Migration_Reason(Reason.class));
    addMigration(144, new Migration_Disposition(Disposition.class));
    addMigration(144, new Migration_Custodian(Custodian.class));
    addMigration(144, new Migration_Maintenance(Maintenance.class));
    addMigration(144, new Migration_ObjBeacon(ObjBeacon.class));
    addMigration(144, new Migration_FlowManagerWorkArea(FlowManagerWorkArea.class));
    // The JobShipment migration is handed the JobShipping model class. As the last entry for
    // version 144, it runs after every other 144 migration, including the Item migration.
    addMigration(144, new Migration_JobShipment(JobShipping.class));

    // Runs only when the existing file is below version 114. A file at 114 or higher skips it and
    // goes straight to the 144 list.
    addMigration(114, new BaseMigration_App2());

    // Reached only by files older than 97, and it runs before the 114 and 144 lists. Example: an
    // upgrade from 90 runs 97, then 114, then 144.
    addMigration(97, new BaseMigration_ItemImages());

    // The oldest registered step. Only a file below version 83 reaches it, and it then runs ahead
    // of the 97, 114 and 144 lists.
    addMigration(83, new Migration_RouteBookItem(RouteBookItem.class));
  }

  /**
   * Links this definition to the AppDatabase class. That class is the key that lookups by database
   * class use to find this definition in the holder.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  /**
   * With false, DBFlow does not turn on SQLite foreign key enforcement when it opens the file.
   * SQLite leaves enforcement off by default, so references between these tables are not checked
   * on insert, update or delete.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * With true, DBFlow's helper runs an integrity check on the file when it opens it. If a backup
   * copy is available, a file that fails the check can be replaced from that copy.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return true;
  }

  /**
   * Tells DBFlow to keep a backup copy of the database file; the consistency check above falls
   * back on that copy.
   */
  @Override
  public final boolean backupEnabled() {
    return true;
  }

  /**
   * Must be at least the highest migration key in the constructor, 144. A migration registered
   * under a key above this value would never run, since the upgrade range ends here. Example: a
   * migration keyed 150 stays idle while this returns 144. Raising the value without registering
   * new migrations bumps the stored version but changes no tables.
   */
  @Override
  public final int getDatabaseVersion() {
    return 144;
  }

  /**
   * Base name of the SQLite file on the device; DBFlow adds its file extension to it. Renaming it
   * makes the app open a different, new file and leaves the existing data behind instead of
   * migrating it.
   */
  @Override
  public final String getDatabaseName() {
    return "AppDBMelmeRixDefaultDatabase";
  }
}
