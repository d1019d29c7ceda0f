package com.didichuxing.tracklib.component.report;

public class LoggerEventReporter implements EventReporter {

    private static com.didi.sdk.logging.hundredfiftysevenkagzcbx logger;

    static {
        logger = com.didi.sdk.logging.hundredfiftysevenpouvju.hundredfiftyseventvcoeg("track", "track");
    }

    @Override
    public void other(String msg) {
        logger.hundredfiftyseventvcoeg(msg, new Object[0]);
    }

    @Override
    public void network(String msg) {
        logger.hundredfiftysevenngomqtzdo(msg);
    }

    @Override
    public void interfaceEvent(String msg) {
        logger.hundredfiftysevenspsmroz(msg);
    }

    @Override
    public void distraction(String msg) {
        logger.hundredfiftysevenkokcbw(msg);
    }

    @Override
    public void risk(String msg) {
        logger.hundredfiftysevenalekxbsid(msg);
    }

    @Override
    public void jolt(String location, String dist, String angle) {
        logger.hundredfiftysevenspsmroz(location + "&&" + dist + "&&" + angle);
    }


}
