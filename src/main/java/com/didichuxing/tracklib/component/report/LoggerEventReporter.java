/*
 * Writes every event category to one logger named "track", created once in the static initializer.
 * The level follows the category: other at debug, network, interface and jolt at info, distraction
 * at warn, and risk at error.
 */
package com.didichuxing.tracklib.component.report;

public class LoggerEventReporter implements EventReporter {

    private static com.didi.sdk.logging.Logger logger;

    static {
        logger = com.didi.sdk.logging.LoggerFactory.getLogger("track", "track");
    }

    @Override
    public void other(String msg) {
        logger.debug(msg, new Object[0]);
    }

    @Override
    public void network(String msg) {
        logger.info(msg);
    }

    @Override
    public void interfaceEvent(String msg) {
        logger.info(msg);
    }

    @Override
    public void distraction(String msg) {
        logger.warn(msg);
    }

    @Override
    public void risk(String msg) {
        logger.error(msg);
    }

    @Override
    public void jolt(String location, String dist, String angle) {
        // The three parts are joined with "&&", so ("a", "b", "c") logs "a&&b&&c".
        logger.info(location + "&&" + dist + "&&" + angle);
    }


}
