/* Stand-in for the OCR SDK's host: the host app's custom result page config. */
package com.didichuxing.security.ocr;

import org.json.JSONObject;

public interface OcrHost {
    JSONObject getResultPageInfo();
}
