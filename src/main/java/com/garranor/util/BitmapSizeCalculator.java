package com.garranor.util;

import android.opengl.GLES10;

import com.garranor.loader.core.model.ImageScaleType;
import com.garranor.loader.core.model.ImageSize;
import com.garranor.loader.core.target.SizeAware;

/**
 * 图片真实大小计算
 */
public final class BitmapSizeCalculator {

    private static ImageSize maxTextureSize;

    static {
        // Determine maximum size of a bitmap to be decoded (never below 2048)
        int[] maxTextureSizeArray = new int[1];
        // The array starts at 0 and this call needs a current GL context to fill it. If nothing is
        // written, the 2048 floor below still applies.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
        if (maxTextureSizeArray[0] < 2048) {
            maxTextureSizeArray[0] = 2048;
        }
        maxTextureSize = new ImageSize(maxTextureSizeArray[0], maxTextureSizeArray[0]);
    }


    /**
     * Returns the size of the target, using the default size for any dimension that is not positive.
     *
     * @param targetSize       Size of target image
     * @param defaultImageSize Size used where the target has no positive dimension
     * @return Destination image size
     */
    public static ImageSize resolveImageSize(SizeAware targetSize, ImageSize defaultImageSize) {
        // Each dimension falls back on its own: target 0x300 with default 480x800 gives 480x300.
        int width = targetSize.getWidth();
        if (width <= 0) {
            width = defaultImageSize.getWidth();
        }
        int height = targetSize.getHeight();
        if (height <= 0) {
            height = defaultImageSize.getHeight();
        }
        ImageSize targetImageSize = new ImageSize(width, height);
        return targetImageSize;
    }

    /**
     * Computes sample size for down-scaling during image loading. Sample size is the factor to reduce size of image,
     * like as 1 - original image, 2 - reduce image size in 2 times, 3 - reduce in 3 times etc.
     *
     * @param sourceImageSize  Original (image) size
     * @param targetImageSize  Target bitmap size (bitmap after sample size will approximately equal this size)
     * @param scaleType        Scale type for image sampling
     * @param powerOf2Scale    Specifies should resulting sample size be power of 2 or not. {@code true} - be power of 2
     *                         (than 2;4;8;16 ...), {@code false} - don't care (it can even be odd for best match)
     */
    public static int computeSampleSize(ImageSize sourceImageSize, ImageSize targetImageSize, ImageScaleType scaleType, boolean powerOf2Scale) {
        final int srcWidth = sourceImageSize.getWidth();
        final int srcHeight = sourceImageSize.getHeight();
        final int targetWidth = targetImageSize.getWidth();
        final int targetHeight = targetImageSize.getHeight();

        int scale = 1;

        switch (scaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    // Compares half the source with the target. Example: 1000x800 to 200x200 stops
                    // at scale 4 (250x200), while the CROP loop below stops at 2 (500x400).
                    while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
                        scale *= 2;
                    }
                } else {
                    // Integer division truncates, and a zero target dimension throws
                    // ArithmeticException here. Example: 1000x800 to 300x300 gives max(3, 2) = 3,
                    // and min = 2 for CROP.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
                }
                break;
        }

        // The divisions give 0 when the target is larger than the source, so the result is raised
        // to 1. Scale types other than the two cases keep 1 before the texture check.
        if (scale < 1) {
            scale = 1;
        }
        scale = adjustSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

        return scale;
    }

    /**
     * Raises the sample size until the decoded size fits the maximum texture size, by doubling or
     * by one. The loop ends because src / scale keeps shrinking. Example: with a 2048 limit,
     * 5000x3000 gives 3 stepping by one (1666x1000) and 4 when doubling.
     */
    private static int adjustSampleSize(int srcWidth, int srcHeight, int scale, boolean powerOf2Scale) {
        final int maxWidth = maxTextureSize.getWidth();
        final int maxHeight = maxTextureSize.getHeight();

        while (true) {
            final int testedWidth = srcWidth / scale;
            final int testedHeight = srcHeight / scale;

            final boolean isOverTexture = testedWidth > maxWidth || testedHeight > maxHeight;
            if (isOverTexture) {
                if (powerOf2Scale) {
                    scale *= 2;
                } else {
                    scale++;
                }
            } else {
                break;
            }
        }
        return scale;
    }

    /**
     * Computes minimal sample size for down-scaling during image loading so the bitmap fits within the maximum
     * texture size
     *
     * @param sourceImageSize  Original (image) size
     */
    public static int computeMinSampleSize(ImageSize sourceImageSize) {
        final int srcWidth = sourceImageSize.getWidth();
        final int srcHeight = sourceImageSize.getHeight();
        final int maxWidth = maxTextureSize.getWidth();
        final int maxHeight = maxTextureSize.getHeight();

        // Rounds up, ignores any target size and is not limited to powers of 2. Example: 5000 /
        // 2048 = 2.44 gives 3.
        final int widthScale = (int) Math.ceil((float) srcWidth / maxWidth);
        final int heightScale = (int) Math.ceil((float) srcHeight / maxHeight);

        return Math.max(widthScale, heightScale); // max
    }

    /**
     * Computes scale of target image size proportionally to source image size.
     *
     * @param sourceImageSize Source image size
     * @param targetImageSize Target image size
     * @param scaleType       Scale type for image scaling
     * @return scale
     */
    public static float computeScaleRatio(ImageSize sourceImageSize, ImageSize targetImageSize, ImageScaleType scaleType, boolean allowUpScale) {
        final int srcWidth = sourceImageSize.getWidth();
        final int srcHeight = sourceImageSize.getHeight();
        final int targetWidth = targetImageSize.getWidth();
        final int targetHeight = targetImageSize.getHeight();

        final float widthScale = (float) srcWidth / targetWidth;
        final float heightScale = (float) srcHeight / targetHeight;

        final int destWidth;
        final int destHeight;
        // FIT_INSIDE follows the larger ratio so both sides fit, and CROP follows the smaller so
        // the target is covered. Example: 1000x500 to 200x200 gives 200x100 for FIT_INSIDE and
        // 400x200 for CROP.
        if ((scaleType == ImageScaleType.FIT_INSIDE && widthScale >= heightScale) || (scaleType == ImageScaleType.CROP
                && widthScale < heightScale)) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destWidth = (int) (srcWidth / heightScale);
            destHeight = targetHeight;
        }

        float scale = 1;
        // Without up-scaling, only a shrink of both sides changes the result. With it, any change
        // of both sides does. The ratio is destWidth / srcWidth, 0.2 in the example above,
        // otherwise 1.
        if ((!allowUpScale && (destWidth < srcWidth && destHeight < srcHeight)) || (allowUpScale
                && (destWidth != srcWidth && destHeight != srcHeight))) {
            scale = (float) destWidth / srcWidth;
        }

        return scale;
    }
}
