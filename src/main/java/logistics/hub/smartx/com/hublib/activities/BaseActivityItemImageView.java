/*
 * Displays the pictures tied to one item in a swipeable carousel, with the toolbar titled by the
 * item's name. onCreate looks the item up by the integer id in the intent and closes the screen if
 * that fails or finds nothing; only then does initPhotos build an ordered list of image strings. A
 * listener renders each page, decoding long strings as Base64 bitmaps and loading short ones with
 * Glide from a cache URL.
 */
package logistics.hub.smartx.com.hublib.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class BaseActivityItemImageView extends BaseActivity {

    public static final String IMAGE_ITEM = "logistics.hub.smartx.com.hublib.activities.BaseActivityItemImageView.IMAGE_ITEM";
    public static final String IMAGE_UNIQUE = "logistics.hub.smartx.com.hublib.activities.BaseActivityItemImageView.IMAGE_UNIQUE";
    private Item item;
    /**
     * When true, the stored image list is skipped and only the item's own image and image hash are
     * shown; a missing extra reads as false.
     */
    private boolean imageUnique;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_item_image_view);

       //init toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Any failure while reading extras or querying the item is caught, logged and ends the
        // activity, and the return keeps the code below from using a null item.
        try {
            item = ItemDAO.selectItem(getIntent().getExtras().getInt(IMAGE_ITEM));
            imageUnique = getIntent().getExtras().getBoolean(IMAGE_UNIQUE);
            if (item == null) {
                finish();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
            return;
        }

        getSupportActionBar().setTitle(item.getNamed());

        initPhotos();

    }



    private void initPhotos() {

        //init photo slider
        final List<String> mImageList = new ArrayList<>();
        //images of Item
        List<Image> images = ImageDAO.getAllValidImages(item.getId());
        if (!imageUnique){
            for (Image image: images) {
                mImageList.add(image.getImage());
            }
        }
        //add image from item to top
        if (!StringUtils.isEmpty(item.getImage())) {
            // Both inserts go to index 0, so the final order is hash, then item image, then stored
            // images; an item with a hash, an image and two stored pictures yields four pages in
            // that order.
            mImageList.add(0, item.getImage());
        }
        //add hash image from item to top
        if (!StringUtils.isEmpty(item.getImageHash())) {
            mImageList.add(0, item.getImageHash());
        }


        ImageListener imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                try {
                    // Strings over 30 characters are treated as Base64 image data, shorter ones as
                    // a file name put in place of %1$s in the URL that AppURLs.apiBaseUrl builds
                    // from "/cache/%1$s.jpg".
                    if (mImageList.get(position).length() > 30) {
                        //base64
                        imageView.setImageBitmap(Base64Converter.getImageBitmap(mImageList.get(position)));
                    } else {
                        //link to file
                        String urlPath = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), mImageList.get(position));
                        Glide.with(imageView).load(urlPath).centerCrop().error(R.drawable.ic_no_image).into(imageView);
                    }
                } catch (Exception ex) {
                    // Decoding or formatting failures show the placeholder drawable, and Glide
                    // load errors show the same drawable through error().
                    imageView.setImageResource(R.drawable.ic_no_image);
                }
            }
        };

        CarouselView carouselView = findViewById(R.id.carouselView);
        // The page count is fixed from the list at this point, so an empty list gives a carousel
        // with no pages.
        carouselView.setPageCount(mImageList.size());
        carouselView.setImageListener(imageListener);
    }

}
