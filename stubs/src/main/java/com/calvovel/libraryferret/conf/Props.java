package com.calvovel.libraryferret.conf;

/**
 * Stand-in for the maker's library, written from this project's calls only: one key of a
 * configuration file and its default value.
 */
public record Props(String key, Object defaultValue) {
}
