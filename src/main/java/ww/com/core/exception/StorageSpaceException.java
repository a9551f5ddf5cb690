package ww.com.core.exception;

/**
 * No usable storage for a picked or captured image.
 */
public class StorageSpaceException extends Exception {
    public StorageSpaceException(String message) {
        super(message);
    }
}
