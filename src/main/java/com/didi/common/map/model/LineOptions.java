/*
 * Extends AbstractOptions and adds nothing but an empty nested ColorSegment class.
 */
package com.didi.common.map.model;

import com.didi.common.map.hundredfiftyseventvcoeg.AbstractOptions;

public class LineOptions extends AbstractOptions {
    public static class ColorSegment {
    }
}
