/*
 * Checks that the custom tag flow layout inflates one child view per ITag. Each child shows the
 * tag's text in its text color, or white when the color string does not parse, and shows the icon
 * only when the tag has an icon URL.
 */
package com.peltelin.driver.ui.tag;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.didi.sdk.tools.widgets.tag.ITag;
import com.peltelin.driver.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTagFlowLayoutTest {

    @Test
    public void eachTagBecomesATagViewWithItsTextAndIcon() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomTagFlowLayout layout = new CustomTagFlowLayout(activity);

        // The first tag has a valid color and no icon. The second has the unparseable color "bad"
        // and an icon URL, so the two cover both branches.
        layout.setTags(List.of(tag("顺路", "#FF0000", null), tag("高价", "bad", "https://img/icon.png")));

        assertEquals(2, layout.getChildCount());
        TextView first = layout.getChildAt(0).findViewById(R.id.tv_tip);
        assertEquals("顺路", first.getText().toString());
        // "#FF0000" parses to exactly Color.RED.
        assertEquals(Color.RED, first.getCurrentTextColor());
        // A null icon URL hides the icon view (GONE), while the second tag's URL makes it VISIBLE.
        assertEquals(View.GONE, layout.getChildAt(0).findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(1).findViewById(R.id.iv_icon).getVisibility());
        // The unparseable "bad" color falls back to the app's color_white resource.
        assertEquals(activity.getColor(R.color.color_white),
                ((TextView) layout.getChildAt(1).findViewById(R.id.tv_tip)).getCurrentTextColor());
    }

    private static ITag tag(String text, String textColor, String iconUrl) {
        return new ITag() {
            public String optText() { return text; }
            public String optTextColor() { return textColor; }
            public String optIconUrl() { return iconUrl; }
            // Null background colors are passed to cover the case where a tag has none.
            public String[] optBackgroundColors() { return null; }
        };
    }
}
