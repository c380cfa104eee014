package com.ll.llgame.module.voucher.view.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.game.proto.VoucherProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One voucher of a list; it travels to the detail pages as a Parcelable.
 */
public class VoucherItem implements Parcelable {
    private final VoucherProto.VoucherData data;

    public VoucherItem(VoucherProto.VoucherData data) {
        this.data = data;
    }

    public VoucherProto.VoucherData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data.toByteArray());
    }

    public static final Creator<VoucherItem> CREATOR = new Creator<VoucherItem>() {
        @Override
        public VoucherItem createFromParcel(Parcel in) {
            try {
                return new VoucherItem(VoucherProto.VoucherData.parseFrom(in.createByteArray()));
            } catch (InvalidProtocolBufferException e) {
                return new VoucherItem(VoucherProto.VoucherData.getDefaultInstance());
            }
        }

        @Override
        public VoucherItem[] newArray(int size) {
            return new VoucherItem[size];
        }
    };
}
