/*
 * Observer that is told of a failure or a change, each with an id.
 */
package data.sync

public interface StoreObserver<TModel : BaseModel> {

  public fun onFailure(context: SyncContext, id: String): Unit

  public fun onChange(model: TModel, id: String): Unit
}
