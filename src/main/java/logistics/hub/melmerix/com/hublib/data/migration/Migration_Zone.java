/*
 * Adds site and zone-kind columns, risk settings and coordinates to the Zone table during the
 * pre-migrate hook. The base class applies them in order, and existing zones read NULL in each
 * one.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Zone;

public class Migration_Zone extends AlterTableMigration<Zone> {

    public Migration_Zone(Class<Zone> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "siteId");
        addColumn(SQLiteType.INTEGER, "zoneStock");
        addColumn(SQLiteType.INTEGER, "mobileZone");
        addColumn(SQLiteType.INTEGER, "riskZone");
        addColumn(SQLiteType.INTEGER, "riskInService");
        // The three risk distances and the latitude and longitude are REAL, so they are stored as
        // floating-point values rather than as integers.
        addColumn(SQLiteType.REAL, "riskExclusionZone");
        addColumn(SQLiteType.REAL, "riskDangerZone");
        addColumn(SQLiteType.REAL, "riskCautionZone");
        addColumn(SQLiteType.REAL, "latitude");
        addColumn(SQLiteType.REAL, "longitude");
    }
}
