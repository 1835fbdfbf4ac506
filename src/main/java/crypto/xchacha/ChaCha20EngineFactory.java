package crypto.xchacha;

import java.security.InvalidKeyException;

/**
 * Creates ChaCha20 engines; the key is checked when the factory is made.
 */
public abstract class ChaCha20EngineFactory {
    /** An engine for the factory's key, with initial counter 1. */
    final ChaCha20Engine engine;

    public ChaCha20EngineFactory(byte[] key) throws InvalidKeyException {
        engine = createEngine(key, 1);
    }

    public abstract ChaCha20Engine createEngine(byte[] key, int initialCounter) throws InvalidKeyException;
}
