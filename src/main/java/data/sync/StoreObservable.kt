/*
 * An Observable whose observers are StoreObserver instances for one model type.
 */
package data.sync

import observable.Observable

public interface StoreObservable<TModel : BaseModel> : Observable<StoreObserver<TModel>>
