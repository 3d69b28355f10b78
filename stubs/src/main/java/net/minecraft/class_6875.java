package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Stand-in for Minecraft's structure placement type (intermediary class_6875): the codec that
 * decodes the placements whose JSON names this type.
 */
@FunctionalInterface
public interface class_6875<P extends class_6874> {

    /** The host's registry of placement types. */
    class_2378<class_6875<?>> REGISTRY = new class_2378<>("structure placement type");

    MapCodec<P> codec();
}
