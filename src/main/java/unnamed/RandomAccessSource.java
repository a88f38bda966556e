/*
 * Offers positioned reads over a file channel or a byte array behind one abstract type. readAt
 * returns a new buffer filled from the given offset, size reports the total length, and close
 * releases any channel. adviseRange does nothing unless a subclass overrides it.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class RandomAccessSource implements AutoCloseable {

    public static RandomAccessSource fromFileInputStream(FileInputStream inputStream) {
        return fromFileChannel(inputStream.getChannel());
    }

    public static RandomAccessSource fromFileChannel(FileChannel channel) {
        return new RandomAccessSource() {
            @Override
            public void close() {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            @Override
            public ByteBuffer readAt(long position, int bytesToRead) throws IOException {
                // The loop keeps reading until the buffer is full or read returns 0 or -1 at end
                // of file; the buffer is returned unflipped, its position equal to the bytes read.
                ByteBuffer buffer = ByteBuffer.allocate(bytesToRead);
                channel.position(position);
                int bytesRead;
                do {
                    bytesRead = channel.read(buffer);
                } while (bytesRead > 0 && buffer.position() < bytesToRead);
                return buffer;
            }

            @Override
            public long size() throws IOException {
                return channel.size();
            }
        };
    }

    public static RandomAccessSource fromByteArray(byte[] data) {
        return new RandomAccessSource() {
            @Override
            public ByteBuffer readAt(long position, int bytesToRead) {
                ByteBuffer buffer = ByteBuffer.allocate(bytesToRead);

                if (position < data.length) {
                    int pos = (int) position;
                    // Copies only what lies within the array: with length 10, position 8 and
                    // bytesToRead 5, two bytes are put and the buffer's position is 2; a position
                    // at or past the end leaves it empty.
                    int bytes = Math.min(bytesToRead, data.length - pos);
                    buffer.put(data, pos, bytes);
                }
                return buffer;
            }

            @Override
            public long size() {
                return data.length;
            }

            @Override
            public void close() {
            }
        };
    }

    public abstract ByteBuffer readAt(long position, int bytesToRead)
            throws IOException;

    public void adviseRange(long position, long length) {
    }

    public abstract long size() throws IOException;

    @Override
    public abstract void close();
}
