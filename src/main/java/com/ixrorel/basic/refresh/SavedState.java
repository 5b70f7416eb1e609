package com.ixrorel.basic.refresh;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * RefreshLayout 保存的滑动距离
 */
class SavedState extends View.BaseSavedState {

    private final int scrollTotal;

    SavedState(Parcelable superState, int scrollTotal) {
        super(superState);
        this.scrollTotal = scrollTotal;
    }

    private SavedState(Parcel in) {
        super(in);
        scrollTotal = in.readInt();
    }

    int getScrollTotal() {
        return scrollTotal;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(scrollTotal);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
