// Stand-in for the AMap search SDK (not served): distance and travel time from one origin.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;
    private final float duration;

    public DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
