package common.storage.util

import com.orhanobut.hawk.Hawk

/**
 * Keeps an interrupted product-out batch on disk (through Hawk), so it can be offered for recovery
 * after the app restarts.
 */
object ProductDataStore {

    fun hasData(key: String): Boolean = Hawk.contains(key)

    /**
     * T is not checked here, so a wrong T fails only where the value is used.
     */
    fun <T> load(key: String): T = Hawk.get(key)

    fun save(key: String, value: Any) {
        Hawk.put(key, value)
    }

    fun remove(key: String) {
        Hawk.delete(key)
    }
}
