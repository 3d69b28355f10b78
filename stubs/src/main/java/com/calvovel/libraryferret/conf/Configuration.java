package com.calvovel.libraryferret.conf;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Stand-in for the maker's library, written from this project's calls only: the configuration
 * file config/NAME.properties under the game directory (the working directory). The file is read
 * when present, every missing key is written with its default, and values are answered from it.
 */
public class Configuration {

    private final Properties values = new Properties();

    /**
     * @param name  Name of the file, without its extension.
     * @param props Keys of the file with their defaults.
     */
    public Configuration(String name, Props[] props) {
        Path file = pathOf(name);
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    values.load(reader);
                }
            }
            boolean missing = false;
            for (Props prop : props) {
                if (!values.containsKey(prop.key())) {
                    values.setProperty(prop.key(), String.valueOf(prop.defaultValue()));
                    missing = true;
                }
            }
            if (missing) {
                Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file)) {
                    values.store(writer, name);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read or write " + file, e);
        }
    }

    /**
     * Path of the configuration file of the given name.
     */
    public static Path pathOf(String name) {
        return Path.of("config", name + ".properties");
    }

    /** Value of the key as an integer. */
    public int getInt(Props prop) {
        return Integer.parseInt(values.getProperty(prop.key()).trim());
    }

    /** Value of the key as a boolean. */
    public boolean getBoolean(Props prop) {
        return Boolean.parseBoolean(values.getProperty(prop.key()).trim());
    }
}
