package crypto.xchacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * The XChaCha20 stream cipher, which uses 192-bit nonces.
 */
public class XChaCha20Engine extends ChaCha20Engine {
    @Override
    public int[] initState(int[] nonce, int counter) {
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                    String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", 32 * nonce.length)
            );
        }

        // Mix the first four nonce words into the key state; words 0-3 and 12-15 become the new key
        int[] initialState = new int[16];
        int[] subNonceState = new int[16];
        setupState(subNonceState, state);
        subNonceState[12] = nonce[0];
        subNonceState[13] = nonce[1];
        subNonceState[14] = nonce[2];
        subNonceState[15] = nonce[3];
        ChaCha20Engine.permute(subNonceState);
        subNonceState[4] = subNonceState[12];
        subNonceState[5] = subNonceState[13];
        subNonceState[6] = subNonceState[14];
        subNonceState[7] = subNonceState[15];
        setupState(initialState, Arrays.copyOf(subNonceState, 8));  // Copy only the 8 relevant items from the nonce-specific key
        initialState[12] = counter;
        initialState[13] = 0;
        initialState[14] = nonce[4];
        initialState[15] = nonce[5];

        return initialState;
    }

    public XChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public int getNonceSize() {
        return 192 / 8;
    }
}
