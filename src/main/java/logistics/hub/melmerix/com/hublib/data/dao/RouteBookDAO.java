/*
 * Stores and queries route books, their linked RouteBookItem and RouteBookGroup rows, and builds
 * summary views from them. A route book is picked out by dock and route name, by shipping code, or
 * by id. Its item rows point back to it through routeBookId, so the remove methods also delete
 * those item rows. Several methods join by hand: they read route books or item rows first, then
 * look up each Custodian or Item one at a time. The error checks combine the stored hasError flag
 * with box, pallet and cover counts compared against daily targets.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookGroup;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook_Table;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_RouteBook;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class RouteBookDAO {

    public static void clear() {
        Delete.table(RouteBook.class);
    }

    public static void save(RouteBook routeBook) {
        try {
            routeBook.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves each book unless a row with the same id already exists and has either a created date
     * or a shipping code. An existing row with both of those null is overwritten. Example: a
     * stored row whose shipping code is set stays untouched even if the incoming copy differs.
     * Rows are saved one by one with no transaction, so an exception stops the loop, keeps the
     * rows already saved, and is only printed.
     */
    public static void save(List<RouteBook> list) {
        try {
            for (RouteBook routeBook : list) {
                RouteBook r = get(routeBook.getId());
                if (r != null) {
                    if (r.getCreatedDate() == null && r.getShippingCode() == null) {
                        routeBook.save();
                    }
                } else {
                    routeBook.save();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static RouteBook get(Integer id) {
        return SQLite.select().from(RouteBook.class).where(RouteBook_Table.id.eq(id)).querySingle();
    }

    /**
     * The matching books are read before the delete because their ids are still needed afterwards
     * to remove their RouteBookItem rows. The name must not be null, since it is trimmed.
     */
    public static void remove(String dock, String name) {
        List<RouteBook> books = new ArrayList<>(listRouteByRouteName(dock, name));

        SQLite.delete().from(RouteBook.class).where(RouteBook_Table.route.eq(name.trim())).and(RouteBook_Table.dock.eq(dock)).executeUpdateDelete();

        for (RouteBook r : books) {
            deleteRouteBookItem(r.getId());
        }
    }

    /**
     * Follows the same order as remove: collect the books by shipping code, delete them, then
     * delete their items. The key must not be null, since it is trimmed.
     */
    public static void removeByShippingCode(String key) {
        List<RouteBook> books = new ArrayList<>(listRouteByShippingCode(key));

        SQLite.delete().from(RouteBook.class).where(RouteBook_Table.shippingCode.eq(key.trim())).executeUpdateDelete();

        for (RouteBook r : books) {
            deleteRouteBookItem(r.getId());
        }
    }

    /**
     * Deletes the books and their items with one IN clause each. Item rows are matched directly on
     * routeBookId, so no prior lookup is needed.
     */
    public static void remove(List<Integer> ids) {
        SQLite.delete().from(RouteBook.class).where(RouteBook_Table.id.in(ids)).executeUpdateDelete();
        SQLite.delete().from(RouteBookItem.class).where(RouteBookItem_Table.routeBookId.in(ids)).executeUpdateDelete();
    }

    /**
     * Selects only the route column with DISTINCT, so each returned RouteBook carries just its
     * route. The result holds one name per distinct route, sorted ascending.
     */
    public static List<String> listRouteDistinct() {
        List<RouteBook> list = new ArrayList<>(SQLite.select(RouteBook_Table.route).distinct().from(RouteBook.class).orderBy(RouteBook_Table.route.asc()).queryList());
        List<String> routes = new ArrayList<>();
        for (RouteBook r : list) {
            routes.add(r.getRoute());
        }

        return routes;
    }

    /**
     * Reads the distinct internal custody ids for this dock and route, then loads each Custodian.
     * Ids with no custodian are skipped, and duplicates are dropped through Custodian's equals.
     */
    public static List<Custodian> listCustodies(String dock, String routeDescription) {

        List<Custodian> list = new ArrayList<>();
        List<RouteBook> routes = new ArrayList<>(SQLite.select(RouteBook_Table.idCustodyInternal).distinct().from(RouteBook.class).where(RouteBook_Table.route.eq(routeDescription)).and(RouteBook_Table.dock.eq(dock)).queryList());

        for (RouteBook r : routes) {
            Custodian custodian = CustodianDAO.getCustodian(r.getIdCustodyInternal());
            if (custodian != null && !list.contains(custodian)) {
                list.add(custodian);
            }
        }

        return list;
    }

    public static List<RouteBook> listRouteByDock(String dockName) {
        return new ArrayList<>(SQLite.select().from(RouteBook.class).where(RouteBook_Table.dock.eq(dockName)).orderBy(RouteBook_Table.material.asc()).queryList());
    }

    public static List<RouteBook> listRouteByShippingCode(String shippingCode) {
        return new ArrayList<>(SQLite.select().from(RouteBook.class).where(RouteBook_Table.shippingCode.eq(shippingCode)).queryList());
    }

    public static List<RouteBook> listRouteByRouteName(String dock, String route) {
        return new ArrayList<>(SQLite.select().from(RouteBook.class).where(RouteBook_Table.route.eq(route)).and(RouteBook_Table.dock.eq(dock)).orderBy(RouteBook_Table.material.asc()).queryList());
    }

    /**
     * Books for one dock, route and custody, ordered by material ascending; the next method
     * returns the same rows descending.
     */
    public static List<RouteBook> listRouteByRouteAndCustody(String dock, String route, Integer custodyID) {
        return new ArrayList<>(SQLite.select().from(RouteBook.class).where(RouteBook_Table.dock.eq(dock)).and(RouteBook_Table.route.eq(route)).and(RouteBook_Table.idCustodyInternal.eq(custodyID)).orderBy(RouteBook_Table.material.asc()).queryList());
    }

    public static List<RouteBook> listRouteByRouteAndCustodyOrderDesc(String dock, String route, Integer custodyID) {
        return new ArrayList<>(SQLite.select().from(RouteBook.class).where(RouteBook_Table.dock.eq(dock)).and(RouteBook_Table.route.eq(route)).and(RouteBook_Table.idCustodyInternal.eq(custodyID)).orderBy(RouteBook_Table.material.desc()).queryList());
    }

    /**
     * Returns true when at least one book for this dock, route and custody has hasError set and
     * also fails a count check that has no matching justification. Books with hasError false are
     * never examined.
     */
    public static boolean hasErrorInRouteByRouteAndCustody(String dock, String route, Integer custodyID) {
        List<RouteBook> list = new ArrayList<>(SQLite.select().from(RouteBook.class)
                .where(RouteBook_Table.idCustodyInternal.eq(custodyID))
                .and(RouteBook_Table.dock.eq(dock))
                .and(RouteBook_Table.route.eq(route))
                .and(RouteBook_Table.hasError.eq(true))
                .queryList());

        List<RouteBook> warnList = new ArrayList<>();

        for (RouteBook routeBook : list) {
            System.err.println(routeBook);
            // Tag books get two box checks. The loaded box count is compared with the number of
            // error-free item rows, and also with amountBox times amountMaxDaily. Example: 4 boxes
            // times 3 days gives a target of 12, so 10 loaded with no box justification marks the
            // book.
            if (routeBook.isTag()) {
                int loadedItems = RouteBookDAO.listRouteItemsWithNoError(routeBook.getId()).size();
                if (!routeBook.getAmountBoxLoaded().equals(loadedItems) && StringUtils.isEmpty(routeBook.getErrorBoxJustification())) {
                    warnList.add(routeBook);
                }

                int amountTotal = routeBook.getAmountBox() * routeBook.getAmountMaxDaily();

                if (routeBook.getAmountBoxLoaded() != amountTotal) {
                    if (StringUtils.isEmpty(routeBook.getErrorBoxJustification())) {
                        warnList.add(routeBook);
                    }
                }

            } else {

                int totalBoxes = routeBook.getAmountBox() * routeBook.getAmountMaxDaily();

                // A missing pallet or cover amount gives a target of 0.
                int totalPallet = routeBook.getAmountPallet() == null ? 0 : routeBook.getAmountPallet() * routeBook.getAmountMaxDaily();
                int totalCovers = routeBook.getAmountCover() == null ? 0 : routeBook.getAmountCover() * routeBook.getAmountMaxDaily();

                // Only the first condition that holds in this chain adds the book. The cover check
                // is reached only when neither the box nor the pallet condition held. The pallet
                // and cover checks apply only when the book names a pallet or a cover.
                if (StringUtils.isEmpty(routeBook.getErrorBoxJustification()) && totalBoxes != routeBook.getAmountBoxLoaded()) {

                    warnList.add(routeBook);

                } else if (!StringUtils.isEmpty(routeBook.getPallet()) && StringUtils.isEmpty(routeBook.getErrorA1Justification()) && totalPallet != routeBook.getAmountPalletLoaded()) {

                    warnList.add(routeBook);

                } else if (!StringUtils.isEmpty(routeBook.getCover())) {

                    if (StringUtils.isEmpty(routeBook.getErrorA2Justification()) && totalCovers != routeBook.getAmountCoverLoaded()) {
                        warnList.add(routeBook);
                    }
                }

            }

        }

        return !warnList.isEmpty();

    }

    /**
     * Returns true if any book for this dock, route and custody has a non-null modifiedDate.
     */
    public static boolean hasModifiedInRouteByRouteAndCustody(String dock, String route, Integer custodyID) {
        List<RouteBook> list = new ArrayList<>(SQLite.select().from(RouteBook.class)
                .where(RouteBook_Table.idCustodyInternal.eq(custodyID))
                .and(RouteBook_Table.dock.eq(dock))
                .and(RouteBook_Table.route.eq(route))
                .and(RouteBook_Table.modifiedDate.isNotNull())
                .queryList());

        return !list.isEmpty();
    }

    /**
     * Returns the group for one book and custody pair, or null if there is none.
     */
    public static RouteBookGroup getRouteBookGroup(Integer id, Integer custody) {
        return SQLite.select().from(RouteBookGroup.class)
                .where(RouteBookGroup_Table.routeBookId.eq(id))
                .and(RouteBookGroup_Table.custodyId.eq(custody))
                .querySingle();
    }

    /**
     * Builds one entry per distinct combination of created date, shipping code, route and dock,
     * sorted by route. An entry's error flag is true when any book with the same shipping code,
     * route and dock has hasError set; the created date is not part of that check.
     */
    public static List<Vo_RouteBook> listRouteBookAdapter() {
        List<Vo_RouteBook> list = new ArrayList<>();
        for (RouteBook r : SQLite.select(RouteBook_Table.createdDate, RouteBook_Table.shippingCode, RouteBook_Table.route, RouteBook_Table.dock).distinct().from(RouteBook.class).orderBy(RouteBook_Table.route.asc()).queryList()) {
            Vo_RouteBook book = new Vo_RouteBook();
            book.setDock(r.getDock());
            book.setRoute(r.getRoute());
            book.setCode(r.getShippingCode());
            book.setDate(r.getCreatedDate());
            book.setHasError(!new ArrayList<RouteBook>(SQLite.select()
                    .from(RouteBook.class)
                    .where(r.getShippingCode() == null ? RouteBook_Table.shippingCode.isNull() : RouteBook_Table.shippingCode.eq(r.getShippingCode()))
                    .and(RouteBook_Table.route.eq(r.getRoute()))
                    .and(RouteBook_Table.dock.eq(r.getDock()))
                    .and(RouteBook_Table.hasError.eq(true))
                    .queryList()).isEmpty());

            list.add(book);
        }

        return list;
    }

    public static void deleteRouteBookItem(Integer routeBookId) {
        SQLite.delete().from(RouteBookItem.class).where(RouteBookItem_Table.routeBookId.eq(routeBookId)).executeUpdateDelete();
    }

    public static RouteBookItem getRouteBookItem(Integer routeBookId, Integer itemId) {
        return SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .and(RouteBookItem_Table.itemId.eq(itemId))
                .querySingle();
    }

    /**
     * Saves items one by one. Any Throwable stops the loop, leaves the earlier items saved, and is
     * only printed.
     */
    public static void saveListRouteBookItem(List<RouteBookItem> list) {
        try {
            for (RouteBookItem routeBookItem : list) {
                routeBookItem.save();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static List<RouteBookItem> listRouteBookItem(Integer routeBookId) {
        return new ArrayList<>(SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .queryList());
    }

    /**
     * Resolves each item row of the book to its Item by id, keeping the order of the item rows and
     * skipping ids that have no Item.
     */
    public static List<Item> listItemsByRouteBook(Integer routeBookId) {
        List<Item> itemList = new ArrayList<>();
        List<RouteBookItem> list = new ArrayList<>(SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .queryList());

        for (RouteBookItem routeBookItem : list) {
            Item item = SQLite.select()
                    .from(Item.class)
                    .where(Item_Table.id.eq(routeBookItem.getItemId()))
                    .querySingle();

            if (item != null) {
                itemList.add(item);
            }
        }

        return itemList;
    }

    /**
     * Same lookup as listItemsByRouteBook, limited to item rows flagged withError.
     */
    public static List<Item> listItemsByRouteBookOnlyWithError(Integer routeBookId) {
        List<Item> itemList = new ArrayList<>();
        List<RouteBookItem> list = new ArrayList<>(SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .and(RouteBookItem_Table.withError.eq(true))
                .queryList());

        for (RouteBookItem routeBookItem : list) {
            Item item = SQLite.select()
                    .from(Item.class)
                    .where(Item_Table.id.eq(routeBookItem.getItemId()))
                    .querySingle();

            if (item != null) {
                itemList.add(item);
            }
        }

        return itemList;
    }

    /**
     * Same lookup, limited to item rows whose withError is false.
     */
    public static List<Item> listItemsByRouteBookOnlyWithNOError(Integer routeBookId) {
        List<Item> itemList = new ArrayList<>();
        List<RouteBookItem> list = new ArrayList<>(SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .and(RouteBookItem_Table.withError.eq(false))
                .queryList());

        for (RouteBookItem routeBookItem : list) {
            Item item = SQLite.select()
                    .from(Item.class)
                    .where(Item_Table.id.eq(routeBookItem.getItemId()))
                    .querySingle();

            if (item != null) {
                itemList.add(item);
            }
        }

        return itemList;
    }

    /**
     * Counts rather than loads rows, and returns true when at least one item row of the book has
     * withError set.
     */
    public static boolean hasErrorOnRouteItems(Integer id){
        return SQLite.selectCountOf(RouteBookItem_Table.id)
                .from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(id))
                .and(RouteBookItem_Table.withError.eq(true))
                .count() > 0;
    }

    /**
     * Raw item rows of a book with withError false. hasErrorInRouteByRouteAndCustody compares the
     * size of this list with the loaded box count of tag books.
     */
    public static List<RouteBookItem> listRouteItemsWithNoError(Integer routeBookId) {
        return new ArrayList<>(SQLite.select().from(RouteBookItem.class)
                .where(RouteBookItem_Table.routeBookId.eq(routeBookId))
                .and(RouteBookItem_Table.withError.eq(false))
                .queryList());
    }

}
