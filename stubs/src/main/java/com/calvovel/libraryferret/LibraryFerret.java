package com.calvovel.libraryferret;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6874;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

/**
 * Stand-in for the maker's library, written from this project's calls only: puts the mod's
 * structure and placement types into the host's registries.
 */
public final class LibraryFerret {

    private LibraryFerret() {
    }

    /**
     * Registers a structure type under the id. The codec is asked for only when a structure is
     * decoded. An id registered twice is refused.
     */
    public static <S extends class_3195> class_7151<S> registerStructureType(class_2960 id, Supplier<MapCodec<S>> codec) {
        class_7151<S> type = codec::get;
        return class_7151.REGISTRY.register(id, type);
    }

    /**
     * Registers a placement type under the id. The codec is asked for only when a placement is
     * decoded. An id registered twice is refused.
     */
    public static <P extends class_6874> class_6875<P> registerPlacementType(class_2960 id, Supplier<MapCodec<P>> codec) {
        class_6875<P> type = codec::get;
        return class_6875.REGISTRY.register(id, type);
    }
}
