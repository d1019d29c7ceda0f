/* Stand-in for the OneSdk capture SDK's business types: which flow a start runs. */
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_OCR
}
