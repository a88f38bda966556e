/*
 * Inflates compressed bytes with an Inflater that the caller supplies and reuses, growing an
 * output buffer until the stream ends, then hands the buffer to the output reader.
 */
package unnamed;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class DataUtils {
    private DataUtils() {
    }

    /**
     * Inflates the bytes of input from its position to its limit into output, which then reads the
     * result from 0. Returns false, leaving output as it was, when the data does not inflate whole.
     */
    public static boolean inflate(ByteArrayReader input, ByteArrayReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        // Starts with the larger of output's current array and twice the input; 100 input bytes
        // into an empty output give 200. A fresh array is used, so a failure leaves output
        // untouched.
        byte[] result = new byte[Math.max(output.getData().length, input.bytesLeft() * 2)];
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        try {
            int size = 0;
            while (!inflater.finished()) {
                if (size == result.length) {
                    // Doubling a full buffer makes sure inflate always has room to write.
                    result = Arrays.copyOf(result, result.length * 2);
                }
                int count = inflater.inflate(result, size, result.length - size);
                // No output while the inflater wants more input or a dictionary means the data
                // stops early; without this check the loop would spin forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
                size += count;
            }
            output.reset(result, size);
            return true;
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Resetting in finally readies the shared inflater for the next call on every path,
            // including the early returns.
            inflater.reset();
        }
    }
}
