/*
 * Tests the two ends of the X1 rule check against canned answers from the local backend. setUp
 * resets the backend, initializes SafetyGod with a host and a callback that stores onUrlReady URLs
 * and onResult JSON, and builds a CollectPage whose capture does nothing. The first test runs the
 * check from RuleCheckClickListener: code 100009 relabels the primary button to change car, and
 * pressing it ends with 104. The second runs RequestManager.checkX1Rule with a
 * VinCheckController$2 callback: code 100011 shows the not-completed panel with a rent button that
 * opens rentCarUrl and ends with 106.
 */
package com.didi.safety.god2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.api.SafetyGod;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.UploadResp2;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.view.dialog.LoadingDialog;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuleCheckFlowTest {
    /**
     * Every onResult JSON in order; the tests read the last entry, since it holds the flow's end
     * code.
     */
    private final List<JSONObject> results = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private LocalBackend backend;
    private FragmentActivity activity;
    private CollectPage page;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        // The backend is shared, so answers from the other test are cleared before each test
        // installs its own.
        backend.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SafetyGod.initialize(activity, null, "https://security.example", 1);
        SafetyGod.setCallback(new SafetyGodCallback() {
            @Override
            public void onUrlReady(String url) {
                urls.add(url);
            }

            @Override
            public void onResult(JSONObject jsonObject) {
                results.add(jsonObject);
            }
        });
        // capture is overridden with an empty body so that building the page leaves the camera
        // alone.
        page = new CollectPage(activity, new Gson().fromJson("{\"cardName\":\"X1\"}", Card.class)) {
            @Override
            protected void capture() {
            }
        };
    }

    @Test
    public void carNotAllowedOffersChangeCarWhichEndsWith104() throws Exception {
        // Code 100009 is the car-not-allowed answer; its title and body fill the title and text
        // views given to the listener.
        backend.answer("safety/god/x1RuleCheck",
                "{\"code\":100009,\"message\":\"no\",\"data\":{\"title\":\"车型不符\",\"body\":\"请换车\"}}");
        UploadResp2 upload = new UploadResp2();
        upload.brandId = "b1";
        upload.seriesId = "s1";
        TextView title = new TextView(activity);
        Button primary = new Button(activity);
        // onClick ignores its view argument here; the listener sends the upload's brandId and
        // seriesId to the rule-check endpoint.
        new RuleCheckClickListener(page, new LoadingDialog(), upload, title, new TextView(activity), primary,
                new Button(activity)).onClick(null);
        // The answer arrives asynchronously, so the test waits until the title text has been set.
        waitFor(() -> "车型不符".contentEquals(title.getText()));

        assertTrue(backend.lastRequest("safety/god/x1RuleCheck").getBody().readUtf8().contains("\"brandId\":\"b1\""));
        // The primary button now reads "change car binding"; clicking it reports 104 and finishes
        // the activity.
        assertEquals("换车绑定", primary.getText().toString());
        primary.performClick();
        assertEquals(104, results.get(results.size() - 1).getInt("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companyCarOnResultPageOpensRentCarPageAndEndsWith106() throws Exception {
        backend.answer("safety/god/x1RuleCheck",
                "{\"code\":100011,\"message\":\"no\",\"data\":{\"title\":\"公司车\",\"body\":\"不支持\",\"rentCarUrl\":\"https://rent.example\"}}");
        View root = activity.getLayoutInflater().inflate(R.layout.safety_detection_result2020, null);
        TextView title = new TextView(activity);
        LoadingDialog loading = new LoadingDialog();
        // The loading dialog is already showing when it is given to the callback, as it would be
        // after a real request.
        loading.show(activity.getSupportFragmentManager(), "loading");
        // The callback is built directly from its constructor arguments: the controller, a map,
        // the dialog, a flag, a button, the result root and the title view.
        VinCheckController$2 callback = new VinCheckController$2(new VinCheckController(page), new HashMap(), loading,
                false, new Button(activity), root, title);
        com.didi.safety.god2020.net.RequestManager.getInstance().checkX1Rule("b", "s", callback);
        waitFor(() -> root.findViewById(R.id.result_not_completed_container).getVisibility() == View.VISIBLE);

        assertEquals("公司车", title.getText().toString());
        Button rent = root.findViewById(R.id.recapture_btn);
        // The recapture button is relabelled "rent/buy car to join"; clicking it passes the URL to
        // onUrlReady and reports 106.
        assertEquals("租车/购车加盟", rent.getText().toString());
        rent.performClick();
        assertEquals("https://rent.example", urls.get(0));
        assertEquals(106, results.get(results.size() - 1).getInt("code"));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of 100 ms real sleep plus a main-looper idle, about five seconds in all.
        // The final assertion turns a timeout into a failure instead of a hang.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
