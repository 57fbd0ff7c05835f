/*
 * Maps Zone objects to and from rows of the SQLite table ZoneItem through DBFlow's ModelAdapter
 * contract. The static Property constants name the twenty columns, and getProperty resolves a
 * column name to one of them. The bind methods fill the placeholders of the insert, update and
 * delete SQL strings in one fixed column order, so those strings and the bind indexes must change
 * together. Rows are keyed by the pair id and areaId, which the update and delete WHERE clauses,
 * exists and getPrimaryConditionClause all use. loadFromCursor reads a row back, turning missing
 * or NULL boolean columns into false.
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

public final class Zone_Table extends ModelAdapter<Zone> {
  /**
   * Each Property ties a column name to Zone so queries can be written with typed values, for
   * example Zone_Table.id.eq(5) to match rows whose id is 5.
   */
  public static final Property<Integer> id = new Property<Integer>(Zone.class,
      "id");

  public static final Property<Integer> siteId = new Property<Integer>(Zone.class,
      "siteId");

  public static final Property<Integer> areaId = new Property<Integer>(Zone.class,
      "areaId");

  public static final Property<String> code = new Property<String>(Zone.class,
      "code");

  public static final Property<String> name = new Property<String>(Zone.class,
      "name");

  public static final Property<String> path = new Property<String>(Zone.class,
      "path");

  public static final Property<Integer> beaconId = new Property<Integer>(Zone.class,
      "beaconId");

  public static final Property<Integer> tagId = new Property<Integer>(Zone.class,
      "tagId");

  public static final Property<String> zoneAisle = new Property<String>(Zone.class,
      "zoneAisle");

  public static final Property<String> zoneShelf = new Property<String>(Zone.class,
      "zoneShelf");

  public static final Property<String> zoneBin = new Property<String>(Zone.class,
      "zoneBin");

  public static final Property<Boolean> zoneStock = new Property<Boolean>(Zone.class,
      "zoneStock");

  public static final Property<Boolean> mobileZone = new Property<Boolean>(Zone.class,
      "mobileZone");

  public static final Property<Boolean> riskZone = new Property<Boolean>(Zone.class,
      "riskZone");

  public static final Property<Double> riskExclusionZone = new Property<Double>(Zone.class,
      "riskExclusionZone");

  public static final Property<Double> riskDangerZone = new Property<Double>(Zone.class,
      "riskDangerZone");

  public static final Property<Double> riskCautionZone = new Property<Double>(Zone.class,
      "riskCautionZone");

  public static final Property<Boolean> riskInService = new Property<Boolean>(Zone.class,
      "riskInService");

  public static final Property<Double> latitude = new Property<Double>(Zone.class,
      "latitude");

  public static final Property<Double> longitude = new Property<Double>(Zone.class,
      "longitude");

  /**
   * Order matches the column lists in getCreationQuery and getCompiledStatementQuery.
   * getAllColumnProperties hands out this same static array, so any change to its contents is seen
   * by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,siteId,areaId,code,name,path,beaconId,tagId,zoneAisle,zoneShelf,zoneBin,zoneStock,mobileZone,riskZone,riskExclusionZone,riskDangerZone,riskCautionZone,riskInService,latitude,longitude};

  public Zone_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Zone> getModelClass() {
    return Zone.class;
  }

  @Override
  public final String getTableName() {
    // The table is named ZoneItem, not Zone, so raw SQL against this model must use that name; the
    // backticks keep it quoted.
    return "`ZoneItem`";
  }

  @Override
  public final Zone newInstance() {
    return new Zone();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE matches the UPDATE OR REPLACE in getUpdateStatementQuery: if the updated row would
    // collide with another row's (id, areaId) key, SQLite deletes that other row and keeps this
    // one.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE matches the INSERT OR IGNORE in getCompiledStatementQuery: inserting a zone whose
    // (id, areaId) already exists does nothing and leaves the stored row unchanged.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "siteId" and "`siteId`" become
    // "`siteId`" and return siteId; a name matching no case throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`siteId`": {
        return siteId;
      }
      case "`areaId`": {
        return areaId;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        // Qualified because the parameter called name hides the static field of the same name.
        return Zone_Table.name;
      }
      case "`path`": {
        return path;
      }
      case "`beaconId`": {
        return beaconId;
      }
      case "`tagId`": {
        return tagId;
      }
      case "`zoneAisle`": {
        return zoneAisle;
      }
      case "`zoneShelf`": {
        return zoneShelf;
      }
      case "`zoneBin`": {
        return zoneBin;
      }
      case "`zoneStock`": {
        return zoneStock;
      }
      case "`mobileZone`": {
        return mobileZone;
      }
      case "`riskZone`": {
        return riskZone;
      }
      case "`riskExclusionZone`": {
        return riskExclusionZone;
      }
      case "`riskDangerZone`": {
        return riskDangerZone;
      }
      case "`riskCautionZone`": {
        return riskCautionZone;
      }
      case "`riskInService`": {
        return riskInService;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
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

  @Override
  public final void bindToInsertValues(ContentValues values, Zone model) {
    // Keys are backtick-quoted column names; the nullable getters pass their values straight
    // through, so a null getter value stores NULL.
    values.put("`id`", model.getId());
    values.put("`siteId`", model.getSiteId());
    values.put("`areaId`", model.getAreaId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    values.put("`path`", model.getPath());
    values.put("`beaconId`", model.getBeaconId());
    values.put("`tagId`", model.getTagId());
    values.put("`zoneAisle`", model.getZoneAisle());
    values.put("`zoneShelf`", model.getZoneShelf());
    values.put("`zoneBin`", model.getZoneBin());
    // SQLite has no boolean type, so each flag is stored as the integer 1 or 0.
    values.put("`zoneStock`", model.isZoneStock() ? 1 : 0);
    values.put("`mobileZone`", model.isMobileZone() ? 1 : 0);
    values.put("`riskZone`", model.isRiskZone() ? 1 : 0);
    values.put("`riskExclusionZone`", model.getRiskExclusionZone());
    values.put("`riskDangerZone`", model.getRiskDangerZone());
    values.put("`riskCautionZone`", model.getRiskCautionZone());
    values.put("`riskInService`", model.isRiskInService() ? 1 : 0);
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Zone model, int start) {
    // start shifts every position so these values can follow placeholders already bound; with
    // start 0, id goes to placeholder 1 and longitude to 20, matching getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getSiteId());
    statement.bindNumberOrNull(3 + start, model.getAreaId());
    statement.bindStringOrNull(4 + start, model.getCode());
    statement.bindStringOrNull(5 + start, model.getName());
    statement.bindStringOrNull(6 + start, model.getPath());
    statement.bindNumberOrNull(7 + start, model.getBeaconId());
    statement.bindNumberOrNull(8 + start, model.getTagId());
    statement.bindStringOrNull(9 + start, model.getZoneAisle());
    statement.bindStringOrNull(10 + start, model.getZoneShelf());
    statement.bindStringOrNull(11 + start, model.getZoneBin());
    // Flags are bound with bindLong as 1 or 0 and are never NULL, unlike the number, string and
    // double columns around them.
    statement.bindLong(12 + start, model.isZoneStock() ? 1L : 0L);
    statement.bindLong(13 + start, model.isMobileZone() ? 1L : 0L);
    statement.bindLong(14 + start, model.isRiskZone() ? 1L : 0L);
    statement.bindDoubleOrNull(15 + start, model.getRiskExclusionZone());
    statement.bindDoubleOrNull(16 + start, model.getRiskDangerZone());
    statement.bindDoubleOrNull(17 + start, model.getRiskCautionZone());
    statement.bindLong(18 + start, model.isRiskInService() ? 1L : 0L);
    statement.bindDoubleOrNull(19 + start, model.getLatitude());
    statement.bindDoubleOrNull(20 + start, model.getLongitude());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Zone model) {
    // Positions 1 to 20 fill the SET list of getUpdateStatementQuery in its column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getSiteId());
    statement.bindNumberOrNull(3, model.getAreaId());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindStringOrNull(5, model.getName());
    statement.bindStringOrNull(6, model.getPath());
    statement.bindNumberOrNull(7, model.getBeaconId());
    statement.bindNumberOrNull(8, model.getTagId());
    statement.bindStringOrNull(9, model.getZoneAisle());
    statement.bindStringOrNull(10, model.getZoneShelf());
    statement.bindStringOrNull(11, model.getZoneBin());
    statement.bindLong(12, model.isZoneStock() ? 1L : 0L);
    statement.bindLong(13, model.isMobileZone() ? 1L : 0L);
    statement.bindLong(14, model.isRiskZone() ? 1L : 0L);
    statement.bindDoubleOrNull(15, model.getRiskExclusionZone());
    statement.bindDoubleOrNull(16, model.getRiskDangerZone());
    statement.bindDoubleOrNull(17, model.getRiskCautionZone());
    statement.bindLong(18, model.isRiskInService() ? 1L : 0L);
    statement.bindDoubleOrNull(19, model.getLatitude());
    statement.bindDoubleOrNull(20, model.getLongitude());
    // Positions 21 and 22 fill WHERE `id`=? AND `areaId`=? with the same values just written to
    // SET. This statement therefore finds the row by the model's current key and cannot move it to
    // a different key.
    statement.bindNumberOrNull(21, model.getId());
    statement.bindNumberOrNull(22, model.getAreaId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Zone model) {
    // Bound in the order of the WHERE clause in getDeleteStatementQuery: id first, then areaId.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getAreaId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, filled by bindToInsertStatement in the same order as the column list.
    return "INSERT OR IGNORE INTO `ZoneItem`(`id`,`siteId`,`areaId`,`code`,`name`,`path`,`beaconId`,`tagId`,`zoneAisle`,`zoneShelf`,`zoneBin`,`zoneStock`,`mobileZone`,`riskZone`,`riskExclusionZone`,`riskDangerZone`,`riskCautionZone`,`riskInService`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty SET placeholders plus two WHERE placeholders, twenty-two in all, as bound by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `ZoneItem` SET `id`=?,`siteId`=?,`areaId`=?,`code`=?,`name`=?,`path`=?,`beaconId`=?,`tagId`=?,`zoneAisle`=?,`zoneShelf`=?,`zoneBin`=?,`zoneStock`=?,`mobileZone`=?,`riskZone`=?,`riskExclusionZone`=?,`riskDangerZone`=?,`riskCautionZone`=?,`riskInService`=?,`latitude`=?,`longitude`=? WHERE `id`=? AND `areaId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ZoneItem` WHERE `id`=? AND `areaId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key is the pair (id, areaId), so two zones may share an id if their areaId
    // differs. No column is declared NOT NULL. IF NOT EXISTS lets this run again without error.
    return "CREATE TABLE IF NOT EXISTS `ZoneItem`(`id` INTEGER, `siteId` INTEGER, `areaId` INTEGER, `code` TEXT, `name` TEXT, `path` TEXT, `beaconId` INTEGER, `tagId` INTEGER, `zoneAisle` TEXT, `zoneShelf` TEXT, `zoneBin` TEXT, `zoneStock` INTEGER, `mobileZone` INTEGER, `riskZone` INTEGER, `riskExclusionZone` REAL, `riskDangerZone` REAL, `riskCautionZone` REAL, `riskInService` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`, `areaId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Zone model) {
    // With a null default, a column absent from the cursor or holding NULL gives null rather than
    // 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setSiteId(cursor.getIntOrDefault("siteId", null));
    model.setAreaId(cursor.getIntOrDefault("areaId", null));
    // Without a default, a missing or NULL text column yields null.
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setPath(cursor.getStringOrDefault("path"));
    model.setBeaconId(cursor.getIntOrDefault("beaconId", null));
    model.setTagId(cursor.getIntOrDefault("tagId", null));
    model.setZoneAisle(cursor.getStringOrDefault("zoneAisle"));
    model.setZoneShelf(cursor.getStringOrDefault("zoneShelf"));
    model.setZoneBin(cursor.getStringOrDefault("zoneBin"));
    // Flags are read by hand: index -1 means the cursor's projection lacks the column. That case
    // and a stored NULL both fall back to false, so a partial query never leaves a flag unset.
    int index_zoneStock = cursor.getColumnIndex("zoneStock");
    if(index_zoneStock != -1 && !cursor.isNull(index_zoneStock)) {
      // Reads the stored 1 or 0 integer back as a boolean.
      model.setZoneStock(cursor.getBoolean(index_zoneStock));
    } else {
      model.setZoneStock(false);
    }
    int index_mobileZone = cursor.getColumnIndex("mobileZone");
    if(index_mobileZone != -1 && !cursor.isNull(index_mobileZone)) {
      model.setMobileZone(cursor.getBoolean(index_mobileZone));
    } else {
      model.setMobileZone(false);
    }
    int index_riskZone = cursor.getColumnIndex("riskZone");
    if(index_riskZone != -1 && !cursor.isNull(index_riskZone)) {
      model.setRiskZone(cursor.getBoolean(index_riskZone));
    } else {
      model.setRiskZone(false);
    }
    // Like the integer columns, a missing or NULL double column gives null, not 0.0.
    model.setRiskExclusionZone(cursor.getDoubleOrDefault("riskExclusionZone", null));
    model.setRiskDangerZone(cursor.getDoubleOrDefault("riskDangerZone", null));
    model.setRiskCautionZone(cursor.getDoubleOrDefault("riskCautionZone", null));
    int index_riskInService = cursor.getColumnIndex("riskInService");
    if(index_riskInService != -1 && !cursor.isNull(index_riskInService)) {
      model.setRiskInService(cursor.getBoolean(index_riskInService));
    } else {
      model.setRiskInService(false);
    }
    model.setLatitude(cursor.getDoubleOrDefault("latitude", null));
    model.setLongitude(cursor.getDoubleOrDefault("longitude", null));
  }

  @Override
  public final boolean exists(Zone model, DatabaseWrapper wrapper) {
    // Runs a COUNT over rows matching the model's id and areaId, so it reports true only when a
    // row with that exact key pair is stored.
    return SQLite.selectCountOf().from(Zone.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Zone model) {
    // Both key parts are ANDed, matching PRIMARY KEY(`id`, `areaId`). A row matches only when id
    // and areaId are both equal; id alone is not unique.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    clause.and(areaId.eq(model.getAreaId()));
    return clause;
  }
}
