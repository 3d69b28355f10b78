package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Stand-in for Minecraft's structure type (intermediary class_7151): the codec that decodes the
 * structures whose JSON names this type.
 */
@FunctionalInterface
public interface class_7151<S extends class_3195> {

    /** The host's registry of structure types. */
    class_2378<class_7151<?>> REGISTRY = new class_2378<>("structure type");

    MapCodec<S> codec();
}
