/*
 * Random-spread structure placement whose bind*FromConfiguration overrides read spacing,
 * separation and salt from the AwsConfig entry keyed by uniqueIdentifier. type() returns the
 * placement type registered in Main, and that type carries this CODEC, so serialization and
 * registry lookups refer to the same entry.
 */
package com.calvovel.awesomedungeonocean;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

final class AwsPlacement extends AwesomePlacementRndSpread
{
    /**
     * The shared codec factory builds instances through the constructor reference, so the
     * constructor's parameter list has to stay in the order the factory expects.
     */
    public static final MapCodec<AwsPlacement> CODEC =
            AwesomePlacementRndSpread.createCodec(AwsPlacement::new);

    public AwsPlacement(
            int spacing, int separation, RandomSpreadType spreadType,
            int salt, Vec3i locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration,
            Optional<SuperExclusionZone> superExclusion)
    {
        super(spacing, separation, spreadType, salt, locateOffset,
                uniqueIdentifier,
                useValueFromConfiguration,
                superExclusion);
    }

    @Override
    public int bindSpacingFromConfiguration() {
        // The value is looked up on every call and not cached here, so the result always reflects
        // the current AwsConfig entry for uniqueIdentifier.
        return AwsConfig.get(uniqueIdentifier).getSpacing();
    }

    @Override
    public int bindSeparationFromConfiguration() {
        return AwsConfig.get(uniqueIdentifier).getSeparation();
    }

    @Override
    public int bindSaltFromConfiguration() {
        return AwsConfig.get(uniqueIdentifier).getSalt();
    }

    @Override
    public @NotNull StructurePlacementType<?> type() {
        return Main.AWS_PLACEMENT_TYPE.get();
    }
}
