/*
 * Random-spread structure placement whose constructor forwards every decoded field unchanged to
 * the library base. Its three bind methods supply spacing, separation and salt from AwsConfig,
 * looked up by the placement's uniqueIdentifier. type() links it to the placement type registered
 * in Main.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.worldgen.structures.AwesomePlacementRndSpread;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

final class AwsPlacement extends AwesomePlacementRndSpread {

    /**
     * Decoded placements are built through this constructor reference.
     */
    public static final MapCodec<AwsPlacement> CODEC = createCodec(AwsPlacement::new);


    public AwsPlacement(int spacing, int separation, RandomSpreadType spreadType, int salt, Vec3i locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<AwesomePlacementRndSpread.SuperExclusionZone> superExclusionZoneOptional) {
        super(spacing, separation, spreadType, salt, locateOffset,
                uniqueIdentifier, useValueFromConfiguration, superExclusionZoneOptional);
    }

    @Override
    public int bindSpacingFromConfiguration() {
        // Each call looks the entry up in AwsConfig again by identifier; separation and salt below
        // do the same.
        return AwsConfig.get(this.uniqueIdentifier).getSpacing();
    }

    @Override
    public int bindSeparationFromConfiguration() {
        return AwsConfig.get(this.uniqueIdentifier).getSeparation();
    }

    @Override
    public int bindSaltFromConfiguration() {
        return AwsConfig.get(this.uniqueIdentifier).getSalt();
    }

    @Override
    public @NotNull StructurePlacementType<?> type() {
        return Main.AWS_PLACEMENT_TYPE.get();
    }
}
