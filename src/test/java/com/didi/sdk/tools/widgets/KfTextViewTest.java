/*
 * Checks that KfTextView turns an HTML anchor set as its text into a single clickable span.
 * Clicking that span passes the anchor's text and href to the OnLinkClickListener.
 */
package com.didi.sdk.tools.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KfTextViewTest {

    @Test
    public void aLinkClickGoesToTheListenerWithItsTextAndUrl() {
        KfTextView view = new KfTextView(RuntimeEnvironment.getApplication());
        // A two-slot array lets the lambda write results: slot 0 gets the link text, slot 1 the
        // URL.
        String[] clicked = new String[2];
        view.setOnLinkClickListener((linkText, linkUrl) -> {
            clicked[0] = linkText;
            clicked[1] = linkUrl;
        });
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the anchor's visible text is "rules".
        view.setText(Html.fromHtml("read the <a href=\"https://page.policy.example/rules\">rules</a>", 0));

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calling onClick on the span triggers the listener without any touch event.
        spans[0].onClick(view);
        assertEquals("rules", clicked[0]);
        assertEquals("https://page.policy.example/rules", clicked[1]);
    }
}
