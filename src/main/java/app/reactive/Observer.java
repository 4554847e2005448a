/*
 * Callbacks a source delivers to: subscription handle, each value, an error, and completion.
 */
package app.reactive;

import disposables.Disposable;

public interface Observer<T> {
  void onSubscribe(Disposable d);
  void onNext(T value);
  void onError(Throwable e);
  void onComplete();
}
