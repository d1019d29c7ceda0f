/*
 * Feeds the route parser hand-built service answers from RouteAnswers and checks the
 * RouteParseResult it returns, which is an error code plus a list of routes. Before each test, the
 * navigation wrapper is set up with the Robolectric application and a fresh parser is built from
 * filled-in request params. The cases are a full two-route answer with its guidance data, a
 * gzip-compressed pack, a service error code with no pack, an empty pack, a body that is no
 * service envelope and gets dumped to a log file, and a route whose traffic line has no positions.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.hawiinav.nav.model.RoutePoint;
import com.didi.hawiinav.nav.model.RouteSegment;
import com.didi.hawiinav.outer.navigation.NaviWrapper;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfos;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteTrafficInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.TrafficStatusEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.TrafficStatusLine;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.map.core.point.GeoPoint;
import com.didi.navi.core.model.traffic.TrafficSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteParserTest {
    private RouteParser parser;

    @Before
    public void setUp() {
        NaviWrapper.init(RuntimeEnvironment.getApplication());
        // Each test gets its own parser, so no state from one parse carries into the next.
        parser = new RouteParser(RouteAnswers.fill(new RouteRequestParams()));
    }

    @Test
    public void answerOfTwoRoutesIsReadIntoTwoRoutesWithTheirGuidanceData() {
        RouteParseResult result = parser.parse(RouteAnswers.twoRoutesAnswer());

        assertEquals(0, result.errorCode);
        assertEquals(2, result.routes.size());
        // The route list holds a more general type, so each entry is cast to reach the
        // RouteSegment fields.
        RouteSegment first = (RouteSegment) result.routes.get(0);
        assertEquals("1001", first.getRouteId());
        assertEquals(0, first.routeIndex);
        assertEquals(15, first.travelTime);
        assertEquals(5200, first.distance);
        assertEquals(4, first.pathPoints.size());
        assertEquals(new GeoPoint(39930000, 116430000), first.pathPoints.get(3));
        assertEquals(new GeoPoint(39900000, 116400000), first.getStartPoint().point);
        assertEquals(new GeoPoint(39930000, 116430000), first.getEndPoint().point);
        // Confidence is a double, so it is compared with a small tolerance.
        assertEquals(0.8, first.getConfidence(), 1e-9);
        assertArrayEquals(new byte[]{1, 2, 3}, first.extendData);
        assertArrayEquals(new byte[]{9}, first.eventData);
        // The start sentence states the 5200 m distance as 5.2 km.
        assertEquals("全程5.2公里", first.getStartNaviSentence());
        assertEquals("a=1", first.args);

        // the pass point is placed where its destination event says (the final destination's event is dropped)
        assertEquals(1, first.getPassPoints().size());
        RoutePoint pass = first.getPassPoints().get(0);
        assertEquals("国贸", pass.name);
        assertEquals("建国门外大街1号", pass.address);
        assertEquals(1, pass.coorIdx);
        assertEquals(new GeoPoint(39910000, 116410000), pass.point);

        assertEquals(1, first.roadNames.size());
        // Road names are kept as UTF-16LE bytes and must be decoded before they can be compared
        // with text.
        assertEquals("长安街", new String(first.roadNames.get(0).roadName, StandardCharsets.UTF_16LE));
        assertEquals(0, first.roadNames.get(0).startNum);
        assertEquals(2, first.roadNames.get(0).endNum);
        assertEquals(1, first.fishboneNames.size());
        assertEquals(1, first.trafficLights.size());
        assertEquals(1, first.sectionCount);

        assertEquals(1, first.trafficSegments.size());
        TrafficSegment jam = first.trafficSegments.get(0);
        assertEquals(3, jam.status);
        assertEquals(3, jam.color);
        assertEquals(1, jam.beginIndex);
        assertEquals(2, jam.endIndex);
        assertEquals(new GeoPoint(39920000, 116420000), jam.endPoint);
        assertEquals(3, first.trafficStatusList.size());

        assertEquals("时间最短", first.routeTraitName);
        assertEquals(new GeoPoint(39915000, 116415000), first.tollPos);

        RouteSegment second = (RouteSegment) result.routes.get(1);
        assertEquals("1002", second.getRouteId());
        assertEquals(1, second.routeIndex);
        assertEquals(20, second.travelTime);
        assertEquals(3, second.pathPoints.size());
        // no destination events in this one: the pass point is kept without a place on the route
        assertEquals(-1, second.getPassPoints().get(0).coorIdx);
    }

    @Test
    public void gzippedRouteEnginePackIsInflated() throws Exception {
        // The same two-route pack is gzip-compressed, so the parser has to detect and inflate it.
        // The try-with-resources closes the stream, which writes the gzip trailer before
        // toByteArray is read.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(RouteAnswers.twoRoutes().toByteArray());
        }
        RouteParseResult result = parser.parse(RouteAnswers.answer(0, zipped.toByteArray()));

        assertEquals(0, result.errorCode);
        assertEquals(2, result.routes.size());
        assertEquals("1002", result.routes.get(1).getRouteId());
    }

    @Test
    public void serviceErrorWithoutRoutesKeepsTheServiceCode() {
        // The answer carries code 30007 and no pack, and the parser must pass the service's own
        // code through rather than replace it.
        RouteParseResult result = parser.parse(RouteAnswers.answer(30007, null));

        assertEquals(30007, result.errorCode);
        assertTrue(result.routes.isEmpty());
    }

    @Test
    public void answerWithAnEmptyPackHasNoRoute() {
        // A pack that is present but zero bytes long counts as no route, not as an unreadable
        // answer.
        RouteParseResult result = parser.parse(RouteAnswers.answer(0, new byte[0]));

        assertEquals(RouteParser.ERROR_NO_ROUTE, result.errorCode);
        assertTrue(result.routes.isEmpty());
    }

    @Test
    public void answerThatIsNoRouteDataIsDumpedAndHasNoRoute() {
        // Any earlier dump is deleted first, so its existence afterwards proves that this parse
        // wrote it.
        java.io.File dump = new java.io.File(
                RuntimeEnvironment.getApplication().getExternalFilesDir("LOG_HAWAII"), "log");
        dump.delete();

        // A plain HTML body, as a gateway might send, which cannot be read as a service envelope
        // at all.
        RouteParseResult result = parser.parse("<html>bad gateway</html>".getBytes(StandardCharsets.UTF_8));

        assertEquals(RouteParser.ERROR_NO_ROUTE, result.errorCode);
        assertTrue(result.routes.isEmpty());
        // the answer that was no service envelope is written out for a look
        assertTrue(dump.exists());
    }

    @Test
    public void routeWithoutItsTrafficPositionsIsUnreadable() {
        // A single route whose traffic line has a status and a color but no begin or end
        // positions.
        RouteGuidanceInfos broken = new RouteGuidanceInfos.Builder().rginfo(java.util.Collections.singletonList(
                new RouteGuidanceInfo.Builder().routeid(7L).trafficInfo(new RouteTrafficInfo.Builder()
                        .lineStatus(java.util.Collections.singletonList(new TrafficStatusLine.Builder()
                                .status(TrafficStatusEnum.TrafficStatus_Slow).color(2).build()))
                        .build()).build())).build();

        RouteParseResult result = parser.parse(RouteAnswers.answer(0, broken.toByteArray()));

        // One bad route fails the whole answer as unreadable, and no routes are returned even
        // though the route id is present.
        assertEquals(RouteParser.ERROR_UNREADABLE, result.errorCode);
        assertTrue(result.routes.isEmpty());
    }
}
