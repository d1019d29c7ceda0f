package com.didi.safety.god.task;

/** What the detector knows of a card by its name: its algo type and default description. */
public final class CardUtils {
    private static final String[] NAMES = {"A1", "A2", "B1", "B2", "D1", "D2", "E1", "C1"};
    private static final String[] DESCS = {"身份证人像面", "身份证国徽面", "驾驶证主页", "驾驶证副页", "行驶证主页",
            "行驶证副页", "网约车运输证", "车辆照片"};

    private CardUtils() {
    }

    /** 1-based index of the card name (8 is the car photo), 0 for an unknown card. */
    public static int getAlgoType(String cardName) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(cardName)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getDefaultDesc(int algoType) {
        return algoType >= 1 && algoType <= DESCS.length ? DESCS[algoType - 1] : "证件";
    }
}
