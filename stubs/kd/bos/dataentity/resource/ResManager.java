/*
 * Stand-in for the platform's localisation service (kd.bos), which cannot be had outside the
 * platform. It answers the default text it is given, unchanged; callers format it themselves.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return text;
    }
}
