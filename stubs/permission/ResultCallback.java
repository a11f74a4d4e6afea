// Stand-in for PermissionX's request callback (the library is not served).
package permission;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList);
}
