package com.ll.llgame.helper;

import android.graphics.Bitmap;

import com.xxlib.utils.AppContext;

/**
 * 水印选择器
 *
 * 根据礼包类型选择对应的水印进行添加：
 * - 类型 101: 添加官方水印
 */
public class WatermarkSelector {

    /**
     * 根据礼包类型为大图添加对应的水印
     *
     * @param giftType 礼包类型
     * @param bitmap 原始位图
     * @return 如果 bitmap 为 null，返回 null；否则返回添加水印后的位图
     */
    public static Bitmap applyWatermarkForType(int giftType, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        switch (giftType) {
            case 101:
                // 官方礼包添加官方水印
                return WatermarkHelper.addOfficialWatermark(AppContext.getContext(), bitmap);
            default:
                return bitmap;
        }
    }

}
