/*
 * Stores and reads the site hierarchy kept in the Site, Area, Zone, ZoneBeacon and ZoneTag tables
 * through DBFlow. saveSiteItemTree walks sites to areas to zones, copies each parent's ids into
 * its children, then saves every collected row in one database transaction, sites first and tags
 * last. The readers select Site rows and copy them into a new ArrayList through
 * getAllSitesWithArea. Name and id lookups turn failures into "" or 0 instead of throwing.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.Site_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class SiteDAO {

    public static void clear() {
        Delete.table(Site.class);
    }

    /**
     * A null or empty list returns at once, so no DELETE with an empty IN clause is issued. Only
     * Site rows are removed, not their areas or zones.
     */
    public static void delete(List<Integer> listId) {
        if (listId == null || listId.isEmpty()) {
            return;
        }

        SQLite.delete()
                .from(Site.class)
                .where(Site_Table.id.in(listId))
                .execute();
    }

    /**
     * A null list does nothing. The first phase runs in memory: each zone takes its site id from
     * its area and its area id from area.getId(), which is only logged, not rejected, when null. A
     * zone's beacon and tag receive the zone's id, and the zone stores their ids. A null area or
     * zone list throws in this phase, before any save, and the error is only printed.
     */
    public static void saveSiteItemTree(List<Site> sites) {
        if (sites == null) {
            return;
        }

        try {
            final ArrayList<Site> databaseSites = new ArrayList<>();
            final ArrayList<Area> databaseAreas = new ArrayList<>();
            final ArrayList<Zone> databaseZones = new ArrayList<>();
            final ArrayList<ZoneBeacon> databaseZoneBeacons = new ArrayList<>();
            final ArrayList<ZoneTag> databaseZoneTags = new ArrayList<>();
            final ArrayList<ZoneBeacon> databaseContainerZoneBeacons = new ArrayList<>();
            final ArrayList<ZoneTag> databaseContainerZoneTags = new ArrayList<>();

            for (final Site site : sites) {
                databaseSites.add(site);

                for (Area area : site.getAreas()) {
                    area.setSite(site);
                    area.setSiteId(site.getId());
                    databaseAreas.add(area);

                    for (Zone zone : area.getZones()) {
                        if (area.getId() == null) {
                            LogUtils.e("area.getId() is null");
                        }
                        zone.setArea(area);
                        zone.setSiteId(area.getSiteId());
                        zone.setAreaId(area.getId());

                        if (zone.getObjBeacon() != null) {
                            zone.setBeaconId(zone.getObjBeacon().getId());
                            ZoneBeacon zoneBeacon = zone.getObjBeacon();
                            zoneBeacon.setZoneId(zone.getId());
                            databaseZoneBeacons.add(zoneBeacon);
                        }

                        if (zone.getObjTag() != null) {
                            zone.setTagId(zone.getObjTag().getId());
                            ZoneTag zoneTag = zone.getObjTag();
                            zoneTag.setZoneId(zone.getId());
                            databaseZoneTags.add(zoneTag);
                        }

                        databaseZones.add(zone);
                    }
                }
            }
            // This order writes each site before its areas, each area before its zones, and zones
            // before their beacons and tags. Because the saves run in one transaction, an
            // exception from any save reaches the catch below without the batch being committed.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (final Site site : databaseSites) {
                        site.save(databaseWrapper);
                    }

                    for (Area area : databaseAreas) {
                        area.save(databaseWrapper);
                    }

                    for (Zone zone : databaseZones) {
                        zone.save(databaseWrapper);
                    }

                    for (ZoneBeacon zoneBeacon : databaseZoneBeacons) {
                        zoneBeacon.save(databaseWrapper);
                    }

                    for (ZoneTag zoneTag : databaseZoneTags) {
                        zoneTag.save(databaseWrapper);
                    }

                    for (ZoneBeacon zoneBeacon : databaseContainerZoneBeacons) {
                        zoneBeacon.save(databaseWrapper);
                    }

                    for (ZoneTag zoneTag : databaseContainerZoneTags) {
                        zoneTag.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts by name ascending and returns a fresh ArrayList; an empty table gives an empty list.
     */
    public static ArrayList<Site> getSites() {
        List<Site> sites = SQLite.select().from(Site.class).orderBy(Site_Table.name.asc()).queryList();
        return getAllSitesWithArea(sites);
    }

    /**
     * Uses queryList and takes the first element, so if several rows share the id only the first
     * returned is used. No match returns null.
     */
    public static Site getSite(Integer id) {
        List<Site> sites = SQLite.select().from(Site.class).where(Site_Table.id.eq(id)).queryList();
        ArrayList<Site> result = getAllSitesWithArea(sites);
        if (result != null && result.size() > 0) {
            return result.get(0);
        }

        return null;
    }

    /**
     * A missing id makes querySingle return null, so getName throws and the catch turns that into
     * "".
     */
    public static String getSiteName(Integer id) {
        try {
            Site site = SQLite.select()
                    .from(Site.class)
                    .where(Site_Table.id.eq(id))
                    .querySingle();
            return site.getName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Matches the exact name and returns the id of the first matching row. With no match, the
     * resulting exception is caught and 0 is returned.
     */
    public static Integer getSiteId(String name) {
        try {
            Site site = SQLite.select()
                    .from(Site.class)
                    .where(Site_Table.name.eq(name))
                    .querySingle();
            return site.getId();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Only copies each element into a new ArrayList in the same order; no related rows are loaded.
     */
    private static ArrayList<Site> getAllSitesWithArea(List<Site> sites) {
        ArrayList<Site> result = new ArrayList<>();
        for (Site site : sites) {
            result.add(site);
        }
        return result;
    }

    /**
     * Collects the id of every stored site, in name order, by way of getSites.
     */
    public static ArrayList<Integer> selectSiteByIdOnlyIds(ArrayList<Integer> id) {
        ArrayList<Site> fullSites = getSites();
        ArrayList<Integer> siteIds = new ArrayList<>();
        for (Site site : fullSites) {
            siteIds.add(site.getId());
        }

        return siteIds;
    }

}
