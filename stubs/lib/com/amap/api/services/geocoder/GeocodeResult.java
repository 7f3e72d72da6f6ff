// Stand-in for the AMap search SDK (not served): a forward-geocode result (only used as a type here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
