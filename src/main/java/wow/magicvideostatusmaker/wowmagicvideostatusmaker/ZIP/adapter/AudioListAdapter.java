/*
 * Lists audio items, one row each with a name, a one-line album, an optional cover image, and at
 * most one highlighted row. setSelectedPosition stores the highlighted index and rebinds every
 * row. onBindViewHolder then gives that row a pause icon and a visible use card, and every other
 * row a play icon. Each bind hands the adapter and the row's position to AudioItemClickListener
 * for the row and to AudioItemActionListener for the use card.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import app.video.core.listener.AudioItemActionListener;
import app.video.core.listener.AudioItemClickListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass.AudioClass;

public class AudioListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor copies the caller's elements in with addAll, which throws on a null list;
     * later changes to the caller's list are not seen.
     */
    public ArrayList<AudioClass> audioList = new ArrayList<>();
    public Context context;
    /**
     * -1 matches no row position, so no row is highlighted until one is set.
     */
    public int selectedPosition = -1;


    public void setSelectedPosition(int selected, int pos) {
        selectedPosition = selected;
        // Both the old and the new highlighted rows change look, so all rows are rebound; moving
        // from 2 to 5 turns row 2 back to play.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView audioAlbumTextView;
        public ImageView audioBackgroundImageView;
        public CardView audioImageCardView;
        public TextView audioNameTextView;
        public ImageView audioPauseImageView;
        public ImageView audioPlayImageView;
        public CardView useCardView;

        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public AudioListAdapter(Context context, ArrayList<AudioClass> audioList2) {
        new MediaPlayer();
        this.context = context;
        audioList.addAll(audioList2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        AudioClass audioClass = audioList.get(i);
        myViewHolder.audioNameTextView.setText(audioClass.getAudioName());
        myViewHolder.audioAlbumTextView.setText(audioClass.getAlbumName());
        myViewHolder.audioAlbumTextView.setMaxLines(1);


        // The Glide load runs only when an image Uri is present, and an exception while setting it
        // up is only logged.
        if (audioList.get(i).getImage() != null) {
            try {
                RequestManager with = Glide.with(context);
                Uri uri = audioClass.getImage();
                RequestBuilder<Drawable> requestBuilder = with.load(uri);
                requestBuilder.centerCrop().into(myViewHolder.audioBackgroundImageView);
            } catch (Exception e) {
                Log.e("Errr: ", e.toString());
            }
        }
        if (selectedPosition == i) {
            myViewHolder.audioPlayImageView.setVisibility(View.GONE);
            myViewHolder.audioPauseImageView.setVisibility(View.VISIBLE);
            myViewHolder.useCardView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.audioPlayImageView.setVisibility(View.VISIBLE);
            myViewHolder.audioPauseImageView.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the use card's space in the row layout.
            myViewHolder.useCardView.setVisibility(View.INVISIBLE);
        }
        // The listeners are built anew on each bind with this bind's position, so a recycled row
        // reports the item it now shows.
        myViewHolder.itemView.setOnClickListener(new AudioItemClickListener(this, i));
        myViewHolder.useCardView.setOnClickListener(new AudioItemActionListener(this, i));
    }

    @Override
    public int getItemCount() {
        ArrayList<AudioClass> arrayList = audioList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
