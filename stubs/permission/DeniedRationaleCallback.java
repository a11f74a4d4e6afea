// Stand-in for PermissionX's forward-to-settings callback (the library is not served).
package permission;

import net.melsatia.DeniedRationaleDialog;

import java.util.ArrayList;

public interface DeniedRationaleCallback {
    void showRationale(DeniedRationaleDialog dialog, ArrayList<String> permissions);
}
