/*
 * Adds digCount to the detailed user profile and writes it to the Parcel as the last int, after
 * every UserBean and UserDetailBean field.
 */
package com.ixrorel.app.library.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class UserStatusBean extends UserDetailBean {

    @SerializedName("digCount")
    private int digCount;

    public int getDigCount() {
        return digCount;
    }

    public void setDigCount(int digCount) {
        this.digCount = digCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(digCount);
    }

    public UserStatusBean() {
    }

    protected UserStatusBean(Parcel in) {
        super(in);
        // Read last, matching writeToParcel, after super(in) has consumed all inherited fields.
        digCount = in.readInt();
    }
}
