/*
 * Formats address text for display: removeCitySuffix drops a trailing city marker from a name, and
 * the highlight overloads colour every regex match in a string.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressTextUtil {

    public static String removeCitySuffix(Context context, CharSequence displayname) {
        if (!TextUtils.isEmpty(displayname)) {
            // Only the last character is compared with the localized poi_one_address_city string,
            // and it is stripped only when the name is longer than two characters, so a
            // two-character name keeps it.
            CharSequence last = displayname.subSequence(displayname.length() - 1, displayname.length());
            if (context.getResources().getString(R.string.poi_one_address_city).equals(last) && displayname.length() > 2) {
                return displayname.subSequence(0, displayname.length() - 1).toString();
            }
        } else {
            // Null input yields an empty string rather than null.
            displayname = "";
        }
        return displayname.toString();
    }

    /**
     * 匹配关键字，高亮处理
     */
    public static SpannableString highlight(int normalTxt, String highlightTxt, String targetTxt) {
        SpannableString spannableString = new SpannableString(highlightTxt);
        // targetTxt is compiled as a regular expression, not literal text, so characters such as .
        // or ( keep their regex meaning; normalTxt is used as the span colour.
        Pattern pattern = Pattern.compile(targetTxt);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(normalTxt), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 多个正则文本高亮
     */
    public static SpannableString highlight(int normalTxt, String highlightTxt, String... targetTxt) {
        SpannableString spannableString = new SpannableString(highlightTxt);
        // Patterns are applied one after another to the same string, so overlapping matches from
        // different patterns each add their own span.
        for (int i = 0; i < targetTxt.length; i++) {
            Pattern pattern = Pattern.compile(targetTxt[i]);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(normalTxt), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
