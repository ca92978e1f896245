package com.fg.happyda.util;

public class AmapDistanceUtils {
    /**
     * Equatorial radius, so every distance assumes a spherical Earth of this size.
     */
    private static final double EARTH_RADIUS = 6378137;//赤道半径(单位m)

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        return (d * Math.PI ) / 180.0;
    }


    /**
     * 计算方法
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离(单位m)
     */
    public static double getDistance(double lng1, double lat1, double lng2,
                                          double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // 保留四位小数
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }
}
