package decoder;

/**
 * The result of a decode.
 */
public interface DecodedImage {
}
