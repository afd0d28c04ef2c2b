package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.best.pip.widget.view.BaseProgressBar;

/**
 * Parcelable creator that restores BaseProgressBar.SavedState from a parcel and allocates typed
 * arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new BaseProgressBar.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseProgressBar.SavedState[size];
    }
}
