package com.didichuxing.apollo.swarm;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f060060;
        public static final int colorPrimary = 0x7f060061;
        public static final int colorPrimaryDark = 0x7f060062;

        private color() {}
    }

    public static final class drawable {
        public static final int swarm = 0x7f08092b;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 0x7f1000d2;
        public static final int label_of_swarm_launcher_bundle_activity = 0x7f1005c2;
        public static final int label_of_swarm_launcher_bundle_list_activity = 0x7f1005c3;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f11000a;

        private style() {}
    }
}
