/*
 * Renders text as a QR code bitmap with ZXing. The text is encoded to a BitMatrix at the requested
 * pixel size, each cell becomes a dark or light ARGB pixel, and an optional logo is scaled and
 * drawn over the center. The short overload supplies UTF-8, error correction H, margin 2 and black
 * on white. Empty text, non-positive sizes and encoder errors give null.
 */
package com.belvalin.android.mobilerenji.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

/**
 * 二维码生成器工具类
 */

public class QrCodeGenerator {

    /**
     * 最简化生成一个二维码图形
     * @param string 存储内容
     * @param widthPixels 图片宽度
     * @param heightPixels 图片高度
     * @return 生成的二维码图形
     */
    @Nullable
    public static Bitmap createQrCode(String string, int widthPixels, int heightPixels) {
        // Level H lets the code stay readable with about 30% of its modules damaged; this overload
        // passes no logo.
        return createQrCode(string, widthPixels, heightPixels, null, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }



    /**
     * 获得一个二维码图形
     * @param string 存储内容
     * @param widthPixels 图片宽度
     * @param heightPixels 图片高度
     * @param logo 二维码图形中心显示的logo，如果没有则为空。
     * @param character_set 编码方式
     * @param error_correction 容错率
     * @param margin 空白边距
     * @param color_black 黑色色块
     * @param color_white 白色色块
     * @return 生成的二维码图形，失败时为空
     */
    @Nullable
    public static Bitmap createQrCode(String string, int widthPixels,
                                      int heightPixels, Bitmap logo, @Nullable String character_set,
                                      @Nullable String error_correction, @Nullable String margin,
                                      @ColorInt int color_black, @ColorInt int color_white) {
        // Null or empty text gives null here, before ZXing rejects empty contents.
        if (TextUtils.isEmpty(string))
            return null;
        // Zero and negative sizes are rejected here, before the encoder and createBitmap.
        if (widthPixels <= 0 || heightPixels <= 0)
            return null;
        try {
            // Only non-empty hints are added, so null or empty arguments leave ZXing's own
            // defaults in place; the values are passed as the given strings.
            Hashtable<EncodeHintType, String> hashtable = new Hashtable();
            if (!TextUtils.isEmpty(character_set))
                hashtable.put(EncodeHintType.CHARACTER_SET, character_set);
            if (!TextUtils.isEmpty(error_correction))
                hashtable.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            if (!TextUtils.isEmpty(margin))
                hashtable.put(EncodeHintType.MARGIN, margin);

            // 1.生成二维码画布
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().
                    encode(string, com.google.zxing.BarcodeFormat.QR_CODE, widthPixels, heightPixels, hashtable);

            // 2.根据画布 转成二维像素数组
            int[] pixels = new int[widthPixels * heightPixels];
            // Row-major fill: pixel (x, y) goes to index y * width + x, so in a 200-wide image x =
            // 3, y = 2 lands at 403.
            for (int y = 0; y < heightPixels; y++)
            {
                for (int x = 0; x < widthPixels; x++)
                {
                    if (matrix.get(x, y)) //遍历画布，单独处理源数据
                        pixels[y * widthPixels + x] = color_black; // 填色的像素
                    else
                        pixels[y * widthPixels + x] = color_white;
                }
            }


            // 3.根据二维像素阵列，生成Bitmap
            Bitmap qrCodeBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array has no padding between rows.
            qrCodeBitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels, heightPixels);

            // 4.中间加个LOGO
            if (logo != null) {
                // 在生成的二维码中间添加logo
                qrCodeBitmap = overlayLogo(qrCodeBitmap, logo);
            }

            // 5.返回二维码 Bitmap
            return qrCodeBitmap;
        } catch (com.google.zxing.WriterException e) {
            // Only WriterException is caught; its stack trace is printed and control falls through
            // to return null.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return null;
    }


    /** 覆盖 LOGO 在二维码上
     * @param back 二维码图形
     * @param front logo 图形
     * @return 合成后的图形
     */
    private static Bitmap overlayLogo(Bitmap back, Bitmap front) {
        if(back == null){
            return null;
        }
        if(front == null){
            return back;
        }
        // frontWidth holds the width of back, the QR image, and backHeight holds its height.
        int frontWidth = back.getWidth();
        int backHeight = back.getHeight();

        int overlayWidth = front.getWidth();
        int overlayHeight = front.getHeight();

        // A zero-size code gives null, while a zero-size logo returns the code unchanged.
        if(frontWidth == 0 || backHeight == 0) {
            return null;
        }
        if(overlayWidth == 0 || overlayHeight == 0) {
            return back;
        }

        // logo 缩放比例：使 logo 宽度为二维码宽度的1/4
        float overParentRatio = frontWidth * 1.0f / 4 / overlayWidth;

        // 创建一个新建空白bitmap
        Bitmap bitmap = Bitmap.createBitmap(frontWidth, backHeight, Bitmap.Config.ARGB_8888);
        try {
            // The canvas is scaled about the image center before the logo is drawn at its centered
            // offset. For a 400-pixel code and a 200-pixel logo the ratio is 400 / 4 / 200 = 0.5,
            // so the logo shows 100 pixels wide, centered.
            Canvas canvas = new Canvas(bitmap);
            // 先画上原二维码图
            canvas.drawBitmap(back, 0, 0, null);

            // 以中心为基准缩放
            canvas.scale(overParentRatio, overParentRatio, (frontWidth / 2), backHeight / 2);

            // 在画布中心画上 logo
            canvas.drawBitmap(front, (frontWidth - overlayWidth) / 2, (backHeight - overlayHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the partial bitmap and returns null.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }


}
