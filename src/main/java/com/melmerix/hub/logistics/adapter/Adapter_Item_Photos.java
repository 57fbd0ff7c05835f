/*
 * Shows a grid or list of item photos for a BaseAdapter host, one ImageView per Image. An image
 * value that contains "base64" is decoded inline, and any other value is loaded from the server
 * cache URL with Glide. Rows are inflated only when there is none to recycle, and the ImageView is
 * cached in a ViewHolder tag. An empty value, or any exception while binding, shows the
 * placeholder drawable.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_Item_Photos extends BaseAdapter {

    private Context mContext;
    private List<Image> imageList;

    public Adapter_Item_Photos(Context mContext, List<Image> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list reports no rows, so getView is not asked for one.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int i) {
        return imageList == null ? null : imageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the Image's own id as the row id, or 0 for a null list.
        return imageList == null ? 0 : imageList.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        View vi = convertView;

        if (vi == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.activity_item_photo_item, null);

            holder.iv_image = (ImageView) vi.findViewById(R.id.iv_image);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        try {

            Image image = (Image) getItem(i);

            if (!StringUtils.isEmpty(image.getImage())) {
                // Any value containing "base64" counts as inline data, whatever its length.
                if (image.getImage().contains("base64")) {
                    // Only the exact "data:image/png;base64," prefix is stripped before decoding,
                    // and other text is passed to the decoder as it is.
                    Bitmap imageBitmap = Base64Converter.getImageBitmap(image.getImage().replaceAll("data:image/png;base64,", ""));
                    holder.iv_image.setImageBitmap(imageBitmap);
                } else {
                    // The "/cache/%1$s.jpg" path is resolved by AppURLs.apiBaseUrl, and the image
                    // value fills %1$s.
                    String url = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), image.getImage());
                    Glide.with(holder.iv_image).load(url).error(R.drawable.ic_no_image).into(holder.iv_image);
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.ic_no_image);
            }
        } catch (Exception e) {
            // Any failure, including a decode error or a null Image, leaves the row showing the
            // placeholder instead of an older image.
            holder.iv_image.setImageResource(R.drawable.ic_no_image);
        }

        return vi;
    }

    class ViewHolder {
        ImageView iv_image;
    }

    public interface IAdapter_Item_Photos {
        void OnImageClick();
    }

}
