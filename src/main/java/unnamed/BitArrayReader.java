/*
 * Every read moves one shared bit cursor, and setPosition can move it anywhere, so consecutive
 * readBits calls take consecutive fields.
 */
package unnamed;

/**
 * Reads bits from a byte array, most significant bit of each byte first.
 */
public final class BitArrayReader {
    private final byte[] data;
    private int position;

    public BitArrayReader(byte[] data) {
        this.data = data;
    }

    /** The position in bits from the start of the array. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Reads count bits (at most 32) as an int; reading past the end of the array throws. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            // position >> 3 picks the byte and 7 - (position & 7) the shift, so position 10 reads
            // byte 1 shifted right by 5; each bit goes in below the bits already read.
            value = value << 1 | (data[position >> 3] >> (7 - (position & 7))) & 1;
        }
        return value;
    }
}
