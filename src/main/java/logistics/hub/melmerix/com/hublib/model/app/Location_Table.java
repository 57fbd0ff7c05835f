/*
 * Maps Location objects to and from the `Location` SQLite table through DBFlow's ModelAdapter
 * contract, with one row per zoneId because zoneId is the only primary key column. Each row holds
 * site, area, zone and container columns side by side: integer ids, names, codes, a path string,
 * and tag and beacon ids for both the container and the zone. The same sixteen-column order runs
 * through ALL_COLUMN_PROPERTIES, the insert and update SQL, the three bind methods and the
 * creation query, so any column change must be made in all of them. Saves bind into the statement
 * strings, loads read back through loadFromCursor, and exists and delete match on zoneId alone.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Location_Table extends ModelAdapter<Location> {
  /**
   * Primary key: because only zoneId identifies a row, two Location objects with the same zoneId
   * but different containers cannot both be stored, and saving the second replaces the first.
   */
  public static final Property<Integer> zoneId = new Property<>(Location.class, "zoneId");

  public static final Property<Integer> siteId = new Property<>(Location.class, "siteId");

  public static final Property<String> siteName = new Property<>(Location.class, "siteName");

  public static final Property<Integer> areaId = new Property<>(Location.class, "areaId");

  public static final Property<String> areaCode = new Property<>(Location.class, "areaCode");

  public static final Property<String> areaName = new Property<>(Location.class, "areaName");

  public static final Property<String> zoneCode = new Property<>(Location.class, "zoneCode");

  public static final Property<String> zoneName = new Property<>(Location.class, "zoneName");

  /**
   * Stored as plain TEXT; this adapter writes and reads it unchanged and never builds it from the
   * other columns.
   */
  public static final Property<String> path = new Property<>(Location.class, "path");

  /**
   * Container columns live in the same row as the zone columns and may hold NULL, since the
   * creation query puts no NOT NULL constraint on them.
   */
  public static final Property<Integer> containerId = new Property<>(Location.class, "containerId");

  public static final Property<String> containerName = new Property<>(Location.class, "containerName");

  public static final Property<String> containerCode = new Property<>(Location.class, "containerCode");

  public static final Property<Integer> containerTagId = new Property<>(Location.class, "containerTagId");

  public static final Property<Integer> containerBeaconId = new Property<>(Location.class, "containerBeaconId");

  public static final Property<Integer> zoneTagId = new Property<>(Location.class, "zoneTagId");

  public static final Property<Integer> zoneBeaconId = new Property<>(Location.class, "zoneBeaconId");

  /**
   * Listed in table column order, the same order the insert and update placeholders follow.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{zoneId,siteId,siteName,areaId,areaCode,areaName,zoneCode,zoneName,path,containerId,containerName,containerCode,containerTagId,containerBeaconId,zoneTagId,zoneBeaconId};

  public Location_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Location> getModelClass() {
    return Location.class;
  }

  @Override
  public final String getTableName() {
    return "`Location`";
  }

  @Override
  public final Location newInstance() {
    return new Location();
  }

  /**
   * REPLACE on both paths lines up with the OR REPLACE in the SQL strings: inserting a Location
   * whose zoneId is already stored deletes the old row and writes the new one, so any column the
   * new object leaves null becomes NULL in the table.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * The input is quoted first, so zoneId and `zoneId` both match; the switch compares exact
   * strings, so a name differing only in letter case, or any unknown name, throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`zoneId`": {
        return zoneId;
      }
      case "`siteId`": {
        return siteId;
      }
      case "`siteName`": {
        return siteName;
      }
      case "`areaId`": {
        return areaId;
      }
      case "`areaCode`": {
        return areaCode;
      }
      case "`areaName`": {
        return areaName;
      }
      case "`zoneCode`": {
        return zoneCode;
      }
      case "`zoneName`": {
        return zoneName;
      }
      case "`path`": {
        return path;
      }
      case "`containerId`": {
        return containerId;
      }
      case "`containerName`": {
        return containerName;
      }
      case "`containerCode`": {
        return containerCode;
      }
      case "`containerTagId`": {
        return containerTagId;
      }
      case "`containerBeaconId`": {
        return containerBeaconId;
      }
      case "`zoneTagId`": {
        return zoneTagId;
      }
      case "`zoneBeaconId`": {
        return zoneBeaconId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Every one of the sixteen keys is put even when its getter returns null, so the row receives
   * explicit NULLs for unset fields.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Location model) {
    values.put("`zoneId`", model.getZoneId());
    values.put("`siteId`", model.getSiteId());
    values.put("`siteName`", model.getSiteName());
    values.put("`areaId`", model.getAreaId());
    values.put("`areaCode`", model.getAreaCode());
    values.put("`areaName`", model.getAreaName());
    values.put("`zoneCode`", model.getZoneCode());
    values.put("`zoneName`", model.getZoneName());
    values.put("`path`", model.getPath());
    values.put("`containerId`", model.getContainerId());
    values.put("`containerName`", model.getContainerName());
    values.put("`containerCode`", model.getContainerCode());
    values.put("`containerTagId`", model.getContainerTagId());
    values.put("`containerBeaconId`", model.getContainerBeaconId());
    values.put("`zoneTagId`", model.getZoneTagId());
    values.put("`zoneBeaconId`", model.getZoneBeaconId());
  }

  /**
   * Placeholder i + start receives the i-th column in table order; with start 0, zoneId binds to
   * ?1 and zoneBeaconId to ?16, the sixteen ? of getCompiledStatementQuery. Numbers go through
   * bindNumberOrNull and text through bindStringOrNull, so nulls become SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Location model, int start) {
    statement.bindNumberOrNull(1 + start, model.getZoneId());
    statement.bindNumberOrNull(2 + start, model.getSiteId());
    statement.bindStringOrNull(3 + start, model.getSiteName());
    statement.bindNumberOrNull(4 + start, model.getAreaId());
    statement.bindStringOrNull(5 + start, model.getAreaCode());
    statement.bindStringOrNull(6 + start, model.getAreaName());
    statement.bindStringOrNull(7 + start, model.getZoneCode());
    statement.bindStringOrNull(8 + start, model.getZoneName());
    statement.bindStringOrNull(9 + start, model.getPath());
    statement.bindNumberOrNull(10 + start, model.getContainerId());
    statement.bindStringOrNull(11 + start, model.getContainerName());
    statement.bindStringOrNull(12 + start, model.getContainerCode());
    statement.bindNumberOrNull(13 + start, model.getContainerTagId());
    statement.bindNumberOrNull(14 + start, model.getContainerBeaconId());
    statement.bindNumberOrNull(15 + start, model.getZoneTagId());
    statement.bindNumberOrNull(16 + start, model.getZoneBeaconId());
  }

  /**
   * Indices 1 to 16 fill the SET list in column order and index 17 fills WHERE `zoneId`=?; both
   * use getZoneId, so an update only touches the row already holding this zoneId and never
   * renumbers it. If no row has that zoneId, nothing changes.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Location model) {
    statement.bindNumberOrNull(1, model.getZoneId());
    statement.bindNumberOrNull(2, model.getSiteId());
    statement.bindStringOrNull(3, model.getSiteName());
    statement.bindNumberOrNull(4, model.getAreaId());
    statement.bindStringOrNull(5, model.getAreaCode());
    statement.bindStringOrNull(6, model.getAreaName());
    statement.bindStringOrNull(7, model.getZoneCode());
    statement.bindStringOrNull(8, model.getZoneName());
    statement.bindStringOrNull(9, model.getPath());
    statement.bindNumberOrNull(10, model.getContainerId());
    statement.bindStringOrNull(11, model.getContainerName());
    statement.bindStringOrNull(12, model.getContainerCode());
    statement.bindNumberOrNull(13, model.getContainerTagId());
    statement.bindNumberOrNull(14, model.getContainerBeaconId());
    statement.bindNumberOrNull(15, model.getZoneTagId());
    statement.bindNumberOrNull(16, model.getZoneBeaconId());
    statement.bindNumberOrNull(17, model.getZoneId());
  }

  /**
   * Deletes by zoneId alone; every other field of the model is ignored.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Location model) {
    statement.bindNumberOrNull(1, model.getZoneId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Location`(`zoneId`,`siteId`,`siteName`,`areaId`,`areaCode`,`areaName`,`zoneCode`,`zoneName`,`path`,`containerId`,`containerName`,`containerCode`,`containerTagId`,`containerBeaconId`,`zoneTagId`,`zoneBeaconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Location` SET `zoneId`=?,`siteId`=?,`siteName`=?,`areaId`=?,`areaCode`=?,`areaName`=?,`zoneCode`=?,`zoneName`=?,`path`=?,`containerId`=?,`containerName`=?,`containerCode`=?,`containerTagId`=?,`containerBeaconId`=?,`zoneTagId`=?,`zoneBeaconId`=? WHERE `zoneId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Location` WHERE `zoneId`=?";
  }

  /**
   * IF NOT EXISTS leaves an existing table untouched, so editing the column list here does not
   * alter a table already created in the database.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Location`(`zoneId` INTEGER, `siteId` INTEGER, `siteName` TEXT, `areaId` INTEGER, `areaCode` TEXT, `areaName` TEXT, `zoneCode` TEXT, `zoneName` TEXT, `path` TEXT, `containerId` INTEGER, `containerName` TEXT, `containerCode` TEXT, `containerTagId` INTEGER, `containerBeaconId` INTEGER, `zoneTagId` INTEGER, `zoneBeaconId` INTEGER, PRIMARY KEY(`zoneId`))";
  }

  /**
   * Each column is read by name; ints use getIntOrDefault with a null default, so a missing or
   * NULL column gives a null Integer, and getStringOrDefault yields null in the same cases.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Location model) {
    model.setZoneId(cursor.getIntOrDefault("zoneId", null));
    model.setSiteId(cursor.getIntOrDefault("siteId", null));
    model.setSiteName(cursor.getStringOrDefault("siteName"));
    model.setAreaId(cursor.getIntOrDefault("areaId", null));
    model.setAreaCode(cursor.getStringOrDefault("areaCode"));
    model.setAreaName(cursor.getStringOrDefault("areaName"));
    model.setZoneCode(cursor.getStringOrDefault("zoneCode"));
    model.setZoneName(cursor.getStringOrDefault("zoneName"));
    model.setPath(cursor.getStringOrDefault("path"));
    model.setContainerId(cursor.getIntOrDefault("containerId", null));
    model.setContainerName(cursor.getStringOrDefault("containerName"));
    model.setContainerCode(cursor.getStringOrDefault("containerCode"));
    model.setContainerTagId(cursor.getIntOrDefault("containerTagId", null));
    model.setContainerBeaconId(cursor.getIntOrDefault("containerBeaconId", null));
    model.setZoneTagId(cursor.getIntOrDefault("zoneTagId", null));
    model.setZoneBeaconId(cursor.getIntOrDefault("zoneBeaconId", null));
  }

  /**
   * Runs SELECT COUNT over rows matching getPrimaryConditionClause; the result is true when at
   * least one row has this zoneId.
   */
  @Override
  public final boolean exists(Location model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Location.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The clause holds a single equality on zoneId, which is the whole primary key of this table.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Location model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(zoneId.eq(model.getZoneId()));
    return clause;
  }
}
