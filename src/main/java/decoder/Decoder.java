/*
 * Single-method contract that turns a DecodeRequest into a DecodedImage.
 */
package decoder;

public interface Decoder {
    DecodedImage decode(DecodeRequest request);
}
