package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    /**
     * Not written to or read from the parcel, so it is lost on restore.
     */
    public Object data;
    public String label;
    public int position;
    public boolean checked;

    @Override public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match createFromParcel exactly: checked, position, label.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeInt(position);
        parcel.writeString(label);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source) {
            SavedState savedState = new SavedState();
            // Any non-zero byte reads as true.
            savedState.checked = source.readByte() != 0;
            savedState.position = source.readInt();
            savedState.label = source.readString();
            return savedState;
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
