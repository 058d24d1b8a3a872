/*
 * Holds one title string that Android can flatten into a Parcel and rebuild from it through
 * CREATOR.
 */
package com.rennelia.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefPricePO implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances, and createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<RefPricePO> CREATOR = new Creator<RefPricePO>() {
        @Override
        public RefPricePO createFromParcel(Parcel source) {
            return new RefPricePO(source);
        }

        @Override
        public RefPricePO[] newArray(int size) {
            return new RefPricePO[size];
        }
    };
    private String title;

    public RefPricePO() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added to
     * both at the same position.
     */
    protected RefPricePO(Parcel in) {
        this.title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }
}
