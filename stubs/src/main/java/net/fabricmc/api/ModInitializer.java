package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's ModInitializer: the main entrypoint of a mod. The loader creates
 * each class named as a "main" entrypoint in fabric.mod.json and calls onInitialize() once.
 */
public interface ModInitializer {

    /**
     * Called once by the loader when the game starts.
     */
    void onInitialize();
}
