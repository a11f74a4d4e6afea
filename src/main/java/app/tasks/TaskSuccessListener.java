/*
 * Success listener for HMF Tasks that ignores the result.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class TaskSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object result) {

    }

}
