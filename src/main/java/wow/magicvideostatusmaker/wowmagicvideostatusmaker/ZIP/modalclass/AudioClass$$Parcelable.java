/*
 * Writes one AudioClass into an Android Parcel and rebuilds it on the other side. InjectionUtil
 * reads and writes five fields by reflection in a fixed order: duration, albumName, image,
 * audioName, audioPath. Each object is preceded by an int key from an IdentityCollection. On
 * write, an instance already seen is emitted as its key alone; on read, a known key returns the
 * cached instance instead of reading fields. Because the Parcel carries no field names, read and
 * write must keep exactly the same order and types, or every later value is misread.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one AudioClass. CREATOR rebuilds it with a fresh IdentityCollection
 * for each parcel.
 */
public class AudioClass$$Parcelable
    implements Parcelable, ParcelWrapper<AudioClass>
{

    /**
     * Wrapped instance, set by the constructor and handed to write by writeToParcel; getParcel
     * returns it.
     */
    public AudioClass audioClass$$0;
    public static final android.os.Parcelable.Creator<AudioClass$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AudioClass$$Parcelable>() {

        public AudioClass$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AudioClass$$Parcelable(AudioClass$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AudioClass$$Parcelable[] newArray(int i)
        {
            // Per the Parcelable.Creator contract this returns an array of i null slots for the
            // framework to fill.
            return new AudioClass$$Parcelable[i];
        }

    };

    public AudioClass$$Parcelable(AudioClass audioclass)
    {
        audioClass$$0 = audioclass;
    }

    public static AudioClass read(Parcel parcel, IdentityCollection identities)
    {
        // This is the key that write emitted first, either a fresh key or the key of an instance
        // already written earlier in the same parcel.
        int i = parcel.readInt();
        AudioClass audioclass;
        // A known index was read before; a reserved slot means an instance loop
        if (identities.containsKey(i)) {
            if (identities.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (AudioClass)identities.get(i);
        }
        // The reader reserves its own index and fills it at once. The object is later also stored
        // under the sender's key i, because the two indices need not be equal.
        int reservation = identities.reserve();
        audioclass = new AudioClass();
        identities.put(reservation, audioclass);
        // Field order here must match write exactly: int duration, String albumName, Parcelable
        // Uri image, String audioName, String audioPath.
        InjectionUtil.setField(AudioClass.class, audioclass, "duration", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(AudioClass.class, audioclass, "albumName", parcel.readString());
        // The wrapper's class loader is passed so readParcelable can resolve the Uri class.
        InjectionUtil.setField(AudioClass.class, audioclass, "image", (Uri)parcel.readParcelable(AudioClass$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(AudioClass.class, audioclass, "audioName", parcel.readString());
        InjectionUtil.setField(AudioClass.class, audioclass, "audioPath", parcel.readString());
        // Storing under i lets a later occurrence of the same key in this parcel resolve to this
        // object through identities.get.
        identities.put(i, audioclass);
        return audioclass;
    }

    

    public static void write(AudioClass audioclass, Parcel parcel, int i, IdentityCollection identities)
    {
        // -1 means this instance has not yet been written in this IdentityCollection.
        int j = identities.getKey(audioclass);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // The first write of an instance takes a new key from put, writes it, then writes the
            // five fields. A second write of the same instance emits only that key.
            j = identities.put(audioclass);
            parcel.writeInt(j);
            // Integer.TYPE is int.class, so getField reads the primitive duration field; the value
            // comes back boxed and is unboxed for writeInt.
            Class class1 = Integer.TYPE;
            parcel.writeInt(((Integer)InjectionUtil.getField(class1, AudioClass.class, audioclass, "duration")).intValue());
            parcel.writeString((String)InjectionUtil.getField(String.class, AudioClass.class, audioclass, "albumName"));
            // The caller's flags i are passed through unchanged to the nested Uri write.
            parcel.writeParcelable((Parcelable)InjectionUtil.getField(Uri.class, AudioClass.class, audioclass, "image"), i);
            parcel.writeString((String)InjectionUtil.getField(String.class, AudioClass.class, audioclass, "audioName"));
            parcel.writeString((String)InjectionUtil.getField(String.class, AudioClass.class, audioclass, "audioPath"));
            return;
        }
    }

    public int describeContents()
    {
        // 0 declares that no special objects, such as file descriptors, are in the marshalled
        // data.
        return 0;
    }

    public AudioClass getParcel()
    {
        return audioClass$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Every write starts a new IdentityCollection, as every createFromParcel does, so indices
        // line up on both sides.
        write(audioClass$$0, parcel, i, new IdentityCollection());
    }

}
