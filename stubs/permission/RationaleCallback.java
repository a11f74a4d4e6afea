// Stand-in for PermissionX's explain-reason callback (the library is not served).
package permission;

import net.melsatia.RationaleDialog;

import java.util.List;

public interface RationaleCallback {
    void showRationale(RationaleDialog dialog, List<String> permissions);
}
