/*
 * Shows one image full screen under a toolbar, with the title and image source taken from intent
 * extras, and closes when the navigation arrow is tapped. Glide loads the image either from a
 * local File or from the string as given, chosen by a boolean extra.
 */
package logistics.hub.smartx.com.hublib.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class BaseActivityImageView extends BaseActivity {

    public static final String IMAGE_PATH  = "ACTIVITY_IMAGE_VIEW_PATH_IMAGE";
    public static final String IMAGE_TITLE = "ACTIVITY_IMAGE_VIEW_IMAGE_TITLE";
    public static final String IMAGE_LOCAL = "ACTIVITY_IMAGE_VIEW_PATH_LOCAL";
    public static final String IMAGE_TYPE = "ACTIVITY_IMAGE_VIEW_IMAGE_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_view);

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

        ImageView imageView = findViewById(R.id.iv_image);
        // Every extra is read through getExtras(), so the launching intent must carry a Bundle; a
        // missing path or title falls back to an empty string.
        String strImage = getIntent().getExtras().getString(IMAGE_PATH, "");
        // A missing IMAGE_LOCAL extra reads as false, so the path then goes to Glide as a plain
        // string such as a URL.
        Boolean localImage = getIntent().getExtras().getBoolean(IMAGE_LOCAL);
        String strTitle = getIntent().getExtras().getString(IMAGE_TITLE, "");
        String strImageType = getIntent().getExtras().getString(IMAGE_TYPE, "URL");
        // With an empty path nothing is loaded and the view stays blank, but the title below is
        // still set.
        if (!StringUtils.isEmpty(strImage)) {
            if (localImage == true) {
                Glide.with(this).load(new File(strImage)).into(imageView);
            } else {
                Glide.with(this).load(strImage).into(imageView);
            }
        }
        getSupportActionBar().setTitle(strTitle);

    }

}
