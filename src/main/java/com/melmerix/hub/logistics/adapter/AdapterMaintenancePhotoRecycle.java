/*
 * RecyclerView adapter that shows maintenance photos as rounded Glide thumbnails and forwards taps
 * to IAdapterMaintenancePhotos. Each photo's image string is either Base64 data, decoded to a
 * bitmap, or a name turned into a cache URL on the API server. The length of the string decides
 * which. clear and updateList swap the whole list and redraw.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MaintenancePhoto;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class AdapterMaintenancePhotoRecycle extends RecyclerView.Adapter<AdapterMaintenancePhotoRecycle.ViewHolder> {

    public interface IAdapterMaintenancePhotos{

        void OnImageClick(Vo_MaintenancePhoto maintenancePhoto, View view);
    }

    private Context mContext;
    private List<Vo_MaintenancePhoto> imageList;
    private IAdapterMaintenancePhotos response;
    private MenuItem.OnMenuItemClickListener menuItemClickListener;

    public AdapterMaintenancePhotoRecycle(Context c, List<Vo_MaintenancePhoto> items, IAdapterMaintenancePhotos r) {

        mContext = c;
        imageList = items;
        response = r;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_maintenance_photo_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Hands the adapter's callback to the holder so each bound image can report its own photo.
        holder.bind(imageList.get(position), response);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return imageList == null ? 0 : imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_image = (ImageView)itemView.findViewById(R.id.iv_image);

        }

        public void bind(final Vo_MaintenancePhoto image, final IAdapterMaintenancePhotos imageClick) {

            if(!StringUtils.isEmpty(image.getImage())){

                // Strings longer than 30 characters are decoded as Base64. A string of 30 or
                // fewer, such as a 20-character name, is loaded by URL instead.
                if(image.getImage().length() > 30){ // PHOTO FOR BASE 64

                    Bitmap imageBitmap = Base64Converter.getImageBitmap(image.getImage());

                    // Glide loads a half-size thumbnail first, rounds the corners by 16 pixels,
                    // and falls back to ic_no_image when loading fails.
                    Glide.with(iv_image)
                            .load(imageBitmap)
                            .thumbnail(0.5f)

                            .transform(new RoundedCorners(16))
                            .error(R.drawable.ic_no_image)
                            .into(iv_image);

                }else{ // PHOTO FOR IMAGE NAME

                    // The name fills the %1$s slot of the cache path after AppURLs.apiBaseUrl has
                    // built the full address, so "abc" becomes the base URL plus /cache/abc.jpg.
                    String imageUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), image.getImage());

                    Glide.with(iv_image)
                            .load(imageUrl)
                            .thumbnail(0.5f)

                            .transform(new RoundedCorners(16))
                            .error(R.drawable.ic_no_image)
                            .into(iv_image);
                }

                // A click listener is attached only for rows that have an image and only when a
                // callback was supplied.
                if(imageClick != null) {

                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            imageClick.OnImageClick(image, view);
                        }
                    });
                }

            }else{

                // An empty image string shows the placeholder directly, without Glide.
                iv_image.setImageResource(R.drawable.ic_no_image);
            }
        }

    }

    public void clear(){
        // Replaces the list with a new empty one instead of clearing it, so the caller's list
        // keeps its contents.
        imageList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void updateList(List<Vo_MaintenancePhoto> items) {
        // Keeps the caller's list by reference, so later edits to it appear after the next
        // refresh.
        this.imageList = items;
        notifyDataSetChanged();
    }
}
