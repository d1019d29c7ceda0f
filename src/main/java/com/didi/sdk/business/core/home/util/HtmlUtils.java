/*
 * Turns plain strings that mark highlighted spans with braces into HTML, and then into Android
 * Spanned text. Each { and } becomes a font-color, strong-color or bold/small tag, and each
 * newline becomes <br>. The themed variants read the color from ThemeManager and pass it through
 * validateColor first. A shared emptiness test makes empty, blank or literal "null" input come
 * back unchanged. The class also holds string and list helpers and a brace splitter.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.ThemeManager;

import java.util.List;

public final class HtmlUtils {

    private static final String CLOSE_BRACE = "}";
    private static final String CLOSE_BOLD = "</b>";
    private static final String CLOSE_BOLD_OPEN_SMALL = "</b><small><small><small>";
    private static final String CLOSE_SMALL_OPEN_BOLD = "</small></small></small><b>";
    private static final String OPEN_BOLD = "<b>";
    private static final String OPEN_BRACE = "{";

    /**
     * Whitespace-only text counts as blank after trim, and the literal text "null" counts as empty
     * too, so the converters below return such input untouched.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().length() <= 0 || "null".equals(string);
    }

    /**
     * 从当前context获取string
     */
    public static String getString(Context context, int resid) {
        return context.getString(resid);
    }

    /**
     * 从当前context获取string
     */
    public static String getString(Context context, int resid, Object... args) {
        return context.getString(resid, args);
    }

    /**
     * When string is null and with is not, the call falls to with.equals(null), which gives false,
     * so no null is dereferenced.
     */
    public static boolean isEqual(String string, String with) {
        if (string == with) {
            return true; // equals even for null
        }
        if (string != null) {
            return string.equals(with);
        } else {
            return with.equals(string);
        }
    }

    /**
     * Each { and each } is replaced on its own, so unbalanced braces give unbalanced tags; with
     * the default color, "Pay {5}" becomes "Pay <font color='#46648C'>5</font>".
     */
    public static String toColoredHtml(String string) {
        if (!isEmpty(string)) {
            String colorStr = validateColor(ThemeManager.getInstance().getThemeColor());
            string = string.replace(OPEN_BRACE, "<font color='" + colorStr + "'>").replace(CLOSE_BRACE, "</font>")
                    .replace("\n", "<br>");
        }
        return string;
    }

    private static String colorTagsToHtml(String string, String colorStr) {
        if (!isEmpty(string)) {
            string = string.replace(OPEN_BRACE, "<font color='" + colorStr + "'>").replace(CLOSE_BRACE, "</font>")
                    .replace("\n", "<br>");
        }
        return string;
    }

    private static String strongColorTagsToHtml(String string, String colorStr) {
        if (!isEmpty(string)) {
            string = string.replace(OPEN_BRACE, "<strong><font color='" + colorStr + "'>")
                    .replace(CLOSE_BRACE, "</font></strong>")
                    .replace("\n", "<br>");
        }
        return string;
    }

    public static CharSequence toSpanned(String string, String colorStr) {
        return toSpanned(string, colorStr, false);
    }

    /**
     * isStrong chooses between strong-wrapped and plain color tags; empty input skips
     * Html.fromHtml and comes back as the original String, which may be null.
     */
    public static CharSequence toSpanned(String string, String colorStr, boolean isStrong) {
        if (!isEmpty(string)) {
            if (isStrong) {
                return Html.fromHtml(strongColorTagsToHtml(string, colorStr));
            }
            return Html.fromHtml(colorTagsToHtml(string, colorStr));
        }
        return string;
    }

    public static CharSequence toSpannedThemed(String string) {
        String colorStr = validateColor(ThemeManager.getInstance().getThemeColor());
        return toSpanned(string, colorStr);
    }

    public static CharSequence toSpannedThemed(String string, boolean isStrong) {
        String colorStr = validateColor(ThemeManager.getInstance().getThemeColor());
        return toSpanned(string, colorStr, isStrong);
    }

    /**
     * Only lengths 7 to 9 are accepted. A 9-character value is read as #AARRGGBB and its alpha
     * pair is stripped, a 7-character value is kept, and an 8-character value falls back to
     * DEFAULT_COLOR without a report. Any other length is reported and then falls back. Example:
     * "#80FF0000" gives "#FF0000".
     */
    private static String validateColor(String colorStr) {
        if (colorStr.length() <= 9 && colorStr.length() >= 7) {
            if (colorStr.length() == 9) {
                return colorStr.replaceFirst(colorStr.substring(1, 3), "");// 去掉透明度信息
            } else if (colorStr.length() == 7) {
                return colorStr;
            } else {
                return ColorUtils.DEFAULT_COLOR;
            }
        } else {
            ErrorReporter.getInstance().report("不合法的十六进制颜色值");
            return ColorUtils.DEFAULT_COLOR;
        }
    }

    public static CharSequence toBoldSpanned(String string) {
        if (!isEmpty(string)) {
            return Html.fromHtml(toBoldSmallHtml(string));
        }
        return string;
    }

    /**
     * Wraps the whole text in <b> and places each braced span in triple <small> outside the bold;
     * "Fare {12}" becomes "<b>Fare </b><small><small><small>12</small></small></small><b></b>".
     */
    public static String toBoldSmallHtml(String string) {
        if (!isEmpty(string)) {
            string = OPEN_BOLD + string + CLOSE_BOLD;
            string = string.replace(OPEN_BRACE, CLOSE_BOLD_OPEN_SMALL);
            string = string.replace(CLOSE_BRACE, CLOSE_SMALL_OPEN_BOLD);
        }
        return string;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() != 0;
    }


    /**
     * 将长文本拆分成两部分
     *
     * 1、字符串内有“{}”，“{”之前的文字为第一部分，“{}”之间的文字为第二部分
     *
     * 2、字符串内无“{}”，第一部分为前两个字符，第二部分为剩余字符
     *
     * 例如：splitBraces("1234567890")，返回结果为{"12","34567890"}
     *
     * @return 返回字符串数组：第一部分，第二部分；输入为空时返回null
     */
    public static String[] splitBraces(String testStr) {
        if (TextUtils.isEmpty(testStr)) {
            return null;
        }
        String[] newText = new String[2];
        // Only the first { and the first } are examined, and text after the } is dropped;
        // "ab{cd}ef" gives {"ab", "cd"}.
        int index1 = testStr.indexOf("{");
        int index2 = testStr.indexOf("}");
        if (index1 != -1 && index2 != -1 && index1 < index2) {
            newText[0] = testStr.substring(0, index1);
            newText[1] = testStr.substring(index1 + 1, index2);
        } else {

            // With no valid brace pair, input shorter than two characters makes substring throw,
            // so a one-character "a" yields {"a", null}.
            try {
                newText[0] = testStr.substring(0, 2);
                newText[1] = testStr.substring(2);
            } catch (Exception e) {
                newText[0] = testStr;
                newText[1] = null;
            }
        }

        return newText;
    }

    private HtmlUtils() {
    }
}
