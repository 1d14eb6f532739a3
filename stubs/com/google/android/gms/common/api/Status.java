// Stand-in for Play services' Status (a status code and message that crosses binders): Play services is not served.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Success is a code of 0 or less. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes just the code and message; Play services' Status is a SafeParcelable with a
        // header and more fields.
        out.writeInt(statusCode);
        out.writeString(statusMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
