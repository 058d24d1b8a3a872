/*
 * Describes one region entry that Android components can pass to each other as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel holds values by position and not by name. The click flag is not part of that sequence, so
 * an Area rebuilt from a Parcel always has click false.
 */
package com.rennelia.app.view.region;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {
    /**
     * The Parcel framework looks up this public static field by the name CREATOR to rebuild single
     * Areas and arrays of them.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
    private String id;
    private String pid;
    private String name;
    private String fullName;
    private String[] ids;
    private int level;
    private double lat;
    private double lng;
    private String hash;
    /**
     * Lives only in memory: neither writeToParcel nor the Parcel constructor touches it.
     */
    private boolean click;
    /**
     * RegionSearchFragment sets this to the caller's return tag before it posts the area on the
     * event bus.
     */
    private String tag;

    public Area() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one method
     * must go at the same position in the other, or every later value is read shifted.
     */
    protected Area(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.fullName = in.readString();
        // Pairs with writeStringArray below, which writes the array together with its length.
        this.ids = in.createStringArray();
        this.level = in.readInt();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.hash = in.readString();
        this.tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.fullName);
        dest.writeStringArray(this.ids);
        dest.writeInt(this.level);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.hash);
        dest.writeString(this.tag);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
