/*
 * Base for push sources: subscribe checks the observer, runs the subclass's subscribeActual, and
 * lets only NullPointerException escape as is.
 */
package app.reactive;

import java.util.Objects;

import errors.ErrorHandler;
import plugins.ErrorLogger;

public abstract class Observable<T> implements ObservableSource<T> {

  public final void subscribe(Observer<? super T> observer) {
    Objects.requireNonNull(observer, "observer is null");
    try {
      subscribeActual(observer);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      ErrorHandler.report(e);
      ErrorLogger.log(e);
      NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
      npe.initCause(e);
      throw npe;
    }
  }

  public abstract void subscribeActual(Observer<? super T> observer);
}
