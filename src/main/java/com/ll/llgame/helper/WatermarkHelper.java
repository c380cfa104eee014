/*
 * Stamps the official badge across the bottom of a picture. addOfficialWatermark loads the badge,
 * has scaleBitmap resize it with a Matrix to the picture's width at its own aspect ratio, and
 * paints the picture and then the badge onto a new ARGB_8888 bitmap of the same size. The input
 * bitmap is left unchanged.
 */
package com.ll.llgame.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.ll.llgame.R;
import com.xxlib.widget.BitmapUtil;

/**
 * 水印功能模块
 */
public class WatermarkHelper {

    /**
     * 为图片添加官方水印
     *
     * <p>水印图片：R.drawable.icon_official
     *
     * @param context 上下文
     * @param bg 背景图片
     * @return 添加水印后的图片
     */
    static Bitmap addOfficialWatermark(Context context, Bitmap bg) {
        // 水印图片
        Bitmap bmp = BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.icon_official));

        // 创建合成图片
        Bitmap newMap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);

        // 创建Canvas
        Canvas canvas = new Canvas(newMap);

        // 计算水印大小（宽度与背景一致，保持水印原宽高比）
        float scale = ((float) bg.getWidth()) / bmp.getWidth();
        // For example, a 720-wide picture and a 360x60 badge give a scale of 2.0 and a 120-pixel
        // badge, drawn from y = height − 120.
        int bmpH = (int) (scale * bmp.getHeight());

        // 缩放水印图片
        Bitmap scaleBmp = scaleBitmap(bmp, bg.getWidth(), bmpH);

        // 画背景
        canvas.drawBitmap(bg, 0, 0, null);

        // 画水印（左下角）
        canvas.drawBitmap(scaleBmp, 0, bg.getHeight() - scaleBmp.getHeight(), null);

        return newMap;
    }

    /**
     * 缩放位图到指定大小
     *
     * @param src 源位图
     * @param newW 新宽度
     * @param newH 新高度
     * @return 缩放后的位图
     */
    private static Bitmap scaleBitmap(Bitmap src, int newW, int newH) {
        float oldW = src.getWidth();
        float oldH = src.getHeight();

        // Float division, so resizing 360 to 720 gives exactly 2.0 with no integer truncation.
        float sx = newW / oldW;
        float sy = newH / oldH;

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

}
