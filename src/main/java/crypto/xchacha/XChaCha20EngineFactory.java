/*
 * Makes ChaCha20EngineFactory produce XChaCha20Engine, the 192-bit-nonce variant, for a given key
 * and initial counter by overriding createEngine.
 */
package crypto.xchacha;

import java.security.InvalidKeyException;

public final class XChaCha20EngineFactory extends ChaCha20EngineFactory {
    public XChaCha20EngineFactory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public ChaCha20Engine createEngine(byte[] key, int initialCounter) throws InvalidKeyException {
        return new XChaCha20Engine(key, initialCounter);
    }
}
