package com.lambda.adlib.config

/**
 * Lookups over the merged ad config, by scene name. After LambdaRemoteConfigUtils.mergeConfig
 * every scene name has its own Unit whose auid is that name, so both maps share one key.
 * Within this package, Unit is the config class, not kotlin.Unit.
 */
object LambdaAdConfigHandle {
    /**
     * Replaced whole by initConfig, so a reader never sees a half-built map.
     */
    @Volatile
    private var sceneMap: Map<String, Scene> = createConfig()

    @Volatile
    private var unitMap: Map<String, Unit> = createDefaultConfig()

    /**
     * Rebuilds both lookups from LambdaRemoteConfigUtils' current (merged) config. No config gives
     * empty lookups. A scene or unit without a name is skipped; a repeated name keeps the last one.
     */
    @Synchronized
    fun initConfig() {
        val scenes = createConfig()
        val units = createDefaultConfig()
        val config = LambdaRemoteConfigUtils.INSTANCE.lambdaAdConfig
        config?.scenes?.forEach { scene ->
            val name = scene.name
            if (!name.isNullOrEmpty()) {
                scenes[name] = scene
            }
        }
        config?.units?.forEach { unit ->
            val auid = unit.auid
            if (!auid.isNullOrEmpty()) {
                units[auid] = unit
            }
        }
        sceneMap = scenes
        unitMap = units
    }

    /**
     * A new, empty scene lookup (ServiceLocator slot 21).
     */
    fun createConfig(): HashMap<String, Scene> = HashMap()

    /**
     * A new, empty unit lookup (ServiceLocator slot 22).
     */
    fun createDefaultConfig(): HashMap<String, Unit> = HashMap()

    /**
     * For LAdMultipleAdapter (ads.md): the scene's ctrl and disabled flag; null if unknown.
     */
    fun getScene(name: String): Scene? = sceneMap[name]

    /**
     * For LAdMultipleAdapter (ads.md): the scene's params and strategy; null if unknown.
     */
    fun getUnit(name: String): Unit? = unitMap[name]
}
