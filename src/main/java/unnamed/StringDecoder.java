/*
 * The constructor is private, so decode is used statically; null passes through as well.
 */
package unnamed;

/**
 * The code keeps some of its strings encoded and calls decode("") where they were. The encoded
 * strings are not part of this source, so nothing is decoded: the argument comes back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
