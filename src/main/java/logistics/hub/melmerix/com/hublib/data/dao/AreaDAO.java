/*
 * Reads and removes Area rows through DBFlow, keyed by area id, site id or name. Lookups that
 * return a site id, area id or name fall back to 0 or an empty string when no row matches, because
 * the null row throws inside their try blocks. List-returning reads pass their rows through
 * getAreas, which attaches the Site loaded by SiteDAO to each area before handing the list back.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Area_Table;

public class AreaDAO {

	public static void clear(){
		Delete.table(Area.class);
	}

	/**
	 * Deletes only the area whose id and site id both match; an area id under another site is left
	 * untouched.
	 */
	public static void delete(int areaId, int siteId) {
		SQLite.delete()
				.from(Area.class)
				.where(Area_Table.siteId.eq(siteId))
				.and(Area_Table.id.eq(areaId))
				.execute();
	}

	public static void delete(int siteId) {
		SQLite.delete()
				.from(Area.class)
				.where(Area_Table.siteId.eq(siteId))
				.execute();
	}

	public static void delete(String areaIds) {
		// comma separated list of area ids
		List<Integer> ids = new ArrayList<>();
		// Each comma-separated part is parsed, so "3,7" gives [3, 7]; a blank, spaced or
		// non-numeric part throws NumberFormatException, which nothing here catches.
		for (String areaId : areaIds.split(",")) {
			ids.add(Integer.valueOf(areaId));
		}
		SQLite.delete()
				.from(Area.class)
				.where(Area_Table.id.in(ids))
				.execute();
	}

	public static void delete(List<Integer> areaIds) {
		SQLite.delete()
				.from(Area.class)
				.where(Area_Table.id.in(areaIds))
				.execute();
	}

	public static void save(Area area) {
		try {	
			area.save();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When no row matches, area is null and the call below throws; a null site id also throws when
	 * unboxed to int. Both land in the catch and give 0.
	 */
	public static int getSiteId(int areaId) {
		Area area = null;

		try {
			area = SQLite.select().from(Area.class).where(Area_Table.id.eq(areaId)).querySingle();
			return area.getSiteId();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * querySingle keeps only the first row the query yields, so with duplicate names the site of
	 * just one of them is returned.
	 */
	public static int getSiteId(String areaName) {
		Area area = null;

		try {
			area = SQLite.select().
					from(Area.class).
					where(Area_Table.name.eq(areaName)).
					querySingle();
			return area.getSiteId();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getAreaName(int areaId){
		Area area = null;

		try {
			area = SQLite.select().
					from(Area.class).
					where(Area_Table.id.eq(areaId)).
					querySingle();
			return area.getName();
		} catch (Exception e){
			return "";
		}
	}

	public static ArrayList<Area> getSiteAreas(int siteId) {
		ArrayList<Area> result;

		List<Area> rows = SQLite.select().
				from(Area.class).
				where(Area_Table.siteId.eq(siteId)).
				orderBy(Area_Table.name.asc()).
				queryList();
		result = getAreas(rows);
		return result;
	}

	public static ArrayList<Area> getAreas() {
		ArrayList<Area> result;

		List<Area> rows = SQLite.select().distinct().from(Area.class).orderBy(Area_Table.name.asc()).queryList();
		result = getAreas(rows);

		return result;
	}

	public static Integer getAreaId(String areaName){
		try {
			Area area = SQLite.select().from(Area.class).where(Area_Table.name.eq(areaName)).querySingle();
			return area.getId();
		}catch (Exception e){
			return 0;
		}
	}

	/**
	 * Loads the matching rows with their sites and returns the first, or null when the id is
	 * absent.
	 */
	public static Area getArea(int areaId) {
		ArrayList<Area> areas;

		List<Area> rows = SQLite.select().from(Area.class).where(Area_Table.id.eq(areaId)).queryList();

		areas = getAreas(rows);
		if (areas!=null && areas.size()>0) {
			return areas.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns only the ids of the site's areas, with no site attached and in no set order.
	 */
	public static ArrayList<Integer> getAreasSite(int siteId) {
		List<Area> list = SQLite.select()
				.from(Area.class)
				.where(Area_Table.siteId.eq(siteId))
				.queryList();
		ArrayList<Integer> result = new ArrayList<>();
		for (Area area : list) {
			result.add(area.getId());
		}
		return result;
	}

	/**
	 * Sets the site on the passed Area objects themselves, issuing one SiteDAO query per area;
	 * areas with a null site id are added without a site.
	 */
	private static ArrayList<Area> getAreas(List<Area> areas) {
		ArrayList<Area> result = new ArrayList<>();

		for (Area area : areas) {
			if (area.getSiteId() != null) {
				area.setSite(SiteDAO.getSite(area.getSiteId()));
			}
			result.add(area);
		}

		return result;
	}

}
