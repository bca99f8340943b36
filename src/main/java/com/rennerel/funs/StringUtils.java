/*
 * Static string helpers for null and empty handling, dropping a two-character prefix, minifying
 * HTML into a gzip byte array, shortening digit strings into 万 units and masking phone numbers. No
 * state is shared; each method works on its argument alone.
 */
package com.rennerel.funs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class StringUtils {

    /**
     * 判断字符串是否为空
     * 空指空字符串或null
     */
    public static boolean isEmpty(String s) {
        return (s == null || s.equals(""));
    }

    /**
     * 转为非空字符串
     * 若原始字符串为非空，返回原始字符串
     * 若原始字符串为空，返回空字符串
     */
    public static String cleanEmpty(String s) {
        return (s == null ? "" : s);
    }

    /**
     * 转为非空字符串
     * 若原始字符串为非空，返回原始字符串
     * 若原始字符串为空，返回"0"
     */
    public static String setString0(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 删除标识符
     * 格式为：a:p
     * 取字符串：p
     * 若原始字符串为null或长度不超过2，返回原始字符串
     */
    public static String removeSpaceCharacters(String str) {
        // Drops the first two characters, so "a:p" gives "p"; a string of length two or less, such
        // as "a:", is returned unchanged, not as an empty string.
        return (str == null || str.length() <= 2) ? str : str.substring(2, str.length());
    }

    /**
     * 删除注释、换行符、多余空格
     * 将html源代码压缩后以gzip格式输出
     */
    public static byte[] compressHtml(String html) {
        try {
            // The steps run in order: turn "\<" into "<", remove comments even across lines
            // because of (?s), collapse whitespace runs into one space, then drop the space left
            // between tags.
            String resHtml = html.replaceAll("\\\\<", "<")
                    .replaceAll("(?s)<!--.*?-->", "")
                    .replaceAll("\\s+", " ")
                    .replaceAll(">\\s+<", "><");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // try-with-resources closes the gzip stream before toByteArray is read, so the gzip
            // trailer is already written and the bytes form a complete stream.
            try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                gzipOutputStream.write(resHtml.trim().getBytes(StandardCharsets.UTF_8));
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a null html, ends here, so callers must check for null.
        return null;
    }

    /**
     * str转为带有万字的形式
     * 如200000转为20.0万
     */
    public static String getWan(String str) {
        // Truncates rather than rounds: "200000" gives "20" + "." + "0" + "万" = "20.0万", and
        // "123456" gives "12.3万". Four or fewer characters come back unchanged, and a null str
        // throws.
        if (str.length() > 4) {
            return str.substring(0, str.length() - 4) + "."
                    + str.substring(str.length() - 4, str.length() - 3) + "万";
        }
        return str;
    }

    /**
     * 隐藏手机号
     * 13800000000转为138****0000
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so eleven digits become 3
        // + "****" + 4. Longer input keeps all its trailing characters, and shorter input is
        // returned unmasked.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
