/*
 * Keeps a 256-bit key as eight words and builds ChaCha20's sixteen-word input block from it.
 * setupState writes the four constants and the key, and initState adds the block counter and a
 * three-word nonce on top. permute runs the twenty rounds over such a block in place. initState
 * takes its counter as an argument rather than reading the counter field.
 */
package crypto.xchacha;

import java.security.InvalidKeyException;

/**
 * The ChaCha20 stream cipher core (RFC 8439), which uses 96-bit nonces.
 */
public abstract class ChaCha20Engine {
    /** The 256-bit key as 8 little-endian words. */
    int[] state;

    /** The initial block counter. */
    final int counter;

    public ChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        // Only 32-byte keys pass. For example, a 16-byte key throws InvalidKeyException that
        // reports a 128-bit key.
        if (key.length != 32) {
            throw new InvalidKeyException(
                    String.format("ChaCha20 uses 256-bit keys, but got a %d-bit key", 8 * key.length)
            );
        }

        state = new int[8];
        for (int i = 0; i < 8; i++) {
            // Masking with 0xff stops sign extension from filling the high bits, and the four
            // bytes are packed least significant first. Key bytes 01 02 03 04 give the word
            // 0x04030201.
            state[i] = (key[4 * i] & 0xff)
                    | (key[4 * i + 1] & 0xff) << 8
                    | (key[4 * i + 2] & 0xff) << 16
                    | (key[4 * i + 3] & 0xff) << 24;
        }
        this.counter = initialCounter;
    }

    /**
     * Writes the constants "expand 32-byte k" into out[0..3] and the key into out[4..11].
     */
    static void setupState(int[] out, int[] key) {
        out[0] = 0x61707865;
        out[1] = 0x3320646e;
        out[2] = 0x79622d32;
        out[3] = 0x6b206574;
        System.arraycopy(key, 0, out, 4, 8);
    }

    /**
     * Applies the 20 ChaCha20 rounds to the state in place, without adding the input back.
     */
    static void permute(int[] s) {
        // Ten passes of four column rounds and four diagonal rounds make twenty rounds. Per RFC
        // 8439, a block function then adds the original input to this result to form a keystream
        // block.
        for (int i = 0; i < 10; i++) {
            quarterRound(s, 0, 4, 8, 12);
            quarterRound(s, 1, 5, 9, 13);
            quarterRound(s, 2, 6, 10, 14);
            quarterRound(s, 3, 7, 11, 15);
            quarterRound(s, 0, 5, 10, 15);
            quarterRound(s, 1, 6, 11, 12);
            quarterRound(s, 2, 7, 8, 13);
            quarterRound(s, 3, 4, 9, 14);
        }
    }

    /**
     * Updates four state words in place using 32-bit wrapping addition, XOR and left rotations by
     * 16, 12, 8 and 7.
     */
    private static void quarterRound(int[] s, int a, int b, int c, int d) {
        s[a] += s[b];
        s[d] = Integer.rotateLeft(s[d] ^ s[a], 16);
        s[c] += s[d];
        s[b] = Integer.rotateLeft(s[b] ^ s[c], 12);
        s[a] += s[b];
        s[d] = Integer.rotateLeft(s[d] ^ s[a], 8);
        s[c] += s[d];
        s[b] = Integer.rotateLeft(s[b] ^ s[c], 7);
    }

    public int[] initState(int[] nonce, int counter) {
        // Any nonce that isn't exactly three words is rejected. For example, a two-word nonce is
        // reported as 64-bit.
        if (nonce.length != 3) {
            throw new IllegalArgumentException(
                    String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", 32 * nonce.length)
            );
        }

        int[] initialState = new int[16];
        setupState(initialState, state);
        // Word 12 takes the counter argument, not the counter field set in the constructor; words
        // 13 to 15 take the nonce in order.
        initialState[12] = counter;
        initialState[13] = nonce[0];
        initialState[14] = nonce[1];
        initialState[15] = nonce[2];

        return initialState;
    }

    public int getNonceSize() {
        // The nonce size is in bytes: 96 bits divided by 8 gives 12.
        return 96 / 8;
    }
}
