/*
 * Builds a PackageInfoFlags with no flag bits set, for PackageManager calls that take a flags
 * object instead of an int.
 */
package ads.tasks;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsHelper {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        PackageManager.PackageInfoFlags of;
        of = PackageManager.PackageInfoFlags.of(0L);
        return of;
    }
}
