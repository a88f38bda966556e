/*
 * Walks an array with a byte cursor and a separate limit that no read checks: bytesLeft is how
 * callers keep to the limit, and reset lets one reader be reused for new data such as inflated
 * output.
 */
package unnamed;

/**
 * Big-endian reads over a byte array, from a position up to a limit. A read past the end of the
 * array throws ArrayIndexOutOfBoundsException.
 */
public final class ByteArrayReader {
    private byte[] data;
    private int position;
    private int limit;

    public ByteArrayReader() {
        // Starts on an empty array, so bytesLeft is 0 until reset supplies data.
        this(new byte[0]);
    }

    public ByteArrayReader(byte[] data) {
        reset(data, data.length);
    }

    /** Reads data from position 0 up to limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        // Masking turns a signed byte such as -1 into 255.
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Java evaluates the four reads left to right, so the first byte lands in the top eight
        // bits; bytes 00 00 01 02 give 258.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8
                | readUnsignedByte();
    }

    public float readFloat() {
        // Reinterprets the four bytes as an IEEE 754 bit pattern rather than converting the
        // integer's value.
        return Float.intBitsToFloat(readInt());
    }
}
