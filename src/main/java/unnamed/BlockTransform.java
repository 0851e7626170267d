package unnamed;

/**
 * A transform of one block; the bitsliced ones work on their shared CipherState.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
