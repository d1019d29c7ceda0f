/* Stand-in for the DiDi map renderer's route line style type: only a type here. */
package com.didi.map.outer.model;

public class LineStyle {
}
