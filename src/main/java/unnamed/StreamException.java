package unnamed;

import java.io.IOException;

/**
 * An I/O exception that carries only a message.
 */
public final class StreamException extends IOException {
    
    /** Serialization UID for the object. */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructs an instance given a message for the exception.
     * 
     * @param message The exception message.
     */
    public StreamException(final String message) {
        // No cause is passed, so only the message reaches the superclass.
        super(message);
    }
    
}
