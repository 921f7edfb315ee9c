/*
 * Copies a VideoData to and from an Android Parcel as a fixed sequence of values. write emits an
 * identity int, then every field in a set order, and read consumes the same sequence in the same
 * order. Changing the field order in one method without the other shifts every later value. A
 * nullable number travels as a marker int: -1 for null, or 1 followed by the value. A fresh
 * IdentityCollection per top-level call maps identities to instances, so a VideoData written twice
 * in one parcel comes back as one shared object.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one VideoData so it can travel as a Parcelable; getParcel returns the wrapped instance as
 * it is.
 */
public class VideoData$$Parcelable implements Parcelable, ParcelWrapper<VideoData> {
    public VideoData videoData;

    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper. newArray only
     * sizes a typed array and leaves each slot null.
     */
    public static final Parcelable.Creator<VideoData$$Parcelable> CREATOR = new Parcelable.Creator<VideoData$$Parcelable>() {
        @Override
        public VideoData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new IdentityCollection for each unparcel means identities resolve only within this
            // one parcel.
            return new VideoData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoData$$Parcelable[] newArray(int i) {
            return new VideoData$$Parcelable[i];
        }
    };

    public VideoData$$Parcelable(VideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public VideoData getParcel() {
        return videoData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        // Mirrors createFromParcel: with a fresh collection, each top-level write numbers its
        // objects from the start.
        write(videoData, parcel, i, new IdentityCollection());
    }

    /**
     * Returns the VideoData at the parcel's current position and moves past all its values. It
     * must be called exactly where write placed an object.
     */
    public static VideoData read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        // write puts this identity first; it decides whether a full record follows or only a
        // back-reference.
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // reserve a slot first so that an instance loop can be detected
            int generate = identityCollection.reserve();
            VideoData videoData = new VideoData();
            identityCollection.put(generate, videoData);
            Integer num = null;
            // Each nullable number takes two reads: the marker, then the value only when the
            // marker is not negative. For example, ints 1, 7 give 7, while a lone -1 gives null
            // and leaves the next value for songName.
            videoData.setIsDownload(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            // readString returns null for a string written as null, so strings need no marker.
            videoData.setSongName(parcel.readString());
            videoData.setBlackScreenVideo(parcel.readString());
            videoData.setMusicPartner(parcel.readString());
            videoData.setThumbnail(parcel.readString());
            videoData.setIsView(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            videoData.setImgCount(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            videoData.setOriginalVideo(parcel.readString());
            videoData.setTitle(parcel.readString());
            videoData.setSecond(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            videoData.setCreatedAt(parcel.readString());
            videoData.setDatetime(parcel.readString());
            videoData.setWidth(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            videoData.setAssetName(parcel.readString());
            // The sizes use readFloat after the marker, to match writeFloat in write.
            videoData.setOriginalVideoSize(parcel.readInt() < 0 ? null : Float.valueOf(parcel.readFloat()));
            videoData.setBlackScreenVideoSize(parcel.readInt() < 0 ? null : Float.valueOf(parcel.readFloat()));
            videoData.setId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            // The same marker rule, written out as an if: num stays null when the marker is
            // negative.
            if (parcel.readInt() >= 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            videoData.setHeight(num);
            // Registers the finished object under the parcel's identity, so a later back-reference
            // returns this instance through the next branch.
            identityCollection.put(readInt, videoData);
            return videoData;
        } else if (!identityCollection.isReserved(readInt)) {
            // A back-reference: the object was already read earlier in this parcel. The same
            // instance is returned, and no field values follow it.
            return (VideoData) identityCollection.get(readInt);
        } else {
            // The identity's slot still holds only a reservation, so its object is still being
            // built and cannot be handed out.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    /**
     * Appends videoData in the exact order read expects. The object must not be null, since its
     * getters are called.
     */
    public static void write(VideoData videoData, android.os.Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this collection. Any other value means
        // it was written before, so only that index is emitted: writing one object twice puts its
        // full record under 1, then just the int 1.
        int identity = identityCollection.getKey(videoData);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The index is the list position after adding; slot 0 holds null, so the first object
        // written gets 1, the second 2.
        parcel.writeInt(identityCollection.put(videoData));
        // Null marker rule: -1 alone for null, otherwise 1 then the value, which read tells apart
        // by sign.
        if (videoData.getIsDownload() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getIsDownload().intValue());
        }
        // Strings go through writeString, which carries null by itself, so no marker is written.
        parcel.writeString(videoData.getSongName());
        parcel.writeString(videoData.getBlackScreenVideo());
        parcel.writeString(videoData.getMusicPartner());
        parcel.writeString(videoData.getThumbnail());
        if (videoData.getIsView() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getIsView().intValue());
        }
        if (videoData.getImgCount() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getImgCount().intValue());
        }
        parcel.writeString(videoData.getOriginalVideo());
        parcel.writeString(videoData.getTitle());
        if (videoData.getSecond() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getSecond().intValue());
        }
        parcel.writeString(videoData.getCreatedAt());
        parcel.writeString(videoData.getDatetime());
        if (videoData.getWidth() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getWidth().intValue());
        }
        parcel.writeString(videoData.getAssetName());
        // The float sizes use writeFloat after the 1 marker, to match readFloat in read.
        if (videoData.getOriginalVideoSize() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(videoData.getOriginalVideoSize().floatValue());
        }
        if (videoData.getBlackScreenVideoSize() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(videoData.getBlackScreenVideoSize().floatValue());
        }
        if (videoData.getId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(videoData.getId().intValue());
        }
        // height is the last field, so the null case returns early rather than going on to the
        // value write.
        if (videoData.getHeight() == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(videoData.getHeight().intValue());
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel carries no file descriptors.
        return 0;
    }
}
