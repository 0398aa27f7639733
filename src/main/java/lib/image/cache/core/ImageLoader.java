package lib.image.cache.core;

/** A store of byte values under string keys, kept across starts (the account's cache). */
public interface ImageLoader {
    byte[] get(String key);

    void put(String key, byte[] value);

    void remove(String key);
}
