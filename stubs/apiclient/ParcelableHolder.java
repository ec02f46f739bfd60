// Stand-in for the Play services API's parcelable request argument written into a binder call.
package apiclient;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableHolder implements Parcelable {
    public final Parcelable value;

    public ParcelableHolder(Parcelable value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(value, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
