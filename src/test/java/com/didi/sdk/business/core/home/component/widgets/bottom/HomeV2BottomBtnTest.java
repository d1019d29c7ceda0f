/*
 * Builds the bottom button from a hand-made attribute set holding an icon reference and a
 * description. It checks that the constructor puts the description into home_v2_desc and gives
 * home_v2_icon a drawable.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import com.didi.sdk.business.core.home.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeV2BottomBtnTest {

    @Test
    public void bottomButtonShowsTheIconAndDescriptionOfItsLayoutAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The icon is given as a drawable reference string and the description as plain text, as
        // they would appear in a layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.HHHomeBottomBtn_icon, "@drawable/ic_home_icon")
                .addAttribute(R.attr.HHHomeBottomBtn_desc, "Order hall")
                .build();

        HomeV2BottomBtn button = new HomeV2BottomBtn(activity, attrs);

        assertEquals("Order hall", ((TextView) button.findViewById(R.id.home_v2_desc)).getText().toString());
        assertNotNull(((ImageView) button.findViewById(R.id.home_v2_icon)).getDrawable());
    }
}
