package com.mojang.serialization;

import com.google.gson.JsonObject;

/**
 * Stand-in for DataFixerUpper's MapCodec, in its smallest form: it decodes a value from the fields
 * of a Gson JsonObject and throws when the fields are refused.
 *
 * @param <A> Type of the decoded value.
 */
@FunctionalInterface
public interface MapCodec<A> {

    /**
     * @param input The object whose fields hold the value.
     * @return The decoded value.
     */
    A decode(JsonObject input);
}
