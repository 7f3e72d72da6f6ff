// Stand-in for the AMap location SDK (not served): one fix from a host-set device position, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile double deviceLatitude = Double.NaN;
    private static volatile double deviceLongitude = Double.NaN;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** Host setting: where the device is for this run. NaN for either value means no position. */
    public static void setDevicePosition(double latitude, double longitude) {
        deviceLatitude = latitude;
        deviceLongitude = longitude;
    }

    /** Host setting: the device has no position; fixes fail with ERROR_CODE_NO_POSITION. */
    public static void clearDevicePosition() {
        setDevicePosition(Double.NaN, Double.NaN);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Posts one fix to the listener; a fix still pending is replaced. */
    public void startLocation() {
        handler.removeCallbacks(delivery);
        handler.post(delivery);
    }

    public void stopLocation() {
        handler.removeCallbacks(delivery);
    }

    public void onDestroy() {
        handler.removeCallbacks(delivery);
        listener = null;
    }

    private static AMapLocation currentFix() {
        double latitude = deviceLatitude;
        double longitude = deviceLongitude;
        AMapLocation location = new AMapLocation("lbs");
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            location.setErrorCode(AMapLocation.ERROR_CODE_NO_POSITION);
            location.setErrorInfo("no device position");
        } else {
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
        }
        return location;
    }
}
