/*
 * Adapts the decoder entry point to a buffer-based one: decode checks the request's data buffer
 * and hands it to the subclass's decodeBuffer, unless the request asks to be skipped. The other
 * abstract members are view and lifecycle hooks that subclasses supply; none is called from here.
 */
package app.reactive;

import android.graphics.Typeface;
import android.view.ViewGroup;

import transition.Callback;
import transition.Transition;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class BaseDecodingView implements decoder.Decoder {
  public abstract decoder.DecodedImage decodeBuffer(decoder.DecodeRequest request, ByteBuffer buffer);

  @Override
  public decoder.DecodedImage decode(decoder.DecodeRequest request) {
    ByteBuffer b = request.data;
    Objects.requireNonNull(b);
    // The buffer must start at position 0 and be backed by an array with offset 0, so the backing
    // array and the buffer line up from index 0; any other buffer fails this check.
    util.Preconditions.checkArgument(
        b.position() == 0 && b.hasArray() && b.arrayOffset() == 0);
    // A skipped request yields null, so callers must handle a null result.
    return request.shouldSkip() ? null : decodeBuffer(request, b);
  }

  public abstract String[] getRequiredPermissions();

  public abstract void setCallback(Callback callback);

  public abstract long animateTransition(ViewGroup parent, Transition transition, Callback prev, Callback cb);

  public abstract void postOnUi(Runnable action);

  public abstract void release();

  public abstract boolean isEnabled();

  public abstract void setFlags(int flags);

  public abstract void applyFont(Typeface typeface, boolean italic);

}
