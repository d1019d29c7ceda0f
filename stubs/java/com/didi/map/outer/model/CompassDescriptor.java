/* Stand-in for the DiDi map renderer's compass icons: the back plate and the four direction letters. */
package com.didi.map.outer.model;

public class CompassDescriptor {
    private final BitmapDescriptor back;
    private final BitmapDescriptor north;
    private final BitmapDescriptor south;
    private final BitmapDescriptor east;
    private final BitmapDescriptor west;

    public CompassDescriptor(BitmapDescriptor back, BitmapDescriptor north, BitmapDescriptor south,
                             BitmapDescriptor east, BitmapDescriptor west) {
        this.back = back;
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    public BitmapDescriptor getCompassBack() {
        return back;
    }

    public BitmapDescriptor getNorth() {
        return north;
    }

    public BitmapDescriptor getSouth() {
        return south;
    }

    public BitmapDescriptor getEast() {
        return east;
    }

    public BitmapDescriptor getWest() {
        return west;
    }
}
