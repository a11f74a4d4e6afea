/*
 * Callback for a store's failures, updates and removals, each reported with a key.
 */
package data.sync

public interface StoreCallback<TModel : BaseModel> {

  public fun onFailure(context: SyncContext, key: String): Unit

  public fun onUpdate(model: TModel, key: String): Unit

  public fun onRemove(model: TModel, key: String): Unit
}
