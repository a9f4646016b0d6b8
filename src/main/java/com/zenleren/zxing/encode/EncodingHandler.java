/*
 * Draws text as a square QR code bitmap, black modules on white, using ZXing's QRCodeWriter.
 */
package com.zenleren.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EncodingHandler {
    /**
     * 生成size×size像素的二维码图片；内容为空或不能编码时为空白图片
     */
    public static Bitmap createQRCode(String content, int size) {
        // Every pixel starts white, so empty content or a failed encoding gives a blank image.
        // size must be positive, since createBitmap rejects a zero width or height.
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.WHITE);
        if (!TextUtils.isEmpty(content)) {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of one module leaves a narrow white border around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        if (matrix.get(x, y)) {
                            // Pixels are stored row by row, so with size 200 the module at x=3,
                            // y=2 lands at index 2*200+3=403.
                            pixels[y * size + x] = Color.BLACK;
                        }
                    }
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
