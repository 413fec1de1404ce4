/*
 * Declares a single permutation that reads one byte array and writes its result into another.
 */
package unnamed;

/**
 * One step over a block; the bitsliced transforms work on their shared KeccakState instead.
 */
interface BlockTransform {
    void permute(byte[] in, byte[] out);
}
