/*
 * Rebuilds LockPatternView saved state from a Parcel for the raw Parcelable.Creator interface. It
 * delegates to typed helpers that call the SavedState parcel constructor or allocate an empty
 * array.
 */
package com.rd.tbjf.gustruelock;

import android.os.Parcel;
import android.os.Parcelable;

class LockPatternSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return createSavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createSavedStateArray(size);
    }

    public LockPatternView.SavedState createSavedState(Parcel in) {
        return new LockPatternView.SavedState(in);
    }

    public LockPatternView.SavedState[] createSavedStateArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
