/*
 * Shows image paths as a list of thumbnails, each loaded through Glide with center crop. The owner
 * supplies paths with setImagePaths, which refreshes all rows. Each bind gives the row's two frame
 * layouts click listeners that receive the adapter and that row's position.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.video.core.listener.ImageClickListener;
import app.video.core.listener.ImageSelectListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class ImageSelectionAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until setImagePaths is called; getItemCount also
     * returns 0 if a null list is set.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Context context;


    public void setImagePaths(ArrayList<String> arrayList) {
        // The caller's list is kept by reference, not copied, so the caller's later changes show
        // up at the next refresh.
        imagePaths = arrayList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout editImageLayout;
        public FrameLayout selectImageLayout;
        public ImageView selectedImageView;

        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public ImageSelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_selection_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The path string at position i goes to Glide as is; RecyclerView only binds positions
        // below getItemCount, which is the list size.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imagePaths.get(i));
        // the shared options are built once and cached
        // the current time as signature keeps edited images from being served from the cache
        requestBuilder.apply(RequestOptions.centerCropTransform()).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(myViewHolder.selectedImageView);
        // Positions are captured per bind, so a recycled row reports the item it now shows.
        myViewHolder.selectImageLayout.setOnClickListener(new ImageClickListener(this, i));
        myViewHolder.editImageLayout.setOnClickListener(new ImageSelectListener(this, i));
    }

    @Override
    public int getItemCount() {
        ArrayList<String> arrayList = imagePaths;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
