/*
 * Declares a store that saves, removes and parses models of one BaseModel type and can be observed
 * by StoreCallback instances. StoreDefaults.removeNormal removes a key with the "NORMAL" data
 * type.
 */
package data.sync

import observable.Observable
import org.json.JSONException
import org.json.JSONObject

public interface ModelStore<TModel : BaseModel> : Observable<StoreCallback<TModel>> {

  public object StoreDefaults {

    @JvmStatic
    public fun removeNormal(store: ModelStore<*>, key: String) {
      store.remove(key, "NORMAL")
    }
  }

  public fun save(model: TModel, dataType: String): Unit

  public fun remove(key: String, dataType: String): Unit

  @Throws(JSONException::class)
  public fun fromJson(content: JSONObject): TModel?
}
