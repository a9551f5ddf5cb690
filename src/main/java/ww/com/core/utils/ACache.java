package ww.com.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A folder of serialized objects, one file per key.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(File dir) {
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the key is absent or its file no longer reads as an object (e.g. a changed class).
     */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return new File(dir, key).delete();
    }
}
