/*
 * Lets other code replace the "structures" map field on class_5311 instances through a setter that
 * Mixin generates.
 */
package com.calvovel.awesomedungeonocean.mixins;

import java.util.Map;

import net.minecraft.class_3195;
import net.minecraft.class_5311;
import net.minecraft.class_5314;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5311.class)
public interface StructuresConfigAccessor {
    /**
     * Cast a class_5311 instance to this interface to call it; Mixin supplies the body that
     * assigns the field.
     */
    @Accessor("structures")
    void setStructures(Map<class_3195<?>, class_5314> structures);
}
