/*
 * Wraps one VoucherData with the list's voucher type and the game's app and package names, and
 * picks its row type from the card type. As a Parcelable it writes only the voucher's protobuf
 * bytes and reads them back into a new item. A parceled copy therefore keeps the voucher but has
 * voucher type 0 and null names. Bytes that fail to parse give an item over the default
 * VoucherData.
 */
package com.ll.llgame.module.voucher.view.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One voucher of a list (view type 1, or 4 for a card; with the game it is shown for); it travels to the detail
 * pages as a Parcelable.
 */
public class VoucherItem extends BaseData implements Parcelable {
    private final VoucherProto.VoucherData data;
    /**
     * 0 when the item was built with the one-argument constructor.
     */
    private int voucherType;
    private String appName;
    private String pkgName;

    public VoucherItem(VoucherProto.VoucherData data) {
        this.data = data;
    }

    public VoucherItem(int voucherType, VoucherProto.VoucherData data, String appName, String pkgName) {
        this(data);
        this.voucherType = voucherType;
        this.appName = appName;
        this.pkgName = pkgName;
    }

    /** A card (card type 2) shows as a card row (view type 4). */
    @Override
    public int getItemType() {
        return data.getCardType() == 2 ? 4 : 1;
    }

    public VoucherProto.VoucherData getVoucher() {
        return data;
    }

    /**
     * Static; reads the status of the given item's voucher.
     */
    public static int getStatus(VoucherItem item) {
        return item.data.getStatus();
    }

    public int getVoucherType() {
        return voucherType;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeByteArray stores the length with the bytes, and createByteArray reads both back.
        dest.writeByteArray(data.toByteArray());
    }

    public static final Creator<VoucherItem> CREATOR = new Creator<VoucherItem>() {
        @Override
        public VoucherItem createFromParcel(Parcel in) {
            try {
                return new VoucherItem(VoucherProto.VoucherData.parseFrom(in.createByteArray()));
            } catch (InvalidProtocolBufferException e) {
                // A parse failure does not throw; it yields an item over an empty default voucher.
                return new VoucherItem(VoucherProto.VoucherData.getDefaultInstance());
            }
        }

        @Override
        public VoucherItem[] newArray(int size) {
            return new VoucherItem[size];
        }
    };
}
