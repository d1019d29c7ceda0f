/* Stand-in for the DiDi map renderer screen/world point: plain double coordinates. */
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;

    public DoublePoint() {
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DoublePoint)) {
            return false;
        }
        DoublePoint other = (DoublePoint) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
