package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import n.a.a_2;
import n.a.g_2;
import n.a.h_2;

/**
 * Parcelable wrapper around one AudioClass. CREATOR rebuilds it with a fresh a_2 for each parcel.
 */
public class AudioClass$$Parcelable
    implements Parcelable, g_2<AudioClass>
{

    public AudioClass audioClass$$0;
    public static final android.os.Parcelable.Creator<AudioClass$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AudioClass$$Parcelable>() {

        public AudioClass$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AudioClass$$Parcelable(AudioClass$$Parcelable.read(parcel, new a_2()));
        }

        public AudioClass$$Parcelable[] newArray(int i)
        {
            return new AudioClass$$Parcelable[i];
        }

    };

    public AudioClass$$Parcelable(AudioClass audioclass)
    {
        audioClass$$0 = audioclass;
    }

    /**
     * Mirror of write: an index first, then the five fields in the exact order write emits them
     * (duration, albumName, image, audioName, audioPath). Changing either order alone misreads
     * every later field.
     */
    public static AudioClass read(Parcel parcel, a_2 identities)
    {
        int i = parcel.readInt();
        AudioClass audioclass;
        // A known index was read before; a reserved slot means an instance loop
        if (i < identities.a.size()) {
            if (identities.a.get(i) == a_2.b)
                throw new h_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (AudioClass)identities.a.get(i);
        }
        // The empty object is stored under the reservation before any field is read, and again
        // under i once all fields are filled.
        int reservation = identities.b(a_2.b);
        audioclass = new AudioClass();
        identities.a(reservation, audioclass);
        a.o.a.b.a_2.a(AudioClass.class, audioclass, "duration", Integer.valueOf(parcel.readInt()));
        a.o.a.b.a_2.a(AudioClass.class, audioclass, "albumName", parcel.readString());
        a.o.a.b.a_2.a(AudioClass.class, audioclass, "image", (Uri)parcel.readParcelable(AudioClass$$Parcelable.class.getClassLoader()));
        a.o.a.b.a_2.a(AudioClass.class, audioclass, "audioName", parcel.readString());
        a.o.a.b.a_2.a(AudioClass.class, audioclass, "audioPath", parcel.readString());
        identities.a(i, audioclass);
        return audioclass;
    }

    

    public static void write(AudioClass audioclass, Parcel parcel, int i, a_2 identities)
    {
        // -1 means this object has not been written yet. Otherwise only its index goes out and the
        // fields are not repeated.
        int j = identities.a(audioclass);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            identities.a.add(audioclass);
            // The new index is the position just appended.
            j = identities.a.size() - 1;
            parcel.writeInt(j);
            Class class1 = Integer.TYPE;
            parcel.writeInt(((Integer)a.o.a.b.a_2.a(AudioClass.class, audioclass, "duration")).intValue());
            parcel.writeString((String)a.o.a.b.a_2.a(AudioClass.class, audioclass, "albumName"));
            parcel.writeParcelable((Parcelable)a.o.a.b.a_2.a(AudioClass.class, audioclass, "image"), i);
            parcel.writeString((String)a.o.a.b.a_2.a(AudioClass.class, audioclass, "audioName"));
            parcel.writeString((String)a.o.a.b.a_2.a(AudioClass.class, audioclass, "audioPath"));
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public AudioClass getParcel()
    {
        return audioClass$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Every write starts a new a_2, as every createFromParcel does, so indices line up on both
        // sides.
        write(audioClass$$0, parcel, i, new a_2());
    }

}
