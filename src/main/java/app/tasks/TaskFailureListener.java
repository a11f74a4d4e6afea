/*
 * Failure listener for HMF Tasks that ignores the reported exception.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener { @Override public void onFailure(Exception e) {} }
