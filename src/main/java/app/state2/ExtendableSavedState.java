/*
 * Parcels a view's superclass state together with a string-keyed map of Bundles, so the map
 * survives save and restore. writeToParcel writes the parent state, then the entry count, then
 * every key as a string array, then every value as a typed Bundle array. The Parcel constructor
 * reads these back in exactly that order and rebuilds the map. CREATOR routes both
 * createFromParcel forms to that constructor.
 */
package app.state2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also carries a map of named state bundles.
 */
public final class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states  = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    int size = states.size();
    out.writeInt(size);
    // Keys and values go into parallel arrays in index order, so keys[i] pairs with values[i]. For
    // an empty map, the count 0 and two empty arrays are written.
    String[] keys = new String[size];
    Bundle[] values = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    // The flags value 0 is passed to each Bundle's own writeToParcel.
    out.writeTypedArray(values, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public ExtendableSavedState(Parcel in, ClassLoader classLoader) {
    super(in, classLoader);
    int size = in.readInt();
    String[] keys = new String[size];
    // readStringArray fills the array it is given, so that array's length must equal the count
    // just read; this is why the count is written before the arrays.
    in.readStringArray(keys);
    Bundle[] values = new Bundle[size];
    in.readTypedArray(values, Bundle.CREATOR);
    // The map is presized to the count, and keys come from a map, so no key repeats.
    states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      states.put(keys[i], values[i]);
    }
  }
}
