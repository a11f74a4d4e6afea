/*
 * Callback that receives a SyncContext and a string result through onResult.
 */
package data.sync

public interface ResultListener {

  public fun onResult(context: SyncContext, result: String): Unit
}
