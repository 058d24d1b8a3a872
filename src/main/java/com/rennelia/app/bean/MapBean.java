/*
 * Carries a start and an end point, each as a coordinate array plus an area name, between Android
 * components through Parcelable. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order (startGeo, startArea, endGeo, endArea), because a Parcel is read back
 * by position.
 */
package com.rennelia.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class MapBean implements Parcelable {
    /**
     * Parcelable requires this so the platform can rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<MapBean> CREATOR = new Creator<MapBean>() {
        @Override
        public MapBean createFromParcel(Parcel source) {
            return new MapBean(source);
        }

        @Override
        public MapBean[] newArray(int size) {
            return new MapBean[size];
        }
    };
    /**
     * No length is enforced on the coordinate arrays, and they are stored and returned as given,
     * not copied.
     */
    private double[] startGeo;
    private String startArea;
    private double[] endGeo;
    private String endArea;

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public double[] getStartGeo() {
        return startGeo;
    }

    public void setStartGeo(double[] startGeo) {
        this.startGeo = startGeo;
    }

    public double[] getEndGeo() {
        return endGeo;
    }

    public void setEndGeo(double[] endGeo) {
        this.endGeo = endGeo;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public MapBean() {
    }

    /**
     * Arrays.toString prints the array contents rather than the reference, and prints "null" for a
     * missing array.
     */
    @Override
    public String toString() {
        return "MapBean{" +
                "startGeo=" + Arrays.toString(startGeo) +
                ", startArea='" + startArea + '\'' +
                ", endGeo=" + Arrays.toString(endGeo) +
                ", endArea='" + endArea + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDoubleArray(this.startGeo);
        dest.writeString(this.startArea);
        dest.writeDoubleArray(this.endGeo);
        dest.writeString(this.endArea);
    }

    /**
     * Reads fields in write order. createDoubleArray returns null when writeDoubleArray was given
     * null, so null arrays round-trip.
     */
    protected MapBean(Parcel in) {
        this.startGeo = in.createDoubleArray();
        this.startArea = in.readString();
        this.endGeo = in.createDoubleArray();
        this.endArea = in.readString();
    }
}
