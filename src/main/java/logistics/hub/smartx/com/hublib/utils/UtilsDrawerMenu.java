/*
 * Builds material drawer entries, each with an identifier, an icon and a name from a string
 * resource, and each starting unselected.
 */
package logistics.hub.smartx.com.hublib.utils;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

public class UtilsDrawerMenu {
	
	/**
	 * The third argument is the string resource used as the name.
	 */
	public static PrimaryDrawerItem createDrawerMenu(int id, int icon, int name) {
	    // The int icon is passed to withIcon as a drawable resource id.
	    PrimaryDrawerItem item = new PrimaryDrawerItem();
	    item.withIdentifier(id);
	    item.withIcon(icon);
	    item.withName(name);
	    item.withSetSelected(false);
	    return item;
	}
	
	/**
	 * Builds the same entry with an IIcon font icon instead of a drawable resource.
	 */
	public static PrimaryDrawerItem createDrawerMenu(int id, IIcon icon, int name) {
	    PrimaryDrawerItem item = new PrimaryDrawerItem();
	    item.withIdentifier(id);
	    item.withIcon(icon);
	    item.withName(name);
	    item.withSetSelected(false);
	    return item;
	}
	

}
