/*
 * Moves a marker along a polyline point by point on whatever thread runs it, rotating the marker
 * to each segment's heading and keeping the camera on it. Other threads pause, wake or stop it
 * through the synchronized flags. The map, marker and polyline must be set before run.
 */
package com.ralvalix.phone.location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public final class PolylineAnimator implements Runnable {
    private Polyline polyline;
    private Marker marker;
    private AMap map;
    private AnimationEndListener listener;
    private boolean paused;
    private boolean stopped;
    private float zoom;

    public PolylineAnimator() {
        this.paused = false;
        this.stopped = false;
        this.zoom = 13.0f;
    }

    /**
     * Heading in degrees from p1 to p2. Due north gives 0 and due south gives 180. Otherwise it is
     * atan of the slope in degrees, plus 180 when the latitude change and the slope differ in
     * sign, minus 90. For (0,0) to (1,1), slope 1 gives 45 minus 90, which is -45.
     */
    private double computeAngle(LatLng p1, LatLng p2) {
        double slope = computeSlope(p1, p2);
        if (slope == Double.MAX_VALUE) {
            return p2.latitude > p1.latitude ? 0.0d : 180.0d;
        } else {
            return (((p2.latitude - p1.latitude) * slope < 0.0d ? 180.0f : 0.0f) + (Math.atan(slope) / 3.141592653589793d) * 180.0d) - 90.0d;
        }
    }

    /**
     * Latitude change per unit of longitude; equal longitudes give Double.MAX_VALUE, which marks a
     * vertical segment.
     */
    private static double computeSlope(LatLng p1, LatLng p2) {
        return p2.longitude == p1.longitude ? Double.MAX_VALUE : (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude);
    }

    // Latitude step per frame along a line of the given slope
    private static double computeStep(double slope) {
        // This equals 0.0001 times the absolute sine of the line's angle, so each frame covers
        // about 0.0001 degrees; slope 1 gives about 0.0000707.
        if (slope != Double.MAX_VALUE) {
            return Math.abs((0.0001d * slope) / Math.sqrt(1.0d + (slope * slope)));
        }
        return 0.0001d;
    }

    /**
     * Blocks on this object's monitor while paused, until wakeUp notifies. resume only clears the
     * flag and wakes no waiting thread, and an interruption is swallowed.
     */
    private synchronized void waitIfPaused() {
        if (this.paused) {
            try {
                wait();
            } catch (Exception e) {
            }
        }
    }

    public final double getStartAngle(int index) {
        if (1 >= this.polyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        return computeAngle((LatLng) this.polyline.getPoints().get(0), (LatLng) this.polyline.getPoints().get(1));
    }

    public final synchronized void pause() {
        this.paused = true;
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public final void setMap(AMap map) {
        this.map = map;
    }

    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public final void setListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public final synchronized void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public final synchronized void resume() {
        this.paused = false;
    }

    public final synchronized void wakeUp() {
        this.paused = false;
        notifyAll();
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.polyline.getPoints().size() - 1 && !this.stopped; i++) {
            waitIfPaused();
            LatLng p1 = (LatLng) this.polyline.getPoints().get(i);
            LatLng p2 = (LatLng) this.polyline.getPoints().get(i + 1);
            this.marker.setPosition(p1);
            this.marker.setRotateAngle((float) computeAngle(p1, p2));
            double slope = computeSlope(p1, p2);
            // The step is positive heading south, so y -= step lowers y, and negative heading
            // north, so y rises. The inner loop stops once y passes p2's latitude.
            boolean isYDecreasing = p1.latitude > p2.latitude;
            double y = p1.latitude;
            double intercept = y - (slope * p1.longitude);
            double step = computeStep(slope);
            if (!isYDecreasing) {
                step = -step;
            }
            // A horizontal segment skips interpolation, so the marker is not moved toward p2
            // during it. Each frame sets longitude from lat = slope*lng + intercept and then
            // sleeps 10 ms.
            while (slope != 0.0d && isYDecreasing == (y > p2.latitude) && !this.stopped) {
                LatLng latLng;
                waitIfPaused();
                if (slope != Double.MAX_VALUE) {
                    latLng = new LatLng(y, (y - intercept) / slope);
                } else {
                    latLng = new LatLng(y, p1.longitude);
                }
                this.marker.setPosition(latLng);
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, this.zoom));
                y -= step;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (this.listener != null) {
            this.listener.onAnimationEnd();
        }
    }
}
