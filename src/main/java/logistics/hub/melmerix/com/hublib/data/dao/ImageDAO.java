/*
 * Persists Image rows attached to an owner through objId and reads them back. Removal is either a
 * soft delete that sets the deleted flag, which getAllValidImages filters out, or a hard delete by
 * owner id, by image value or by a list of owner ids.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Image_Table;

public class ImageDAO {

	public static void clear() {
		Delete.table(Image.class);
	}

	/**
	 * Soft delete: the row stays and still appears in getImages and selectAllImages.
	 */
	public static void setDeletedImage(Integer idImage) {
		SQLite.update(Image.class).set(Image_Table.deleted.eq(true)).where(Image_Table.id.eq(idImage)).execute();
	}

	public static void save(Image image) {
		image.save();
	}

	public static void save(List<Image> listImage) {
		for (Image image : listImage)
			image.save();
	}

	/**
	 * Sets objId on each passed image before saving it, so the caller's objects are changed.
	 */
	public static void save(ArrayList<Image> listImage, Integer objId) {
		for (Image image : listImage) {
			image.setObjId(objId);
			image.save();
		}
	}

	/**
	 * Returns null both when no image has this id, since getImage then returns null and the call
	 * on it fails, and when any other exception occurs.
	 */
	public static String getImageBase64(Integer id) {
		try {
			return getImage(id).getImage();
		} catch (Exception e) {
			return null;
		}
	}

	public static Image getImage(Integer id){
		return SQLite.select().from(Image.class).where(Image_Table.id.eq(id)).querySingle();
	}


	public static void deleteByItem(Integer itemId){
		SQLite.delete().from(Image.class).where(Image_Table.objId.eq(itemId)).execute();
	}

	/**
	 * Deletes rows whose image column equals the given string exactly.
	 */
	public static void deleteImage(String imagePath) {
		SQLite.delete().from(Image.class).where(Image_Table.image.eq(imagePath)).execute();
	}

	/**
	 * Null or empty lists do nothing; otherwise one delete statement runs per owner id.
	 */
	public static void deleteItemsIn(List<Integer> itemsIn) {
		if (itemsIn == null || itemsIn.isEmpty())
			return;

		for(Integer itemId: itemsIn)
			SQLite.delete().from(Image.class).where(Image_Table.objId.eq(itemId)).execute();
	}

	public static List<Image> getImages(Integer itemId){
		return new ArrayList<>(SQLite.select().from(Image.class).where(Image_Table.objId.eq(itemId)).queryList());
	}

	/**
	 * Returns only the owner's images not marked deleted.
	 */
	public static List<Image> getAllValidImages(Integer objId) {
		return new ArrayList<>(SQLite.select().from(Image.class)
				.where(Image_Table.objId.eq(objId))
				.and(Image_Table.deleted.eq(false))
				.queryList());
	}

	public static List<Image> selectAllImages(Integer objId) {
		return new ArrayList<>(SQLite.select().from(Image.class).where(Image_Table.objId.eq(objId)).queryList());
	}
}
