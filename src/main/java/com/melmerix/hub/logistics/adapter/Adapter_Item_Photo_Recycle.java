/*
 * Supplies a RecyclerView with one image per Image in the list. Each image comes from inline
 * base64 data or from a server cache URL. The RecyclerView creates holders in onCreateViewHolder
 * and fills them through bind. bind decodes or loads the image and, when a callback was given,
 * forwards taps on it to IAdapter_Item_Photos. An empty image value shows the placeholder and gets
 * no tap handler.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_Item_Photo_Recycle extends RecyclerView.Adapter<Adapter_Item_Photo_Recycle.ViewHolder> {

    private Context mContext;
    private List<Image> imageList;
    /**
     * Optional tap callback; when it is null, images are shown but no click listener is set.
     */
    private IAdapter_Item_Photos response;

    public Adapter_Item_Photo_Recycle(Context mContext, List<Image> imageList, IAdapter_Item_Photos response) {
        this.mContext = mContext;
        this.imageList = imageList;
        this.response = response;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(imageList.get(position), response);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is not called.
        return this.imageList == null ? 0 : this.imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
        }

        public void bind(final Image image, final IAdapter_Item_Photos imageClick) {
            // A null or empty image value goes to the placeholder branch, and no listener is
            // attached there.
            if (!StringUtils.isEmpty(image.getImage())) {
                // Long values are inline base64 data, short ones are cache file names
                if (image.getImage().length() > 30) {
                    Bitmap imageBitmap = Base64Converter.getImageBitmap(image.getImage());
                    iv_image.setImageBitmap(imageBitmap);
                } else {
                    // The "/cache/%1$s.jpg" path goes to AppURLs.apiBaseUrl, and the image value
                    // is then put into the %1$s placeholder of the returned string.
                    String url = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), image.getImage());
                    // Glide shows the placeholder drawable if the load fails.
                    Glide.with(iv_image).load(url).error(R.drawable.ic_no_image).into(iv_image);
                }

                if (imageClick != null) {
                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands back the bound Image and the tapped view.
                            imageClick.OnImageClick(image, v);
                        }
                    });
                }
            } else {
                iv_image.setImageResource(R.drawable.ic_no_image);
            }


        }
    }

    private MenuItem.OnMenuItemClickListener menuItemClickListener;

    public interface IAdapter_Item_Photos {
        void OnImageClick(Image image, View view);
    }


}
